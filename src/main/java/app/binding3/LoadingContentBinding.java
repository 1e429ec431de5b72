/*
 * Concrete binding for ContentIncludeBinding that fills its nested TextBinding with the
 * now_loading string and a visible flag. invalidateAll() sets bit 2 and resets the nested binding,
 * and onFieldChange() sets bit 1. executeBindings() takes and clears the flags under the lock
 * before it pushes values and runs the nested binding. hasPendingBindings() reports pending work
 * in either binding.
 */
package app.binding3;

import com.torvera.android.torvera_tv.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.binding2.TextBinding;

public final class LoadingContentBinding extends ContentIncludeBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public long dirtyFlags;

    public LoadingContentBinding(java.lang.Object component, View root, TextBinding textBinding) {
        super(component, root, textBinding);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this)  {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 2 comes only from invalidateAll(). Bit 1 from onFieldChange() skips the text but still reaches
        // executeBindingsOn(viewModel), which runs on every pass.
        if ((dirtyFlags & 2L) != ((long) 0)) {
            viewModel.setText(this.getRoot().getResources().getString(R.string.now_loading));
            viewModel.setVisible(Boolean.TRUE);
        }
        executeBindingsOn(viewModel);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Starts true and is cleared only when the nested binding has nothing pending, so the
        // result is this binding's flags OR the nested binding's pending state.
        boolean pending = true;

        synchronized (this)  {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (!viewModel.hasPendingBindings()) {
            pending = false;
        }

        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this)  {
            this.dirtyFlags = 2L;
        }

        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int propertyId, java.lang.Object component, int value) {
        boolean changed = false;
        // Only local field 0 with field id 0 counts as a change; any other pair returns false and
        // leaves the flags alone.
        if (propertyId != 0) {
            return changed;
        }

        TextBinding textBinding = (TextBinding) component;
        if (value != 0) {
            return changed;
        }

        changed = true;

        synchronized (this)  {
            dirtyFlags |= ((long) 1);
        }

        return changed;
    }
    static {
        // Three binding slots: the view at index 1 holds an include of view_loading, and that
        // include's binding goes in slot 2.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        String[] virtualPaths = new String[1];

        int[] virtualProperties = new int[1];
        int[] virtualPropertyCodes = new int[1];

        int c = 2;

        virtualPaths[0] = "view_loading";
        virtualProperties[0] = c;
        virtualPropertyCodes[0] = R.layout.view_loading;

        layouts.setIncludes(1, virtualPaths, virtualProperties, virtualPropertyCodes);

        includedLayouts = layouts;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
