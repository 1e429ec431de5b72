/*
 * Base binding for a single web page screen. A WebView, a progress bar and two included bindings
 * are fixed at construction, and a WebFragment model variable is set through setModel and read
 * back with getModel. inflate builds the layout for this binding.
 */
package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonTextBinding;
import bindings.EcProductToolbarBinding;
import app.webview2.WebFragment;

public abstract class AbstractWebBinding extends ViewDataBinding {
    public WebFragment mModel;
    public final ProgressBar mProgress;
    public final EcProductToolbarBinding mErrorView;
    public final ButtonTextBinding mEvents;
    public final WebView mWebView;
    
    public abstract void setModel(final WebFragment p0);

    public WebFragment getModel() {
        return mModel;
    }

    public static AbstractWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_single_web_page with no DataBindingComponent; the library returns the
        // binding generated for that layout.
        return ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_single_web_page, root, attachToRoot, null);
    }
    
    /**
     * Here the binding component comes fifth rather than first, but it is still passed first to
     * super, with four observable slots.
     */
    public AbstractWebBinding(final ButtonTextBinding mEvents, final View view, final WebView mWebView, final ProgressBar mProgress, final Object o, final EcProductToolbarBinding mErrorView) {
        super(o, view, 4);
        this.mProgress = mProgress;
        this.mErrorView = mErrorView;
        this.mEvents = mEvents;
        this.mWebView = mWebView;
    }
}
