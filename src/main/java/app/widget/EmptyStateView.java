/*
 * Inflates the empty-state layout into this RelativeLayout and shows an image with up to three
 * text lines. At construction, each resource id greater than zero makes its view visible and
 * filled, while zero or a negative id hides it. Setters later change height, colors, sizes and
 * primary text; both primary-text setters also make that line visible again if it was hidden at
 * construction.
 */
package app.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pk.com.onic.R;

public class EmptyStateView extends RelativeLayout {

    public EmptyViewHolder views;

    public EmptyStateView(Context context, int imageResId, int primaryTextId, int secondaryTextId, int tertiaryTextId) {
        super(context);

        // With attachToRoot true, the returned view is this layout itself, so the holder finds the
        // children inside it.
        View parentView = LayoutInflater.from(context).inflate(R.layout.empty_view_layout, this, true);

        views = new EmptyViewHolder(parentView);

        if (imageResId > 0) {
            views.image.setVisibility(View.VISIBLE);
            views.image.setImageResource(imageResId);
        } else {
            views.image.setVisibility(View.GONE);
        }

        if (primaryTextId > 0) {
            views.primaryText.setVisibility(View.VISIBLE);
            views.primaryText.setText(primaryTextId);
        } else {
            views.primaryText.setVisibility(View.GONE);
        }

        if (secondaryTextId > 0) {
            views.secondaryText.setVisibility(View.VISIBLE);
            views.secondaryText.setText(secondaryTextId);
        } else {
            views.secondaryText.setVisibility(View.GONE);
        }

        if (tertiaryTextId > 0) {
            views.tertiaryText.setVisibility(View.VISIBLE);
            views.tertiaryText.setText(tertiaryTextId);
            // Lets links in the tertiary text respond to taps; the other two lines get no movement
            // method.
            views.tertiaryText.setMovementMethod(new LinkMovementMethod());
        } else {
            views.tertiaryText.setVisibility(View.GONE);
        }

    }

    public void setImageHeight(int height){
        // Changes the existing layout params in place; the value is in pixels, as LayoutParams
        // heights are.
        views.image.getLayoutParams().height = height;
    }

    public void setPrimaryTextColor(int color) {
        // The argument is a color resource id, resolved through resources, not a packed color
        // value; the same holds for the other color setters.
        views.primaryText.setTextColor(getResources().getColor(color));
    }

    public void setPrimaryText(int primaryTextId) {
        views.primaryText.setVisibility(View.VISIBLE);
        views.primaryText.setText(primaryTextId);
    }

    public void setPrimaryText(String text) {
        views.primaryText.setVisibility(View.VISIBLE);
        views.primaryText.setText(text);
    }

    public void setPrimaryTextSize(int size) {
        // TextView.setTextSize with a single number treats it as sp; the other size setters work
        // the same way.
        views.primaryText.setTextSize(size);
    }

    public void setSecondaryTextColor(int color) {
        views.secondaryText.setTextColor(getResources().getColor(color));
    }

    public void setSecondaryTextSize(int size) {
        views.secondaryText.setTextSize(size);
    }

    public void setTertiaryTextColor(int color) {
        views.tertiaryText.setTextColor(getResources().getColor(color));
    }

    public void setTertiaryTextSize(int size) {
        views.tertiaryText.setTextSize(size);
    }

    /**
     * Holds the looked-up child views once, so the setters don't search the layout on every call.
     */
    public class EmptyViewHolder {

        public final ImageView image;

        public final TextView primaryText;

        public final TextView secondaryText;

        public final TextView tertiaryText;

        public final TextView button;

        public EmptyViewHolder(View view) {
            view.findViewById(R.id.empty_view);
            image = (ImageView) view.findViewById(R.id.empty_image_view);
            primaryText = (TextView) view.findViewById(R.id.primary_text);
            secondaryText = (TextView) view.findViewById(R.id.secondary_text);
            tertiaryText = (TextView) view.findViewById(R.id.tertiary_text);
            button = (TextView) view.findViewById(R.id.empty_view_layout_button);
        }
    }

}
