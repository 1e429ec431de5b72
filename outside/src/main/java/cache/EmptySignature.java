package cache;

import Q3.e_2;

import java.security.MessageDigest;

public final class EmptySignature implements e_2 {
    /**
     * One shared instance serves every caller.
     */
    public static final EmptySignature EMPTY;

    static {
        EmptySignature emptySignature = new EmptySignature();
        EMPTY = emptySignature;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Adds nothing to the key.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
