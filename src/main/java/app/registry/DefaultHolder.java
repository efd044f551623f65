/*
 * Holds shared load-path state: a static placeholder LoadPath built from Object types, with one
 * DecodePath that has no decoders and an identity transcoder. It also holds a cache of load paths
 * keyed by ClassSetKey and an atomic slot for a ClassSetKey.
 */
package app.registry;

import collection.CompactMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.ClassSetKey;

import transcode.IdentityTranscoder;

public class DefaultHolder {
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<Object, Object, Object>(Object.class, Object.class, Object.class, Collections.emptyList(), new IdentityTranscoder(), null)), null);
    public final AtomicReference<ClassSetKey> cacheKey = new AtomicReference<>();
    public final CompactMap<ClassSetKey, LoadPath<?, ?, ?>> loadPathCache = new CompactMap<>();
}
