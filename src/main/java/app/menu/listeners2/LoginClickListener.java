/*
 * Sends a click on the login row to the preference's optional onClick callback and does nothing
 * without one. A null preference reference fails the check with NullPointerException.
 */
package app.menu.listeners2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.LoginPreference;

import kotlin.Unit;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginPreference preference;

    public LoginClickListener(LoginPreference loginPreference) {
        this.preference = loginPreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginPreference loginPreference = this.preference;
        Intrinsics.checkNotNullParameter(loginPreference, "this$0");
        kotlin.jvm.functions.Function0<Unit> function0 = loginPreference.getOnClick();
        // Reading the callback on each click means one assigned after construction still runs.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
