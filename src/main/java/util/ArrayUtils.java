/*
 * Boxes int varargs into a new mutable list, in argument order.
 */
package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the JSON response parsers (response.PopupParser, response.BoostAddonListParser) and a
 * list helper for string resource ids.
 */
public class ArrayUtils {

    public static List<Integer> of(int... values) {
        // Sized to the count; no values give an empty list.
        List<Integer> list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
