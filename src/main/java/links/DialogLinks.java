/*
 * Describes the JSON shape of one error link: Gson fills label and deepLink from the keys label
 * and deep_link, and the outer class cannot be instantiated.
 */
package links;

import com.google.gson.annotations.SerializedName;

/**
 * Links an error may carry; an error dialog shows each as a button that opens its deep link.
 */
public final class DialogLinks {

    private DialogLinks() {
    }

    public static class Link {
        @SerializedName("label")
        public String label;

        @SerializedName("deep_link")
        public String deepLink;
    }
}
