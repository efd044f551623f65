/*
 * Holds a replaceable Maybe of the latest Input.
 */
package app.data;

import io.reactivex.Maybe;

/**
 * Keeps the most recent {@link Input} it was given, ready to be read again as a Maybe; until one
 * arrives the latest input is the empty default.
 */
public class Source {
    public static final Input DEFAULT_INPUT = new Input();

    /**
     * Starts as Maybe.just, so a subscriber gets DEFAULT_INPUT rather than an empty completion.
     */
    public Maybe<Input> latest = Maybe.just(DEFAULT_INPUT);
}
