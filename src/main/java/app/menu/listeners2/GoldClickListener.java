/*
 * Passes a click on the gold row to the preference's optional onClick callback, ignoring it when
 * no callback is set. The non-null check throws if the preference reference is null.
 */
package app.menu.listeners2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.GoldPreference;

import kotlin.Unit;

public final class GoldClickListener implements View.OnClickListener {
    public final GoldPreference preference;

    public GoldClickListener(GoldPreference goldPreference) {
        this.preference = goldPreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoldPreference goldPreference = this.preference;
        Intrinsics.checkNotNullParameter(goldPreference, "this$0");
        kotlin.jvm.functions.Function0<Unit> function0 = goldPreference.getOnClick();
        // The callback is read at click time, so a later replacement takes effect.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
