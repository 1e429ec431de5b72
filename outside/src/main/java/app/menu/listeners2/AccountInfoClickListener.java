package app.menu.listeners2;

import Gd.l;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.AccountInfoPreference;

import sd.o_2;

/**
 * Forwards taps to the preference's current handler. A tap with no handler set does nothing.
 */
public final class AccountInfoClickListener implements View.OnClickListener {
    public final AccountInfoPreference preference;

    public AccountInfoClickListener(AccountInfoPreference accountInfoPreference) {
        this.preference = accountInfoPreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AccountInfoPreference accountInfoPreference = this.preference;
        l.f(accountInfoPreference, "this$0");
        // The handler is read at tap time, so a handler assigned later is still used.
        Fd.a_2<o_2> function0 = accountInfoPreference.onClick;
        if (function0 != null) {
            function0.b();
        }
    }
}
