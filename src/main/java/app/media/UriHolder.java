/*
 * Mutable holder for one Uri that can be reassigned after construction.
 */
package app.media;

import android.net.Uri;

public class UriHolder {
    public Uri uri;

    public UriHolder(Uri uri) {
        this.uri = uri;
    }
}
