/*
 * Configures a platform ImageDecoder from Glide load options once the image header is known. The
 * constructor copies the requested size, decode format, downsample strategy, hardware flag and
 * preferred color space out of LoadOptions. onHeaderDecoded then uses them to choose the
 * allocator, memory policy, partial-image handling, target size and target color space before
 * pixels are decoded.
 */
package app.image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import imageload.LoadOptions;

import hardware.ActionCallback;

public final class ImageDecodeConfigurator implements ImageDecoder.OnHeaderDecodedListener {
    public final ActionCallback hardwareChecker = ActionCallback.getInstance();

    public final int width;
    public final int height;

    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy downsampleStrategy;
    public final boolean allowHardware;
    public final PreferredColorSpace preferredColorSpace;

    public ImageDecodeConfigurator(int width, int height, LoadOptions options) {
        this.width = width;
        this.height = height;
        decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        // A missing ALLOW_HARDWARE_CONFIG option reads as null and is treated as false, which
        // avoids unboxing a null Boolean.
        allowHardware = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        preferredColorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // A hardware allocator is used only when the checker accepts this width and height with
        // the requested flag; otherwise pixels are allocated in software memory.
        if (hardwareChecker.isHardwareConfigAllowed(width, height, allowHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }

        // A request for RGB_565 is mapped to the low-RAM memory policy, letting the decoder choose
        // a smaller pixel format.
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }

        // Returning false makes a truncated or corrupt image fail the decode with the exception
        // instead of producing a partly filled image.
        decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
            @Override
            public boolean onPartialImage(ImageDecoder.DecodeException e) {
                return false;
            }
        });

        final Size size = info.getSize();

        // Integer.MIN_VALUE stands for the source dimension
        final int targetWidth = width == Integer.MIN_VALUE ? size.getWidth() : width;
        final int targetHeight = height == Integer.MIN_VALUE ? size.getHeight() : height;

        // The scale factor is computed from the source size and the requested size. For example,
        // with a 4000x3000 source, a 1000x1000 target and a factor of 0.25, rounding gives
        // 1000x750.
        float scaleFactor = downsampleStrategy.getScaleFactor(
                size.getWidth(), size.getHeight(), targetWidth, targetHeight
        );

        final int downSampledWidth = Math.round(size.getWidth() * scaleFactor);
        final int downSampledHeight = Math.round(size.getHeight() * scaleFactor);

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(downSampledWidth, downSampledHeight);

        // On Android P and later, Display P3 is chosen only when it was requested and the source
        // color space is known and wide gamut. Any other requested space falls back to sRGB.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                preferredColorSpace != null) {
            final boolean idDisplayP3 = preferredColorSpace == PreferredColorSpace.DISPLAY_P3 &&
                    info.getColorSpace() != null &&
                    info.getColorSpace().isWideGamut();
            decoder.setTargetColorSpace(
                    ColorSpace.get(
                            idDisplayP3 ?
                                    ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB
                    )
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                preferredColorSpace != null) {
            // Below P, any non-null preference decodes to sRGB.
            decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
