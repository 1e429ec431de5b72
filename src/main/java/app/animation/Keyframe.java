/*
 * Describes one animation segment: a value pair, an optional interpolator, and the frames where it
 * starts and ends. Its position is expressed as progress from 0 to 1 across the owning
 * composition. Progress values are computed lazily and cached in public fields, where
 * Float.MIN_VALUE means not yet computed. A keyframe without a composition, such as one made by
 * the single-value constructor, reports 0 and 1 and caches nothing.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public float cachedEndProgress;
    public float cachedStartProgress;
    public final LottieComposition composition;
    public Float endFrame;
    public final T endValue;
    public final Interpolator interpolator;
    /**
     * Path control points start null and are only set from outside this class.
     */
    public PointF pathInControlPoint;
    public PointF pathOutControlPoint;
    public final float startFrame;
    public final T startValue;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.pathInControlPoint = null;
        this.pathOutControlPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public final float getEndProgress() {
        LottieComposition composition = this.composition;
        if (composition == null) {
            return 1.0f;
        }
        if (this.cachedEndProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.cachedEndProgress = 1.0f;
            } else {
                // Adds the segment's length, as a share of the composition, to the start progress.
                // With composition frames 0 to 100, startFrame 25 and endFrame 75 give 0.5 + 0.25
                // = 0.75. A null endFrame means the segment runs to 1.
                this.cachedEndProgress = ((this.endFrame.floatValue() - this.startFrame) / (composition.getEndFrame() - composition.getStartFrame())) + getStartProgress();
            }
        }
        return this.cachedEndProgress;
    }

    public final float getStartProgress() {
        LottieComposition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.cachedStartProgress == Float.MIN_VALUE) {
            // For example, composition frames 0 to 100 with startFrame 25 give 0.25.
            this.cachedStartProgress = (this.startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
        }
        return this.cachedStartProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    /**
     * Builds a constant keyframe holding one value at both ends, with the widest frame range and
     * no interpolator.
     */
    public Keyframe(T value) {
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;
        this.pathInControlPoint = null;
        this.pathOutControlPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }
}
