/*
 * Forwards a click on the account info row to the preference's optional onClick callback and does
 * nothing when none is set. A null preference throws NullPointerException at the check instead of
 * ignoring the click.
 */
package app.menu.listeners2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.AccountInfoPreference;

import kotlin.Unit;

public final class AccountInfoClickListener implements View.OnClickListener {
    public final AccountInfoPreference preference;

    public AccountInfoClickListener(AccountInfoPreference accountInfoPreference) {
        this.preference = accountInfoPreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AccountInfoPreference accountInfoPreference = this.preference;
        Intrinsics.checkNotNullParameter(accountInfoPreference, "this$0");
        kotlin.jvm.functions.Function0<Unit> function0 = accountInfoPreference.getOnClick();
        // The callback is read on each click, so one set after construction is still used.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
