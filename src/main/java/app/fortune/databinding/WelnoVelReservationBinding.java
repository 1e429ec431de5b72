/*
 * Declares the data-binding holder for a layout with a progress bar, toolbar, included retry view
 * and web view, plus an activity variable that the generated subclass reads when it binds.
 */
package app.fortune.databinding;

import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonTextBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.torvera.android.torvera_tv.fortune_cookie_reservation.WelnoVelReservationActivity;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class WelnoVelReservationBinding extends ViewDataBinding {
    public WelnoVelReservationActivity activity;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final ButtonTextBinding viewRetryBinding;
    public final WebView webView;

    public abstract void setActivity(WelnoVelReservationActivity welnoVelReservationActivity);

    public WelnoVelReservationBinding(Object obj, View view, ProgressBar progressBar, MaterialToolbar toolbar, ButtonTextBinding viewRetryBinding, WebView webView) {
        // The 3 is the count of observed local fields that ViewDataBinding tracks; the subclass
        // uses ids 0, 1 and 2.
        super(obj, view, 3);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.viewRetryBinding = viewRetryBinding;
        this.webView = webView;
    }
}
