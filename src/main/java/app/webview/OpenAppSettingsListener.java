/*
 * On a dialog button click, opens the system app-details settings screen for this app, launched
 * from the web view fragment; the button index is not checked.
 */
package app.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alsabex.selfcare.util.webview.WebViewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final Context $ctx;
    public final WebViewFragment this$0;

    public OpenAppSettingsListener(Context ctx, WebViewFragment webViewFragment) {
        this.$ctx = ctx;
        this.this$0 = webViewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context ctx = this.$ctx;
        WebViewFragment fragment = this.this$0;
        int i1 = WebViewFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(ctx, "$ctx");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI takes the form "package:" plus this context's package name, for example
        // "package:com.example.app".
        intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
        fragment.startActivity(intent);
    }
}
