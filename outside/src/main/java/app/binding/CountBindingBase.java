package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the count value and its TextView. Subclasses render the count in setCount and K.
 */
public abstract class CountBindingBase extends S1.g_2 {
    public static final int COUNT_INDEX = 0;
    public Integer count;
    public final TextView countText;

    public CountBindingBase(Object obj, View view, TextView textView) {
        super(0, view, obj);
        this.countText = textView;
    }

    public abstract void setCount(Integer num);
}
