/*
 * Reorders constructor arguments so the observable local field count comes first, then hands them
 * to ViewDataBinding.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class LayoutBindingBase extends ViewDataBinding {
    public LayoutBindingBase(int localFieldCount, View view, Object obj) {
        super(obj, view, localFieldCount);
    }
}
