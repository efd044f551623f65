/*
 * Turns an object that is already a Bitmap into a resource wrapper without decoding, reporting its
 * byte size and Bitmap class.
 */
package image.decode;

import android.graphics.Bitmap;

import java.io.IOException;

import i3.i_2;

import load.DecodeOptions;
import load.ImageDecoder;

import util.ImageUtils;

public final class BitmapResourceDecoder implements ImageDecoder {

    public static final class BitmapResource implements i_2 {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int c() {
            // Size in bytes comes from ImageUtils.getBitmapByteSize on the wrapped bitmap.
            return ImageUtils.getBitmapByteSize(this.bitmap);
        }

        @Override
        public Class<Bitmap> d() {
            return Bitmap.class;
        }

        @Override
        public Object get() {
            return this.bitmap;
        }

        /**
         * Empty, so the wrapped bitmap is neither recycled nor returned to a pool here.
         */
        @Override
        public void b() {
        }
    }

    @Override
    public i_2 decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        // Ignores width, height and options; obj must be a Bitmap or the cast throws.
        return new BitmapResource((Bitmap) obj);
    }

    @Override
    public boolean handles(Object obj, DecodeOptions options) throws IOException {
        // Accepts every input without inspecting it.
        return true;
    }
}
