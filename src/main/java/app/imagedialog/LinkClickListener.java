/*
 * Handles taps on the dialog content, either forwarding the link to the owner's callback or just
 * closing the dialog.
 */
package app.imagedialog;

import android.text.TextUtils;
import android.view.View;

import app.log.Logger2;

public class LinkClickListener implements View.OnClickListener {

    public final FullImageDialog owner;

    public LinkClickListener(FullImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Logger2.tag("ma.g").info("Link path is: " + this.owner.linkPath);
        // A link is followed only when both the link path and the image URL are set, and the
        // dialog is dismissed before the callback runs.
        if (!TextUtils.isEmpty(this.owner.linkPath) && !TextUtils.isEmpty(this.owner.imageUrl)) {
            if (this.owner.linkCallback != null) {
                if (owner.dialog != null) {
                    owner.dialog.dismiss();
                }

                this.owner.linkCallback.onLinkSelected(this.owner.linkPath, this.owner.linkParam);
            }
        } else {
            if (owner.dialog != null) {
                owner.dialog.dismiss();
            }
        }

    }

}
