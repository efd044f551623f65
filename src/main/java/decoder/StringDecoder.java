/*
 * Static helper only, as the private constructor shows: decode never reads key and returns data
 * unchanged, null included.
 */
package decoder;

/**
 * Stand-in for the decoder of the app's hidden config values. It decodes nothing: decode gives
 * back the data it is handed, as it is.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String key, String data) {
        return data;
    }
}
