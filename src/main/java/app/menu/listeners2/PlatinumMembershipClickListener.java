/*
 * Forwards a click on the platinum membership row to the preference's optional onClick callback
 * and ignores it when none is set. The check throws NullPointerException if the preference
 * reference is null, instead of silently dropping the click.
 */
package app.menu.listeners2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.PlatinumMembershipMypagePreference;

import kotlin.Unit;

public final class PlatinumMembershipClickListener implements View.OnClickListener {
    public final PlatinumMembershipMypagePreference preference;

    public PlatinumMembershipClickListener(PlatinumMembershipMypagePreference platinumMembershipMypagePreference) {
        this.preference = platinumMembershipMypagePreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlatinumMembershipMypagePreference platinumMembershipMypagePreference = this.preference;
        Intrinsics.checkNotNullParameter(platinumMembershipMypagePreference, "this$0");
        kotlin.jvm.functions.Function0<Unit> function0 = platinumMembershipMypagePreference.getOnClick();
        // Because the callback is read at click time, one set or replaced after construction is
        // the one that runs.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
