package app.menu.listeners2;

import Gd.l;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.LogoutPreference;

import sd.o_2;

/**
 * Forwards taps to the logout preference's handler, which is read at each tap.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final LogoutPreference preference;

    public LogoutClickListener(LogoutPreference logoutPreference) {
        this.preference = logoutPreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogoutPreference logoutPreference = this.preference;
        l.f(logoutPreference, "this$0");
        Fd.a_2<o_2> function0 = logoutPreference.onClick;
        // A null handler makes the tap a silent no-op.
        if (function0 != null) {
            function0.b();
        }
    }
}
