/*
 * Glide callback that switches the dialog between its loaded and error states;
 * FullImageDialog.show() creates it, and retries reuse the same instance.
 */
package app.imagedialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.alsabex.selfcare.ui.widget.CustomImageView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import app.ui.ViewAnimations;

public class ImageLoadListener implements RequestListener<Drawable> {

    public final FullImageDialog dialogFragment;
    public final View progressLayout;
    public final View errorLayout;
    public final CustomImageView image;

    public ImageLoadListener(FullImageDialog dialogFragment, View progressLayout, View errorLayout, CustomImageView image) {
        this.dialogFragment = dialogFragment;
        this.progressLayout = progressLayout;
        this.errorLayout= errorLayout;
        this.image = image;
    }

    /**
     * Shows the image at full opacity and hides the progress and error views; returning false lets
     * Glide still put the drawable into the view.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        image.setAlpha(1);
        image.setVisibility(View.VISIBLE);

        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        // Dismissal depends on the flag stored by show(); the error view below is updated even
        // after the dialog has been dismissed.
        if(dialogFragment.dismissOnError) {
            dialogFragment.dialog.dismiss();
        }

        progressLayout.setVisibility(View.GONE);
        // Starting at alpha 0 and animating to 1 with a duration argument of 600 fades the error
        // view in; returning false leaves Glide's own failure handling of the target in place.
        errorLayout.setAlpha(0);
        errorLayout.setVisibility(View.VISIBLE);
        ViewAnimations.animateAlpha(errorLayout, 600, 1);
        return false;
    }
}
