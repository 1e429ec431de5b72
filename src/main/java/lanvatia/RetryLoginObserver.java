/*
 * On each emitted value, shows an alert dialog tagged "retry_login" on the activity, with two
 * strings fetched by resource id.
 */
package lanvatia;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.common.DialogExtensionsKt;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity;

import kotlin.Unit;

public final class RetryLoginObserver implements Observer {
    public final LanvaTiaActivity activity;

    public RetryLoginObserver(LanvaTiaActivity lanvaTiaActivity) {
        this.activity = lanvaTiaActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a Unit or null, or the cast throws ClassCastException.
        Unit unit = (Unit) obj;
        int i = LanvaTiaActivity.DEFAULT_VALUE;
        LanvaTiaActivity lanvaTiaActivity = this.activity;
        Intrinsics.checkNotNullParameter(lanvaTiaActivity, "this$0");
        DialogExtensionsKt.showAlertDialogForActivity(lanvaTiaActivity, "retry_login", false, null, lanvaTiaActivity.getString(2132017914), lanvaTiaActivity.getString(2132017915), null);
    }
}
