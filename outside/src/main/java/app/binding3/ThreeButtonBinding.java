package app.binding3;

import android.view.View;
import android.widget.Button;

import app.subscription.ui.LiveEndedDialogFragment;

/**
 * Holds three buttons for the live-ended dialog. Which button sends which result is decided in
 * ThreeButtonBindingImpl, not by field order.
 */
public abstract class ThreeButtonBinding extends S1.g_2 {

    // region Binding Creation
    public ThreeButtonBinding(Object component, View root, final Button firstButton,
            final Button secondButton, final Button thirdButton) {

        super(0, root, component);
        this.mFirstButton = firstButton;
        this.mSecondButton = secondButton;
        this.mThirdButton = thirdButton;
    }

    public static final int sNoLayoutId = 0;
    // endregion
    public final Button mFirstButton;
    public final Button mSecondButton;
    public final Button mThirdButton;

    /**
     * This is read when a click happens, so it may be set after the listeners are attached.
     */
    public LiveEndedDialogFragment mViewModel;

    public abstract void setViewModel(LiveEndedDialogFragment model);
}
