/*
 * Hands a click on the profile row to the preference's optional onClick callback and does nothing
 * when no callback is set. A null preference reference fails the check with NullPointerException.
 */
package app.menu.listeners2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.ProfilePreference;

import kotlin.Unit;

public final class ProfileClickListener implements View.OnClickListener {
    public final ProfilePreference preference;

    public ProfileClickListener(ProfilePreference profilePreference) {
        this.preference = profilePreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfilePreference profilePreference = this.preference;
        Intrinsics.checkNotNullParameter(profilePreference, "this$0");
        kotlin.jvm.functions.Function0<Unit> function0 = profilePreference.getOnClick();
        // The callback is read per click, so a later assignment is honored.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
