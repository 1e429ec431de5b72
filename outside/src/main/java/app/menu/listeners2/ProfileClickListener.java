package app.menu.listeners2;

import Gd.l;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.ProfilePreference;

import sd.o_2;

/**
 * Forwards taps to the profile preference's handler, which is read at each tap.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final ProfilePreference preference;

    public ProfileClickListener(ProfilePreference profilePreference) {
        this.preference = profilePreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfilePreference profilePreference = this.preference;
        l.f(profilePreference, "this$0");
        Fd.a_2<o_2> function0 = profilePreference.onClick;
        // A null handler makes the tap a silent no-op.
        if (function0 != null) {
            function0.b();
        }
    }
}
