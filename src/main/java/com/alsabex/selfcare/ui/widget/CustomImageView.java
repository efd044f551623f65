/*
 * Shows an image clipped to a rectangle with rounded corners. The corner radius is read once from
 * XML, and the clip is rebuilt on every draw from the view's current size.
 */
package com.alsabex.selfcare.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import pk.com.onic.R;

public class CustomImageView extends AppCompatImageView {

    public int cornerRadius = 0;

    public CustomImageView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            final TypedArray typedArray = context
                    .obtainStyledAttributes(attrs, R.styleable.CustomImageView);
            // The radius is read in pixels. When it is absent it stays 0, which makes the clip a
            // plain rectangle.
            cornerRadius = typedArray.getDimensionPixelSize(0, 0);
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A new path is built on each draw, so the clip follows any change in width or height.
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip is applied before super.onDraw, so the image is drawn only inside the rounded
        // shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
