/*
 * Plain concatenation with no separator: "Missing: " and 5 give "Missing: 5"; a null value appends
 * "null".
 */
package util;

/** Joins a message and a value, as the data-binding mapper's error messages need. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String message, Object value) {
        return message + value;
    }
}
