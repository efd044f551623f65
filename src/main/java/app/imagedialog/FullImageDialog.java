/*
 * Shows a popup image that Glide fetches, with progress, error and retry states and an optional
 * link action. show() stores the URL, link data and error policy in public fields, builds and
 * sizes the dialog, wires up this package's listener classes, then starts the load. Those
 * listeners read the fields back. ImageLoadListener switches between the progress, error and image
 * views and may dismiss on failure. ImageOpenClickListener retries the load, LinkClickListener
 * forwards the link to linkCallback, and CloseClickListener dismisses. The fields only hold
 * meaningful values after show() has run.
 */
package app.imagedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alsabex.selfcare.ui.widget.CustomImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.bumptech.glide.RequestManager;

import app.ui.UiUtils;

import crash.CrashReporter;

import pk.com.onic.R;

import com.bumptech.glide.request.RequestListener;

@Deprecated
@Instrumented
public class FullImageDialog {

    public static final int DEFAULT_RESULT = 0;

    public String imageUrl;

    /**
     * When true, a failed load dismisses the dialog instead of leaving the error view on screen.
     */
    public boolean dismissOnError;

    /**
     * Null until show() runs; every listener in this package reaches the dialog through this
     * field.
     */
    public Dialog dialog;

    /**
     * May be null, in which case a tap on a linked image leaves the dialog open and does nothing.
     */
    public LinkCallback linkCallback;

    public String linkPath;

    public String linkParam;

    public FullImageDialog(LinkCallback linkCallback) {
        this.linkCallback = linkCallback;
    }

    /**
     * Starts an asynchronous Glide load of imageUrl into the view and reports the outcome to
     * listener; an empty URL is passed as a null model, which Glide reports as a failed load, so
     * the error view appears.
     */
    public final void loadImage(ImageView image, RequestListener<Drawable> listener) {
        if (image == null) {
            return;
        }
        ((RequestManager) Glide.with(image))
            .load(TextUtils.isEmpty(imageUrl) ? null : imageUrl)
            .listener(listener)
            .into(image);

    }

    public void show(final Context context, final String largeImageUrl, final boolean dismissOnError, final String linkPath, final String linkParam) {
        this.imageUrl = largeImageUrl;
        this.dismissOnError = dismissOnError;
        this.linkPath = linkPath;
        this.linkParam = linkParam;

        this.dialog = new Dialog(context, android.R.style.Theme_Holo_Light_Dialog);
        // The no-title feature has to be requested before the content view is set further down, or
        // Android throws.
        this.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the theme's frame.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dialog.setOnDismissListener(new DialogDismissListener(this));
        View view = inflater.inflate(R.layout.full_image_dialog_layout, null);

        ImageView closeButton = (ImageView) view.findViewById(R.id.close_button);
        View progressLayout = view.findViewById(R.id.progress_layout);
        View errorLayout = view.findViewById(R.id.error_layout);
        CustomImageView image = (CustomImageView) view.findViewById(R.id.notification_image);

        // The progress view starts visible; ImageLoadListener hides it once the load ends, whether
        // it succeeds or fails.
        progressLayout.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new CloseClickListener(this));

        Dialog dialog2 = this.dialog;
        Context srcContext = context;
        // Size the dialog as a 9:16 frame within 97% of the screen width and the available height
        int dialogWidth = (int) (UiUtils.getScreenWidth(srcContext) * 97.0f) / 100;
        WindowManager wm = (WindowManager)srcContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int dialogWidth2 = dialogWidth;
        int dialogHeight = (int) (dialogWidth2 * 1.7777778f);
        int heightPixels = metrics.heightPixels - UiUtils.dpToPx(srcContext, 34.0f);
        // The height is capped at the display height minus 34dp, and the width is then shrunk to
        // keep the ratio. For example, on a 1080-pixel-wide screen the width is 1047 and the
        // height 1861. On a 1800-pixel-tall display at 3x density the limit is 1800-102=1698, so
        // the width becomes 955 and the height 1698.
        if (heightPixels < dialogHeight) {
            dialogWidth2 = (int) (heightPixels / 1.7777778f);
            dialogHeight = heightPixels;
        }
        dialog2.setContentView(view);
        dialog2.getWindow().setLayout(dialogWidth2, dialogHeight);
        // One listener instance serves both the first load and every retry, so both paths update
        // the same views.
        ImageLoadListener loadListener = new ImageLoadListener(this, progressLayout, errorLayout, image);
        ImageOpenClickListener retryClickListener = new ImageOpenClickListener(this, image, progressLayout, errorLayout, loadListener);

        // An empty URL never shows the dialog, although the load below still runs. A finishing or
        // non-Activity context is only logged, because a dialog cannot be attached to a window
        // there.
        if (!TextUtils.isEmpty(this.imageUrl)) {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                this.dialog.show();
            } else {
                CrashReporter.getInstance().log("Attempted to show from finishing Activity or showing from an invalid ctx");
            }
        }

        // A tap anywhere on the content follows the link or closes the dialog. The error view has
        // its own click listener, so a tap there retries instead.
        view.setOnClickListener(new LinkClickListener(this));
        errorLayout.setOnClickListener(retryClickListener);
        loadImage(image, loadListener);
    }

    /**
     * Receives the link path and parameter when the user taps a linked image.
     */
    public interface LinkCallback {

        void onLinkSelected(String linkPath, String linkParam);

    }

}
