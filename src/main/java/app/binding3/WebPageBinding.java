/*
 * Abstract data-binding base for a web page screen with a progress bar, a toolbar, an included
 * retry panel binding and a WebView, plus the activity that subclasses set through setActivity.
 */
package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonTextBinding;

import com.torvera.android.torvera_tv.ui.web_page.WebPageActivity;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebPageBinding extends ViewDataBinding {

  // values
  public WebPageActivity activity;
  // views
  public final ProgressBar progressBar;
  public final MaterialToolbar toolbar;
  public final ButtonTextBinding panel;
  public final WebView webView;

  public WebPageBinding(
        Object _bindingComponent, View root, ProgressBar progressBar, MaterialToolbar toolbar, ButtonTextBinding panel, WebView webView) {
    // 3 is the number of local fields a subclass may observe.
    super(_bindingComponent, root, 3);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.panel = panel;
    this.webView = webView;
  }

  public abstract void setActivity(WebPageActivity Activity);
}
