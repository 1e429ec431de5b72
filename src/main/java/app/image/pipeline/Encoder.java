/*
 * Contract for writing a value of type T to a file under Options, returning a boolean result.
 */
package app.image.pipeline;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T data, File file, Options options);
}
