package app.binding3;

import android.view.View;

import app.binding2.TextBinding;

public abstract class ContentIncludeBinding extends S1.g_2 {

    public static final int DEFAULT_INDEX = 0;

    public final TextBinding viewModel;

    public ContentIncludeBinding(java.lang.Object component, View root, TextBinding textBinding) {
        // Passes 1 here, where the bindings without a nested TextBinding pass 0.
        super(1, root, component);
        this.viewModel = textBinding;
    }
}
