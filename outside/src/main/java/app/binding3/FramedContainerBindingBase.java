package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import app.frames.FramedCallbacks;

/**
 * Base for two side-by-side frame containers. callbacks is set only through the abstract setter.
 */
public abstract class FramedContainerBindingBase extends S1.g_2 {

    public static final int sNumViews;

    static {
        sNumViews = 0;
    }

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public FramedCallbacks callbacks;

    public FramedContainerBindingBase(Object bindingComponent, View root, FrameLayout leftContainer, FrameLayout rightContainer) {
        super(0, root, bindingComponent);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public abstract void setCallbacks(FramedCallbacks callbacks);
}
