// Plain stand-in for the hosted Firebase in-app messaging SDK's filter callback: accepts or rejects one value.
package filters;

public interface ActionCallback<T> {
    boolean test(T input);
}
