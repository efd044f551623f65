// Plain stand-in for the hosted Firebase in-app messaging SDK's mapping callback: one value in, one value out.
package mapping;

public interface Mapper<T, R> {
    R apply(T input);
}
