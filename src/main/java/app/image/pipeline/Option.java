package app.image.pipeline;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A class for creating options that can bind arbitrary objects to the
 * corresponding function to update a cryptographic digest of the object.
 *
 * @param <T> The type of the object this option holds
 */
public final class Option<T> {
    /**
     * Adds nothing to the digest, so the option's value never affects it.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            //EMPTY METHOD
        }
    };

    /**
     * Returned by Options.get when no value has been set for this option.
     */
    public final T value;
    public final Updater<T> updater;
    public final String key;

    /**
     * Filled lazily by Options.update. Volatile so other threads see the computed array.
     */
    public volatile byte[] cachedKeyBytes;

    /**
     * Uses EMPTY_UPDATER, so the value is a default that never reaches the digest.
     */
    public static Option of(Object value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    public Option(String key, T value, Updater<T> updater) {
        // The key must be non-empty because equality and hashing rely on it alone.
        if (TextUtils.isEmpty(key))
            throw new IllegalArgumentException("Must not be null or empty");
        this.key = key;
        this.value =  value;
        this.updater = updater;
    }

    public interface Updater<T> {
        void updateDigest(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (o instanceof Option) {
            Option<?> other = (Option) o;
            // Identity is the key alone. Value and updater are ignored.
            equal = this.key.equals(other.key);
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
