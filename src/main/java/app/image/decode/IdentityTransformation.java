/*
 * A resource transformation that leaves resources unchanged and contributes nothing to the cache
 * key digest.
 */
package app.image.decode;

import android.content.Context;

import imageload.ResourceTransformation;

import resource.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    /**
     * Holds no state, so one shared instance serves every resource type through the wildcard.
     */
    public static final ResourceTransformation<?> INSTANCE = new IdentityTransformation<>();

    @Override
    public void updateDigest(MessageDigest digest) {

    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
