/*
 * Decodes android.resource URIs by loading them as a Drawable and drawing that into a pooled
 * Bitmap at the requested size.
 */
package image.decode;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

import drawable.DrawableDecoder;
import drawable.DrawableHolder;

import i3.i_2;

import load.DecodeOptions;
import load.ImageDecoder;

import pool.BitmapStore;

public class ResourceUriDecoder implements ImageDecoder {
    public final DrawableDecoder loader;
    public final BitmapStore bitmapPool;

    public ResourceUriDecoder(DrawableDecoder loader, BitmapStore bitmapPool) {
        this.loader = loader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public i_2 decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        // A null result from the drawable loader is passed on as null, not as an error.
        i_2 resource = this.loader.decode((Uri) obj, options);
        if (resource == null) {
            return null;
        }
        // The loader's resource must be a DrawableHolder holding a Drawable; width and height set
        // the bitmap size.
        return DrawableBitmapConverter.toBitmapResource(this.bitmapPool, (Drawable) ((DrawableHolder) resource).get(), width, height);
    }

    @Override
    public boolean handles(Object obj, DecodeOptions options) throws IOException {
        // A URI without a scheme gives null here, so equals returns false.
        return "android.resource".equals(((Uri) obj).getScheme());
    }
}
