/*
 * Draws a bitmap into a pooled bitmap of the same size with its corners rounded by a fixed radius,
 * and keys caches by that radius. Drawing happens under a shared lock, and a temporary alpha-safe
 * copy of the source goes back to the pool afterwards.
 */
package image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import load.CacheKey;

import pool.BitmapStore;

import util.FragmentUtils;
import util.ImageUtils;

public final class RoundedCornersTransformation extends BaseBitmapTransformation {
    /**
     * Hashed before the radius so keys for this transformation differ from other transformations
     * with equal parameters.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(CacheKey.CHARSET);
    public final int radius;

    public RoundedCornersTransformation(int radius) {
        FragmentUtils.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Adds the radius as four big-endian bytes; e.g. radius 16 adds 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }

    @Override
    public Bitmap transform(BitmapStore bitmapPool, Bitmap bitmap, int width, int height) {
        int radius = this.radius;
        Paint paint = BitmapTransforms.DEFAULT_PAINT;
        boolean isPositive = true;
        // Checked again here, as for the constructor, through checkArgument.
        if (radius <= 0) {
            isPositive = false;
        }
        FragmentUtils.checkArgument(isPositive, "roundingRadius must be greater than 0.");
        Bitmap.Config config = BitmapTransforms.getSafeConfig(bitmap);
        Bitmap sourceBitmap = BitmapTransforms.getAlphaSafeBitmap(bitmapPool, bitmap);
        // Sized from the source, not from width and height, so the output keeps the input's
        // dimensions.
        Bitmap result = bitmapPool.obtain(sourceBitmap.getWidth(), sourceBitmap.getHeight(), config);
        // Needed so the rounded-off corners stay transparent.
        result.setHasAlpha(true);
        BitmapShader bitmapShader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setShader(bitmapShader);
        RectF rectF = new RectF(0.0f, 0.0f, (float) result.getWidth(), (float) result.getHeight());
        BitmapTransforms.BITMAP_LOCK.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Clears the obtained bitmap first, so no earlier pixels from the pool show through
            // the corners.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = (float) radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint2);
            // Detaches the canvas from the result before the lock is released.
            canvas.setBitmap(null);
        } catch (Throwable th) {
            // Releases the lock on failure, then rethrows the same error.
            BitmapTransforms.BITMAP_LOCK.unlock();
            throw th;
        }
        BitmapTransforms.BITMAP_LOCK.unlock();
        // Only a separate copy made by getAlphaSafeBitmap goes back to the pool; the caller's
        // bitmap is left alone.
        if (!sourceBitmap.equals(bitmap)) {
            bitmapPool.release(sourceBitmap);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof RoundedCornersTransformation) && this.radius == ((RoundedCornersTransformation) obj).radius) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        char[] chars = ImageUtils.CHAR_TABLE;
        // Depends only on radius, matching equals; e.g. radius 1 gives 528 * 31 = 16368 plus the
        // fixed constant.
        return (this.radius + 527) * 31 + -569625254;
    }
}
