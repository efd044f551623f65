/*
 * One region of an image: a bitmap plus its bounds, index, tint and visibility flag, all public
 * and mutable.
 */
package image.region;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class ImageRegion {
    public Bitmap bitmap;
    public RectF bounds;
    public int index;
    public int tint;
    public boolean visible;

    public ImageRegion(int index, Bitmap bitmap, RectF bounds, boolean visible, int tint) {
        this.index = index;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.visible = visible;
        this.tint = tint;
    }

    /**
     * Equality uses only the index and the four edges of bounds; bitmap, tint and visibility are
     * ignored. Both regions need non-null bounds, or a NullPointerException is thrown.
     */
    @Override
    public boolean equals(Object object) {
        boolean isRegion = object instanceof ImageRegion;
        boolean equal = false;
        if (!isRegion) {
            return false;
        }
        ImageRegion imageRegion = (ImageRegion)object;
        if (imageRegion.index == this.index && imageRegion.bounds.left == this.bounds.left && imageRegion.bounds.right == this.bounds.right && imageRegion.bounds.top == this.bounds.top && imageRegion.bounds.bottom == this.bounds.bottom) {
            equal = true;
        }
        return equal;
    }
}
