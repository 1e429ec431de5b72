package app.menu.listeners2;

import Gd.l;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.GoldPreference;

import sd.o_2;

/**
 * Forwards taps to the handler the gold preference holds when the tap happens.
 */
public final class GoldClickListener implements View.OnClickListener {
    public final GoldPreference preference;

    public GoldClickListener(GoldPreference goldPreference) {
        this.preference = goldPreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoldPreference goldPreference = this.preference;
        l.f(goldPreference, "this$0");
        Fd.a_2<o_2> function0 = goldPreference.onClick;
        // Without a handler the tap is ignored rather than failing.
        if (function0 != null) {
            function0.b();
        }
    }
}
