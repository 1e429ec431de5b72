package app.menu.listeners2;

import Gd.l;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.LoginPreference;

import sd.o_2;

/**
 * Forwards taps to the login preference's handler, which is read at each tap.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginPreference preference;

    public LoginClickListener(LoginPreference loginPreference) {
        this.preference = loginPreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginPreference loginPreference = this.preference;
        l.f(loginPreference, "this$0");
        Fd.a_2<o_2> function0 = loginPreference.onClick;
        // A null handler makes the tap a silent no-op.
        if (function0 != null) {
            function0.b();
        }
    }
}
