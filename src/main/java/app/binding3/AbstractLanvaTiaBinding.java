/*
 * Base binding for the registration screen layout. It holds the toolbar, the register, restore and
 * terms buttons, a content group, a terms WebView and an included retry panel, plus the activity
 * and view model that subclasses store through the two abstract setters. The subclass reads the
 * view model's LiveData and fills these views, and the activity receives the button clicks.
 */
package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity;
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaViewModel;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;

public abstract class AbstractLanvaTiaBinding extends androidx.databinding.ViewDataBinding {
    public final Group contentGroup;
    public final ButtonTextBinding panel;
    public final Button registerButton;
    public final Button restoreButton;
    public final Button termsButton;
    public final WebView termsWebView;
    public final MaterialToolbar toolbar;
    public LanvaTiaActivity activity;
    public LanvaTiaViewModel viewModel;

    public abstract void setActivity(LanvaTiaActivity activity);

    public abstract void setViewModel(LanvaTiaViewModel lanvaTiaViewModel);

    public AbstractLanvaTiaBinding(Object component, View root, Button registerButton, Button restoreButton, Button termsButton, Group contentGroup, MaterialToolbar toolbar, ButtonTextBinding panel, WebView termsWebView) {
        // Four local field slots are reserved, and the subclass's onFieldChange handles slots 0 to
        // 3.
        super(component, root, 4);
        this.registerButton = registerButton;
        this.restoreButton = restoreButton;
        this.termsButton = termsButton;
        this.contentGroup = contentGroup;
        this.toolbar = toolbar;
        this.panel = panel;
        this.termsWebView = termsWebView;
    }
}
