/*
 * Parent binding for a layout that includes view_loading as a TextBinding. A full rebind writes a
 * string resource into the include and makes it visible, and each pass then runs the include's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the include,
 * so the parent and the include stay in step.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.torvera.android.torvera_tv.R;

import app.binding2.TextBinding;

public final class LoadingIncludeScreenBinding extends SingleIncludeBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three views in all: the include sits at slot 2 under the parent at slot 1 and is
        // inflated from the view_loading layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] includedLayoutsTemp = {"view_loading"};
        sIncludes.setIncludes(1, includedLayoutsTemp, new int[]{2}, new int[]{R.layout.view_loading});
    }

    public long mDirtyFlags;

    public LoadingIncludeScreenBinding(Object bindingComponent, View root, TextBinding contentLoadingLayout) {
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

        // Only the full-rebind bit 0x4 sets the message. Bit 0x1 from onFieldChange only leads to the
        // executeBindingsOn call for the include.
        long dirtyFlagsTemp2 = dirtyFlags & 4;
        if (dirtyFlagsTemp2 != 0) {
            // The message is fetched from resources on every full rebind rather than kept.
            loadingMessage = getRoot().getResources().getString(2132017289);
            loadingInclude.setText(loadingMessage);
            loadingInclude.setVisible(true);
        }
        // Runs on every pass whatever the bits, so pending changes inside the include are applied
        // even when nothing in the parent changed.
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
            mDirtyFlags = 0x4L;
        }
        // Invalidating the include as well makes all of its bindings run when executeBindingsOn
        // reaches it.
        loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 on the include marks the parent dirty; any other field id returns
                // false and causes no rebind.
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

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
