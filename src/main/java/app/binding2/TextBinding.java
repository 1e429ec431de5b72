/*
 * Base binding for a layout whose text view shows a text variable and whose visibility follows a
 * Boolean.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public String text;
    public Boolean visible;
    public final TextView textView;

    public TextBinding(Object bindingComponent, View root, TextView textView) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setText(String text);

    public abstract void setVisible(Boolean visible);
}
