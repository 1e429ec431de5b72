/*
 * Abstract base that holds the bound count and the TextView it is written into, and inflates the
 * item_about_app layout through the data binding runtime. CountBinding supplies setCount, which
 * stores the value, marks it dirty and schedules a rebind.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class CountBindingBase extends ViewDataBinding {
    public static final int COUNT_INDEX = 0;
    public Integer count;
    public final TextView countText;

    public CountBindingBase(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.countText = textView;
    }

    public abstract void setCount(Integer num);

    /** The about screen's row (layout item_about_app). */
    public static CountBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.item_about_app, root, attachToRoot, null);
    }
}
