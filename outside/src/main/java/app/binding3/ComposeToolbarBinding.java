package app.binding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the Compose view and toolbar. Both are final and assigned once in the constructor.
 */
public abstract class ComposeToolbarBinding extends S1.g_2 {
    public final ComposeView composeView;
    public final MaterialToolbar toolbar;

    public ComposeToolbarBinding(Object _bindingComponent, View _root
        , ComposeView composeView
        , MaterialToolbar toolbar
    ) {
        super(0, _root, _bindingComponent);
        this.composeView = composeView;
        this.toolbar = toolbar;
    }
    /**
     * Always 0, set in the static block.
     */
    public static final int sIncludeIndex;

    static {
        sIncludeIndex = 0;
    }
}
