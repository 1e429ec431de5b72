/*
 * Abstract binding for a layout with three buttons and a LiveEndedDialogFragment variable. It
 * registers no observable local fields, and a subclass supplies the buttons' click handling.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.subscription.ui.LiveEndedDialogFragment;

import com.torvera.android.torvera_tv.R;

public abstract class ThreeButtonBinding extends ViewDataBinding {

    // region Binding Creation
    public ThreeButtonBinding(Object component, View root, final Button firstButton,
            final Button secondButton, final Button thirdButton) {

        super(component, root, 0);
        this.mFirstButton = firstButton;
        this.mSecondButton = secondButton;
        this.mThirdButton = thirdButton;
    }

    public static final int sNoLayoutId = 0;

    public static ThreeButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_special_time_finish with no binding component. The generic return
        // casts the result to this type, so the layout must produce a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_special_time_finish, root, attachToRoot, null);
    }
    // endregion
    public final Button mFirstButton;
    public final Button mSecondButton;
    public final Button mThirdButton;

    public LiveEndedDialogFragment mViewModel;

    public abstract void setViewModel(LiveEndedDialogFragment model);
}
