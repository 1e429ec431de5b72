/*
 * Base binding for the studio view description layout: an action button, a root ConstraintLayout
 * and the StudioViewDescriptionFragment that subclasses store through setViewModel. inflate builds
 * the concrete binding from that layout.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvera.android.torvera_tv.ui.studio_view.StudioViewDescriptionFragment;

public abstract class AbstractViewModelBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public StudioViewDescriptionFragment viewModel;
    public static final int DEFAULT_STATE = 0;

    public abstract void setViewModel(StudioViewDescriptionFragment resultFragment);

    /**
     * Inflates fragment_studio_view_description through data binding with a null binding
     * component. The data binding library picks the concrete class returned for that layout.
     */
    public static AbstractViewModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_studio_view_description, root, attachToRoot, null);
    }

    public AbstractViewModelBinding(Object component, View root, Button actionButton, ConstraintLayout rootLayout) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }
}
