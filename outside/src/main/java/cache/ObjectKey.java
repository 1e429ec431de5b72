package cache;

import E.g_2;

import Q3.e_2;

import java.security.MessageDigest;

public final class ObjectKey implements e_2 {
    public final Object object;

    public ObjectKey(Object obj) {
        // Null is rejected here because a(), equals and hashCode all dereference object.
        g_2.h(obj, "Argument must not be null");
        this.object = obj;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // The digest uses toString, so two objects with the same string give the same digest even
        // if not equal.
        messageDigest.update(this.object.toString().getBytes(e_2.a));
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
