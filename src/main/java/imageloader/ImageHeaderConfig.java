package imageloader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import instrumentation.BaseInstrumentationImpl;

import java.util.List;

import pool.BufferPool;

public class ImageHeaderConfig {
    public static final BaseInstrumentationImpl DEFAULT_REGISTRY = new BaseInstrumentationImpl();
    public final BaseInstrumentationImpl registry;
    public final ModelLoaders modelLoaders;
    public final BufferPool bitmapPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageHeaderConfig(List<ImageHeaderParser> parsers, ModelLoaders modelLoaders, BufferPool resourceLoaders, ContentResolver contentResolver) {
        this.registry = DEFAULT_REGISTRY;
        this.modelLoaders = modelLoaders;
        this.bitmapPool = resourceLoaders;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
