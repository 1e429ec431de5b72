package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.binding2.ButtonTextBinding;
import app.webview2.WebFragment;

public abstract class AbstractWebBinding extends S1.g_2 {
    public WebFragment mModel;
    public final ProgressBar mProgress;
    public final CategoryViewModel mErrorView;
    public final ButtonTextBinding mEvents;
    public final WebView mWebView;
    
    public abstract void setModel(final WebFragment p0);
    
    /**
     * The argument order differs from the other bindings: the ButtonTextBinding comes first and
     * the Object handed to super comes fifth. Callers must match it.
     */
    public AbstractWebBinding(final ButtonTextBinding mEvents, final View view, final WebView mWebView, final ProgressBar mProgress, final Object o, final CategoryViewModel mErrorView) {
        super(4, view, o);
        this.mProgress = mProgress;
        this.mErrorView = mErrorView;
        this.mEvents = mEvents;
        this.mWebView = mWebView;
    }
}
