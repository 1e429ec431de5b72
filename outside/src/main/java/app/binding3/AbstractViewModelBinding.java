package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import o7.ResultFragment;

/**
 * Holds a button over a constraint root, plus the ResultFragment that subclasses store through
 * setViewModel. The first super argument is 0.
 */
public abstract class AbstractViewModelBinding extends S1.g_2 {
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public ResultFragment viewModel;
    public static final int DEFAULT_STATE = 0;

    public abstract void setViewModel(ResultFragment resultFragment);

    public AbstractViewModelBinding(Object component, View root, Button actionButton, ConstraintLayout rootLayout) {
        super(0, root, component);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }
}
