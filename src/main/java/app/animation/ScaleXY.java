/*
 * Holds an immutable pair of horizontal and vertical scale factors; the no-argument constructor
 * gives 1 on both axes.
 */
package app.animation;

public final class ScaleXY {
    public final float scaleX;
    public final float scaleY;

    public ScaleXY() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        return this.scaleX + "" + this.scaleY;
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
