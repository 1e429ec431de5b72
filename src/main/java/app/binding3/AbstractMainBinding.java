/*
 * Base binding for the main screen: it holds the bottom navigation and one button as final fields,
 * plus three variables, the MainActivity, a DetailViewModel and a MainViewModel handler, that
 * subclass setters store. The slot count of two passed to ViewDataBinding covers the two LiveData
 * that MainBinding observes under ids 0 and 1.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import app.cart.ui.DetailViewModel;
import app.main.MainViewModel;
import com.torvera.android.torvera_tv.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AbstractMainBinding extends androidx.databinding.ViewDataBinding {
    public final BottomNavigationView mNavigation;
    public final Button mButton;
    public MainActivity mActivity;
    public DetailViewModel mViewModel;
    public MainViewModel mActivityHandler;

    public abstract void setActivity(final MainActivity p0);

    public abstract void setViewModel(final DetailViewModel p0);

    public abstract void setHandler(final MainViewModel p0);
    
    public AbstractMainBinding(final Object o, final View view, final BottomNavigationView mNavigation, final Button mButton) {
        super(o, view, 2);
        this.mNavigation = mNavigation;
        this.mButton = mButton;
    }
}
