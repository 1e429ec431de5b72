/*
 * Abstract binding of the retry web page. The constructor fixes the progress bar, toolbar, retry
 * button binding and web view, and a subclass's setViewModel stores the RetryViewModel.
 */
package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonTextBinding;
import com.google.android.material.appbar.MaterialToolbar;
import retry.RetryViewModel;

/** The views and variable of fragment_ec_web_page that RetryWebViewBinding binds. */
public abstract class RetryWebViewBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    /**
     * This is the included layout's own binding rather than a view, so its views are reached
     * through it.
     */
    public final ButtonTextBinding retryButton;
    public final WebView webView;
    /**
     * Stays null until a subclass's setViewModel assigns it; nothing in this base class reads it.
     */
    public RetryViewModel viewModel;

    public RetryWebViewBindingBase(Object bindingComponent, View root, ProgressBar progressBar, MaterialToolbar toolbar, ButtonTextBinding retryButton, WebView webView) {
        // Slot 0 the retry binding, 1 isLoading, 2 hasError.
        super(bindingComponent, root, 3);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.retryButton = retryButton;
        this.webView = webView;
    }

    public abstract void setViewModel(RetryViewModel viewModel);
}
