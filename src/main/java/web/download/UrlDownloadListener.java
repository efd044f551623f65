/*
 * WebView download handler that ignores the file details and asks the system to open the URL with
 * an ACTION_VIEW intent; when no app can handle it, the download is silently dropped.
 */
package web.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class UrlDownloadListener
implements DownloadListener {
    public final Context context;

    public UrlDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException e) {
            // no installed app can open this URL
        }
    }
}
