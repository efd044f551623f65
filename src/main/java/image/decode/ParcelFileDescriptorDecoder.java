/*
 * Decodes images from a ParcelFileDescriptor by handing the descriptor to the shared downsampler,
 * after handles decides whether this device and file size allow it. Callers are expected to ask
 * handles first, since decode does no checks of its own.
 */
package image.decode;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.a_2;
import com.bumptech.glide.load.resource.bitmap.b_2;

import java.io.IOException;
import java.util.Objects;

import i3.i_2;

import load.DecodeOptions;
import load.ImageDecoder;

public final class ParcelFileDescriptorDecoder implements ImageDecoder {
    public final a_2 downsampler;

    public ParcelFileDescriptorDecoder(a_2 downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public i_2 decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        a_2 downsampler = this.downsampler;
        // The descriptor is wrapped in b_2.c_2 together with the downsampler's own d and c fields,
        // and the requested width and height pass through unchanged.
        return downsampler.a(new b_2.c_2(parcelFileDescriptor, downsampler.d, downsampler.c), width, height, options, a_2.k);
    }

    @Override
    public boolean handles(Object obj, DecodeOptions options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        String manufacturer = Build.MANUFACTURER;
        // Matched case-insensitively, so "honor" and "HONOR" both count.
        boolean isHuaweiDevice = "HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer);
        // Starts false, so a file over the limit on those devices falls straight to the return;
        // e.g. 600 MB there gives false.
        boolean supported = false;
        // Files larger than 512 MB are not handled on Huawei and Honor devices
        if (!(isHuaweiDevice && parcelFileDescriptor.getStatSize() > 536870912L)) {
            // Throws if the decoder was built with a null downsampler.
            Objects.requireNonNull(this.downsampler);
            if (ParcelFileDescriptorRewinder.c()) {
                supported = true;
            } else {
                supported = false;
            }
        }
        // True only when the size test passes and ParcelFileDescriptorRewinder.c() returns true.
        return supported;
    }
}
