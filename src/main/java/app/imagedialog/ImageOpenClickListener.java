/*
 * Retry handler attached to the error view: it puts the views back into the loading state and
 * reloads the same URL through the owner.
 */
package app.imagedialog;

import android.view.View;

import com.alsabex.selfcare.ui.widget.CustomImageView;

import com.bumptech.glide.request.RequestListener;

public class ImageOpenClickListener implements View.OnClickListener {

    public final FullImageDialog owner;
    public final CustomImageView image;
    public final View progressLayout;
    public final View errorLayout;
    public final RequestListener listener;

    public ImageOpenClickListener(FullImageDialog owner, CustomImageView image, View progLayout, View errorLayout, RequestListener listener) {
        this.owner = owner;
        this.image = image;
        this.progressLayout = progLayout;
        this.errorLayout = errorLayout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Hiding the image keeps an old or empty view off screen while loading; the shared
        // listener then shows whichever view fits the new result.
        image.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        owner.loadImage(image, this.listener);
    }

}
