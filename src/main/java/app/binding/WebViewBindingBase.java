/*
 * Base binding for the web page screen. It holds the progress bar, toolbar, web view and included
 * retry binding, plus a public DropUserWebPageFragment variable whose setter WebViewBinding
 * implements. Three observable local fields are reserved, matching ids 0 to 2 in WebViewBinding's
 * onFieldChange.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.binding2.ButtonTextBinding;
import app.dropuser.DropUserWebPageFragment;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebViewBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    public final ProgressBar progressBar;
    public final ButtonTextBinding retryLayout;
    public final MaterialToolbar toolbar;
    public DropUserWebPageFragment viewModel;
    public final WebView webView;

    public abstract void setViewModel(DropUserWebPageFragment viewModel);

    public static WebViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal with a null component returns the binding the mapper holds for this
        // layout, typed as this base class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_drop_user_web_page, root, attachToRoot, null);
    }

    public WebViewBindingBase(Object obj, View view, ProgressBar progressBar, MaterialToolbar toolbar, ButtonTextBinding retryLayout, WebView webView) {
        super(obj, view, 3);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.retryLayout = retryLayout;
        this.webView = webView;
    }
}
