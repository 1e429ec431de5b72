/*
 * Abstract binding base that takes the local field count first and passes the arguments on in
 * superclass order.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class ViewBindingBase extends ViewDataBinding {

    public ViewBindingBase(int localFieldCount, View root, Object component) {

        super(component, root, localFieldCount);
    }

}
