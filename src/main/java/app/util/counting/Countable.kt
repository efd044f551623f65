package app.util.counting

/**
 * Implementations decide what getCount() counts.
 */
public interface Countable {
    /**
     * Returns the count.
     */
    public fun getCount(): Int
}
