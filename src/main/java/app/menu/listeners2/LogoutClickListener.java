/*
 * Routes a click on the logout row to the preference's optional onClick callback; with no callback
 * set the click is dropped. A null preference reference throws at the check.
 */
package app.menu.listeners2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.LogoutPreference;

import kotlin.Unit;

public final class LogoutClickListener implements View.OnClickListener {
    public final LogoutPreference preference;

    public LogoutClickListener(LogoutPreference logoutPreference) {
        this.preference = logoutPreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogoutPreference logoutPreference = this.preference;
        Intrinsics.checkNotNullParameter(logoutPreference, "this$0");
        kotlin.jvm.functions.Function0<Unit> function0 = logoutPreference.getOnClick();
        // The callback is read on every click, so setting or clearing it later changes what a
        // click does.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
