/*
 * Concrete OverlayBaseBinding that pushes the now_loading string and a visible flag into the
 * inherited loadingView binding. The flags are shared under this object's lock: invalidateAll()
 * writes 2, onFieldChange() ORs in 1, and executeBindings() copies and clears them before it acts.
 * The nested binding is executed after the optional text update on each pass, so its own pending
 * changes are flushed every time.
 */
package app.binding3;

import com.torvera.android.torvera_tv.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.binding2.TextBinding;

public final class LoadingViewBinding extends OverlayBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public long dirtyFlags;

    public LoadingViewBinding(java.lang.Object component, View root, TextBinding textBinding) {
        super(component, root, textBinding);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this)  {
            // Copying and then zeroing inside the lock means a flag set while the rest of this
            // pass runs survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2, set by invalidateAll(), pushes the text and visibility. Bit 1 from onFieldChange() skips them, but
        // executeBindingsOn(loadingView) runs on every pass.
        if ((dirtyFlags & 2L) != ((long) 0)) {
            loadingView.setText(this.getRoot().getResources().getString(R.string.now_loading));
            loadingView.setVisible(Boolean.TRUE);
        }
        executeBindingsOn(loadingView);
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending = true;

        synchronized (this)  {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending when either this binding or the nested loadingView has flags set.
        if (!loadingView.hasPendingBindings()) {
            pending = false;
        }

        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this)  {
            // This is an assignment, not an OR, so a pending bit 1 is replaced by bit 2, which
            // still pushes the text.
            this.dirtyFlags = 2L;
        }

        // The nested binding is reset along with this one, before requestRebind().
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, java.lang.Object component, int fieldId) {
        boolean changed = false;

        // Example: index 0 with fieldId 0 sets bit 1 and returns true, while index 0 with fieldId
        // 3, or index 1, returns false and leaves the flags unchanged.
        if (index != 0) {
            return false;
        }

        TextBinding textBinding = (TextBinding) component;
        if (fieldId == 0) {
            changed = true;

            synchronized (this)  {
                this.dirtyFlags |= ((long) 1);
            }
        }

        return changed;
    }
    static {
        // Same include layout as the content variant: view index 1 includes view_loading, bound in
        // slot 2 of three.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);

        String[] virtualPaths = new String[1];
        int[] virtualProperties = new int[1];
        int[] virtualPropertyCodes = new int[1];

        int codeRef = 2;

        virtualPaths[0] = "view_loading";
        virtualProperties[0] = codeRef;

        virtualPropertyCodes[0] = R.layout.view_loading;

        layouts.setIncludes(1, virtualPaths, virtualProperties, virtualPropertyCodes);

        includedLayouts = layouts;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
