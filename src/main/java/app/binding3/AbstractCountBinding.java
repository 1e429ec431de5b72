/*
 * Base binding for a layout with a single count TextView. It keeps the count in a public int,
 * leaves setCount to subclasses, and maps no observable fields.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractCountBinding extends ViewDataBinding {

    public final TextView countText;
    public int count;
    public static final int DEFAULT_STATE = 0;

    public abstract void setCount(int i);

    public AbstractCountBinding(Object localFieldCount, View view, TextView countText) {
        super(localFieldCount, view, 0);
        this.countText = countText;
    }
}
