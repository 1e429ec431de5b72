package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a button with a progress bar over it (ProgressButtonBinding): firstVisible
 * shows the button's group, secondVisible the progress bar.
 */
public abstract class ProgressButtonBase extends ViewDataBinding {
    public final Button button;
    public final ProgressBar progressBar;
    public Boolean mFirstVisible;
    public Boolean mSecondVisible;

    public ProgressButtonBase(Object bindingComponent, View root, Button button, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.progressBar = progressBar;
    }

    public abstract void setFirstVisible(Boolean firstVisible);

    public abstract void setSecondVisible(Boolean secondVisible);
}
