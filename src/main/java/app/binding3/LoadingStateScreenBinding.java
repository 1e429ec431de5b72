/*
 * Parent binding for a layout whose root, at slot 0, holds an included view_loading TextBinding at
 * slot 1. invalidateAll sets bit 0x2 and invalidates the include. The next pass writes a string
 * resource into the include, shows it and runs the include's bindings, and hasPendingBindings also
 * counts the include's pending work.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.torvera.android.torvera_tv.R;

import app.binding2.TextBinding;

public final class LoadingStateScreenBinding extends LoadingIncludeBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        String[] includedLayoutsTemp = {"view_loading"};
        sIncludes.setIncludes(0, includedLayoutsTemp, new int[]{1}, new int[]{R.layout.view_loading});
    }

    public long mDirtyFlags;

    public LoadingStateScreenBinding(Object bindingComponent, View root, TextBinding contentLoadingLayout) {
        super(bindingComponent, root, contentLoadingLayout);
    }

    @Override
    public final void executeBindings() {
        String loadingMessage = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The message and visibility are set only on a full rebind (0x2). Bit 0x1 from onFieldChange leaves
        // them alone.
        long dirtyFlagsTemp1 = dirtyFlags & 2;
        if (dirtyFlagsTemp1 != 0) {
            // Looked up on each full rebind; the include gets the text before it is made visible.
            loadingMessage = getRoot().getResources().getString(2132017289);
            loadingInclude.setText(loadingMessage);
            loadingInclude.setVisible(true);
        }
        // Called on every pass, including passes triggered only by bit 0x1, so the include's own
        // changes are flushed.
        executeBindingsOn(loadingInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so all of its bindings rerun when executeBindingsOn
        // reaches it.
        loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change reported by local field 0 with fieldId 0 sets 0x1 and returns true;
                // anything else is ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
