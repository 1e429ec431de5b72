/*
 * Encoder of Resource values that also reports, for given options, which EncodeStrategy it uses.
 */
package app.image.pipeline;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
