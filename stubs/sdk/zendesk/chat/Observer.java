// Plain stand-in for the hosted Zendesk Chat SDK's observer.
package zendesk.chat;

public interface Observer<T> {
    void update(T value);
}
