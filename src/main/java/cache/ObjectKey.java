/*
 * Wraps any non-null object as a Glide Key: the disk key gets the object's toString bytes in
 * Key.CHARSET, while equals and hashCode defer to the object.
 */
package cache;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        Preconditions.checkNotNull(obj, "Argument must not be null");
        this.object = obj;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects with the same toString write the same bytes even when they are not equal.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
