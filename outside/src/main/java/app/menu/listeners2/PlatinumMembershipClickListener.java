package app.menu.listeners2;

import Gd.l;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.PlatinumMembershipMypagePreference;

import sd.o_2;

/**
 * Forwards taps on the platinum membership entry to that preference's handler, read when the tap
 * happens.
 */
public final class PlatinumMembershipClickListener implements View.OnClickListener {
    public final PlatinumMembershipMypagePreference preference;

    public PlatinumMembershipClickListener(PlatinumMembershipMypagePreference platinumMembershipMypagePreference) {
        this.preference = platinumMembershipMypagePreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlatinumMembershipMypagePreference platinumMembershipMypagePreference = this.preference;
        l.f(platinumMembershipMypagePreference, "this$0");
        Fd.a_2<o_2> function0 = platinumMembershipMypagePreference.onClick;
        // When no handler is assigned, the tap does nothing.
        if (function0 != null) {
            function0.b();
        }
    }
}
