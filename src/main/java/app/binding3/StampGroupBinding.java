/*
 * Abstract binding base that holds nine StampView references, one field per stamp, each set once
 * in the constructor. It registers no observable fields and has no binding logic.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.torvera.android.torvera_tv.core.presentation.util.stamp.StampView;

public abstract class StampGroupBinding extends ViewDataBinding {

    public final StampView stamp1;

    public final StampView stamp2;

    public final StampView stamp3;

    public final StampView stamp4;

    public final StampView stamp5;

    public final StampView stamp6;

    public final StampView stamp7;

    public final StampView stamp8;

    public final StampView stamp9;

    public StampGroupBinding(java.lang.Object component, View root, StampView stamp1, StampView stamp2, StampView stamp3, StampView stamp4, StampView stamp5, StampView stamp6, StampView stamp7, StampView stamp8, StampView stamp9) {
        // Each field takes the parameter of the same name, so callers decide by argument order
        // which view lands in which stamp field.
        super(component, root, 0);
        this.stamp1 = stamp1;
        this.stamp2 = stamp2;
        this.stamp3 = stamp3;
        this.stamp4 = stamp4;
        this.stamp5 = stamp5;
        this.stamp6 = stamp6;
        this.stamp7 = stamp7;
        this.stamp8 = stamp8;
        this.stamp9 = stamp9;
    }
}
