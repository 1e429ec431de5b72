/*
 * Applies a fixed, non-empty list of transformations in constructor order. updateDiskCacheKey
 * feeds the digest from each transformation in turn. transform passes each output to the next
 * transformation and recycles intermediate results. Equality and hash code come from the list, so
 * two chains match only when they hold equal transformations in the same order.
 */
package app.image.pipeline;

import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation that composes multiple transformations, applied one after another.
 */
public final class MultiTransformation<T> implements Transformation<T> {
    /**
     * Fixed-size list view over the constructor's array. Its order is the order of application.
     */
    public final List transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty chain is rejected.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            Transformation<T> transformation = (Transformation) iterator.next();
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public Resource transform(GlideContext context, Resource resource, int outWidth, int outHeight) {
        Resource previous = resource;
        Iterator iterator = this.transformations.iterator();

        while (iterator.hasNext()) {
            Transformation<T> transformation = (Transformation) iterator.next();
            Resource transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Recycles the previous result only when it is neither the caller's input nor reused
            // as the new output. Example with A then B: if A returns a new X and B a new Y, X is
            // recycled after B runs. If B returns X unchanged, nothing is recycled. The input
            // itself is never recycled here.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }

            previous = transformed;
        }

        // Returns the last output, which is the input itself when every transformation returned it
        // unchanged.
        return previous;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation) o;
            equal = this.transformations.equals(other.transformations);
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }
}
