/*
 * Decoder contract: handles reports whether a source can be decoded with the given options, and
 * decode builds a Resource for the requested width and height. Both may throw IOException.
 */
package app.image.pipeline;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
