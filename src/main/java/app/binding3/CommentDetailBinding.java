/*
 * Binds a comment-detail layout that takes no variables. setVariable accepts none and only
 * invalidateAll sets the dirty flags, so executeBindings writes the same fixed values on each full
 * pass. The constructor maps 23 view slots, passes the group, the action button and four text
 * views to the base class, and finds the rest through viewIds. It then schedules the first pass,
 * which hides both groups, shows the action button and title, puts the unit_yen string in title
 * and date, and clears subtitle and body.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvera.android.torvera_tv.R;

import app.ui.ViewBindingsKt;

public final class CommentDetailBinding extends CommentDetailBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 2.
     */
    public long dirtyFlags = -1L;
    public final Group mboundView7;

    static {
        // Each entry maps a view id from the layout to its slot in the mapBindings array, here
        // slots 8 to 22, so those views are found by id.
        viewIds.put(2131427930, 8);
        viewIds.put(2131427933, 9);
        viewIds.put(2131427934, 10);
        viewIds.put(2131427935, 11);
        viewIds.put(2131427919, 12);
        viewIds.put(2131427920, 13);
        viewIds.put(2131427922, 14);
        viewIds.put(2131427921, 15);
        viewIds.put(2131427927, 16);
        viewIds.put(2131427923, 17);
        viewIds.put(2131427925, 18);
        viewIds.put(2131427924, 19);
        viewIds.put(2131427936, 20);
        viewIds.put(2131427926, 21);
        viewIds.put(2131427937, 22);
    }

    public CommentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the array that mapBindings fills: slots 0 to 7 are cast directly
        // below, and slots 8 to 22 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIds));
    }

    private CommentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Group) bindings[4], (Button) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        TextView textView12 = (TextView) bindings[12];
        ImageView imageView13 = (ImageView) bindings[13];
        ImageView imageView15 = (ImageView) bindings[15];
        TextView textView14 = (TextView) bindings[14];
        TextView textView17 = (TextView) bindings[17];
        TextView textView19 = (TextView) bindings[19];
        TextView textView18 = (TextView) bindings[18];
        TextView textView21 = (TextView) bindings[21];
        TextView textView16 = (TextView) bindings[16];
        TextView textView8 = (TextView) bindings[8];
        TextView textView9 = (TextView) bindings[9];
        TextView textView10 = (TextView) bindings[10];
        TextView textView11 = (TextView) bindings[11];
        Button button20 = (Button) bindings[20];
        Button button22 = (Button) bindings[22];
        ((Group) this.group).setTag(null);
        ((Button) this.actionButton).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        ((TextView) this.bodyView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView7 = (Group) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String loggedBoolean1_1;
        String loggedBoolean;
        boolean _dirty_state_invalid;
        boolean isEmpty;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // j is nonzero when flag 1 or 2 is pending. For example, invalidateAll sets 2, 2 & 3 = 2,
        // and the views are written.
        long j = 3 & dirtyFlags;
        CommentDetailBinding commentDetailBinding = this;
        if (j != 0) {
            String text = commentDetailBinding.titleView.getResources().getString(R.string.unit_yen);
            // A single append yields a string equal to text. Title and date each read the resource
            // through their own view's Resources.
            loggedBoolean1_1 = new StringBuilder().append(text).toString();
            String text1 = commentDetailBinding.dateView.getResources().getString(R.string.unit_yen);
            loggedBoolean = new StringBuilder().append(text1).toString();
            // Both visibility values are true whenever the views are written. The false values in
            // the else branch are never applied, because the second block runs under the same j
            // test.
            _dirty_state_invalid = true;
            isEmpty = true;
        } else {
            _dirty_state_invalid = false;
            isEmpty = false;
            loggedBoolean1_1 = null;
            loggedBoolean = null;
        }
        if (j != 0) {
            // The group and mboundView7 are always hidden here, because setVisibleIfTrue receives
            // a constant false.
            ViewBindingsKt.setVisibleIfTrue((Group) commentDetailBinding.group, Boolean.valueOf(false));
            ViewBindingsKt.setVisibleIfTrue((Button) commentDetailBinding.actionButton, Boolean.valueOf(_dirty_state_invalid));
            TextViewBindingAdapter.setText(commentDetailBinding.titleView, loggedBoolean1_1);
            ViewBindingsKt.setVisibleIfTrue(commentDetailBinding.titleView, Boolean.valueOf(isEmpty));
            // Passing null through the adapter clears the subtitle and body text.
            TextViewBindingAdapter.setText(commentDetailBinding.subtitleView, null);
            TextViewBindingAdapter.setText(commentDetailBinding.dateView, loggedBoolean);
            TextViewBindingAdapter.setText((TextView) commentDetailBinding.bodyView, null);
            ViewBindingsKt.setVisibleIfTrue(commentDetailBinding.mboundView7, Boolean.valueOf(false));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, so every id returns false.
        return false;
    }
}
