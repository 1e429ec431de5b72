/*
 * Stores option values keyed by Option. get falls back to the option's own value when none is
 * stored. As a cache Key, it feeds each stored option's key bytes and value to that option's
 * updater. Equality and hash code come from the stored map.
 */
package app.image.pipeline;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.Key;

/**
 * A collection of options that can be used to pass arbitrary objects
 * to their associated implementations.
 */
public final class Options implements Key {
    public final ArrayMap values = new ArrayMap<>();

    public Options() {  }

    public <T> T get(Option<T> option) {
        // Uses containsKey rather than a null check, so an explicitly stored null is returned
        // instead of the option's own value.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.value;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); ++i) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            // Key bytes are computed once and cached on the option.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
            }
            // Options made through Option.of carry the empty updater, so they add nothing to the
            // digest.
            option.updater.updateDigest(option.cachedKeyBytes, value, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (o instanceof Options) {
            Options other = (Options) o;
            equal = this.values.equals(other.values);
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
