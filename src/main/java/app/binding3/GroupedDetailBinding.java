/*
 * Binding for a loading/content layout whose values are all constants. Each rebind hides the
 * loading group, shows the content group, clears the title and subtitle texts and removes the
 * divider's click listener. There is no setter and no observed field, so only invalidateAll, which
 * sets bit 0x4, makes executeBindings do anything. hasPendingBindings is true only between that
 * call and the next pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.torvera.android.torvera_tv.R;

import app.ui.ViewBindingsKt;

public final class GroupedDetailBinding extends GroupedInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight views with ids but no bindings occupy slots 6 through 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.arrow_divider, 8);
        sViewsWithIds.put(R.id.loadingDivider, 9);
        sViewsWithIds.put(R.id.contentDivider, 10);
        sViewsWithIds.put(R.id.arrowLoading, 11);
        sViewsWithIds.put(R.id.titleTextLoading, 12);
        sViewsWithIds.put(R.id.subtitleTextLoading, 13);
    }

    public long mDirtyFlags;

    public GroupedDetailBinding(Object bindingComponent, View root, Group groupLoading, View divider, Group groupContent, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, groupLoading, divider, groupContent, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        boolean showLoadingGroup = false;
        long dirtyFlags;
        boolean showContentGroupTemp = false;
        String sectionSubtitle = null;
        String headerTitle = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 5 is 0x1|0x4; invalidateAll's 0x4 gives 0x4 & 5 = 4, so the visibility and text
        // block runs.
        long booleanFalse2 = dirtyFlags & 5;
        if (booleanFalse2 != 0) {
            if (booleanFalse2 != 0) {
                dirtyFlags |= false ? 16 : 8;
            }
            // The loading group is always hidden and the content group always shown; these two
            // locals never depend on data.
            showLoadingGroup = false;
            showContentGroupTemp = false ? false : true;
        }
        // Mask 6 also contains 0x4, so the same full rebind clears the divider listener too.
        long booleanFalse4 = dirtyFlags & 6;

        if (booleanFalse2 != 0) {
            ViewBindingsKt.setVisibleIfTrue(this.groupLoading, showLoadingGroup);
            ViewBindingsKt.setVisibleIfTrue(this.groupContent, showContentGroupTemp);
            // Both texts are set to null on every full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, sectionSubtitle);
        }

        if (booleanFalse4 != 0) {
            this.divider.setOnClickListener(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
