/*
 * Base binding for a layout with a button and a text view. It holds the text, visibility and
 * click-listener variables that subclasses bind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public String text;
    public Boolean visible;
    public View.OnClickListener clickListener;
    public final Button button;
    public final TextView textView;

    public ButtonTextBinding(Object bindingComponent, View root, Button button, TextView textView) {
        // The 0 tells ViewDataBinding that there are no observable local fields to watch.
        super(bindingComponent, root, 0);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setText(String text);

    public abstract void setVisible(Boolean visible);
}
