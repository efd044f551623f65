/*
 * Helpers for images on disk and in memory. They copy a content URI into app-private storage,
 * write a bitmap to a file exposed through a FileProvider URI, decode a file at a reduced sample
 * size, and produce bitmaps that are rotated, mirrored or centre-cropped. rotateBitmapByExif reads
 * the file's EXIF orientation and delegates to rotateBitmap or flipBitmap. The copy, save and
 * decode methods signal failure by returning null rather than throwing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import androidx.exifinterface.media.ExifInterface;
import app.logging.Logger2;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Instrumented
public class ImageUtils {
    // Copies the content behind fileUri into outputFolder/filename inside the app's files directory.
    public static File copyUriToFile(Context ctx, String outputFolder, String filename, Uri fileUri) {
        // The files directory comes from the application context and the content resolver from the
        // passed context. The result is the destination File, or null when fileUri is null or any
        // step throws.
        Context context = ctx.getApplicationContext();
        File outputFile;
        if (fileUri == null) return null;

        InputStream input = null;
        OutputStream output = null;

        try {
            File outputDir = new File(context.getFilesDir(), outputFolder);

            // A folder that cannot be created surfaces as an exception from FileOutputStream,
            // which the catch turns into a null return.
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }

            outputFile = new File(outputDir, filename);

            // When the URI already points at the destination, a FileOutputStream on it would
            // truncate the source before it is read, so the existing file is returned as is.
            if (fileUri.equals(Uri.fromFile(outputFile))) {
                Logger2.tag("ImageUtils").debug("copyFile: can not copy, already there, fileUri=" + fileUri);
                return outputFile;
            }

            output = new FileOutputStream(outputFile);
            input = ctx.getContentResolver().openInputStream(fileUri);

            // Copies in 1 KB chunks. read returns -1 at end of stream, and only bytesRead bytes
            // are written because the last chunk may be partly filled.
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buf)) != -1) {
                output.write(buf, 0, bytesRead);
            }

            output.flush();

            Logger2.tag("ImageUtils").debug("copyFile: copied, fileUri=" + fileUri + ", outputFile=" + outputFile + ", outputFile length=" + outputFile.length());
            return outputFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed on every path; a close failure is only printed and does not
            // change the returned value.
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A scale of -1 mirrors across that axis. Passing false for both flags gives an identity
     * matrix.
     */
    public static Bitmap flipBitmap(Bitmap src, boolean flipH, boolean flipV) {
        Matrix matrix = new Matrix();
        matrix.preScale(flipH ? -1f : 1f, flipV ? -1f : 1f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public static Uri saveBitmapToUri(Context context, Bitmap bitmap, String fileName) {
        Context ctx = context.getApplicationContext();
        // Names ending in jpg, jpeg or png in any case are kept, and anything else gets .jpeg
        // appended: "avatar" becomes "avatar.jpeg", while "avatar.PNG" is unchanged.
        Matcher matcher = Pattern.compile(".+(jpe?g|png)$", Pattern.CASE_INSENSITIVE).matcher(fileName);
        Uri uri = null;
        try {
            fileName = matcher.matches() ? fileName : fileName + ".jpeg";

            File outputDir = new File(ctx.getFilesDir(), "/Acme/Images/.temp");

            if (!outputDir.exists()) outputDir.mkdirs();

            File file = new File(outputDir, fileName);

            // getUriForFile throws unless a FileProvider with this authority is registered and
            // covers the folder; the catch then leaves uri null.
            String fileProviderAuthority = ctx.getPackageName() + ".ui.profile.GenericFileProvider";

            FileOutputStream fout = new FileOutputStream(file);
            // Quality 80 applies to JPEG; PNG is lossless and Android ignores the quality value
            // for it.
            bitmap.compress(fileName.endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, fout);
            fout.flush();
            fout.close();

            uri = FileProvider.getUriForFile(ctx, fileProviderAuthority, file);

            Logger2.root.debug("getUriFromBitmap() -> %s", uri.toString());
        } catch (Throwable e) {
            Logger2.logError(e, "Unable to generate URI for bitmap");
        }

        return uri;
    }

    /**
     * Takes height before width. Returns null when the bounds pass cannot read the image.
     */
    public static Bitmap decodeSampledBitmap(String src, int deviceHeight, int deviceWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inPurgeable = true;
        // The first pass fills only outWidth and outHeight and allocates no pixels; they stay -1
        // when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(src, options);

        if (options.mCancel || options.outWidth == -1
                || options.outHeight == -1) {
            return null;
        }

        // Now we can process the resized image.
        final int originalHeight = options.outHeight;
        final int originalWidth = options.outWidth;
        int inSampleSize = 1;

        // Example: a 4000x3000 image with deviceWidth 1000 and deviceHeight 800 gives halves 2000
        // and 1500. Since 1500 > 800 and 2000 > 1000, the size doubles to 2. Then 1500/2 = 750 is
        // not above 800, so the loop stops and the image decodes at about 2000x1500.
        if (originalHeight > deviceHeight || originalWidth > deviceWidth) {

            final int halfHeight = originalHeight / 2;
            final int halfWidth = originalWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > deviceHeight
                    && halfWidth / inSampleSize > deviceWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactoryInstrumentation.decodeFile(src, options);
    }

    public static Bitmap rotateBitmapByExif(Bitmap bitmap, String imageFile) {
        // An empty path, an IOException while reading EXIF, or any orientation not in the switch
        // returns the input bitmap itself. A missing tag reads as 1 and so is left unchanged.
        if (TextUtils.isEmpty(imageFile)) {
            return bitmap;
        }
        ExifInterface exif;
        try {
            exif = new ExifInterface(imageFile);
            int orientation = exif.getAttributeInt("Orientation", 1);

            // EXIF orientation: 6 = rotate 90, 3 = rotate 180, 8 = rotate 270,
            // 2 = flip horizontal, 4 = flip vertical
            switch (orientation) {
                case 6:
                    return rotateBitmap(bitmap, 90f);

                case 3:
                    return rotateBitmap(bitmap, 180f);

                case 8:
                    return rotateBitmap(bitmap, 270f);

                case 2:
                    return flipBitmap(bitmap, true, false);

                case 4:
                    return flipBitmap(bitmap, false, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * createBitmap sizes the result to the rotated bounds, so 90 and 270 degrees swap width and
     * height.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales the source to cover width x height with its aspect ratio kept, centres it and clips
     * the overflow. The source is recycled, so callers must not use it afterwards.
     */
    public static Bitmap cropBitmapToFill(Bitmap source, int height, int width) throws IllegalArgumentException {
        if(source == null)
            throw new IllegalArgumentException("source must not be null!");

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) width / (float) sourceWidth;
        float yScale = (float) height / (float) sourceHeight;
        // Example: a 200x100 source into 100x100 gives xScale 0.5 and yScale 1.0. The larger, 1.0,
        // fills the height, so the scaled size is 200x100 with left -50 and top 0, and 50 pixels
        // are cut from each side.
        float scale = Math.max(xScale, yScale);

        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        float left = (width - scaledWidth) / 2;
        float top = (height - scaledHeight) / 2;

        // The target rectangle for the new, scaled version of the source bitmap
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Finally, we create a new bitmap of the specified size and draw our
        // new, scaled bitmap onto it.
        Bitmap dest = Bitmap.createBitmap(width, height, source.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);
        source.recycle();

        return dest;
    }
}
