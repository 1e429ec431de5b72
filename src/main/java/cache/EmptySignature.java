/*
 * A Glide Key that writes no bytes into the disk cache key, with one shared instance EMPTY.
 */
package cache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * equals is not overridden, so instances compare by identity.
 */
public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY;

    static {
        EmptySignature emptySignature = new EmptySignature();
        EMPTY = emptySignature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Adds nothing to the key.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
