/*
 * Cache-keyed contract that maps a resource to another for a target width and height. The disk
 * cache key is fed through Key.
 */
package app.image.pipeline;

import com.bumptech.glide.GlideContext;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    Resource transform(GlideContext context, Resource resource, int outWidth, int outHeight);
}
