/*
 * Before each draw, copies the rotation of impl.r into impl.l when it has changed, then returns
 * true so the pending draw goes ahead.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final FloatingActionButtonImpl impl;

    public PreDrawListener(FloatingActionButtonImpl impl) {
        this.impl = impl;
    }

    @Override
    public final boolean onPreDraw() {
        FloatingActionButtonImpl impl = this.impl;
        float rotation = impl.r.getRotation();
        if (impl.l != rotation) {
            impl.l = rotation;
        }
        return true;
    }
}
