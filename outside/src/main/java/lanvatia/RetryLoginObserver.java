package lanvatia;

import Gd.l;

import androidx.lifecycle.E_2;

import app.common.DialogExtensionsKt;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity;

import sd.o_2;

public final class RetryLoginObserver implements E_2 {
    public final LanvaTiaActivity activity;

    public RetryLoginObserver(LanvaTiaActivity lanvaTiaActivity) {
        this.activity = lanvaTiaActivity;
    }

    @Override
    public final void d(Object obj) {
        // The emitted value is never read; every emission shows the dialog.
        o_2 unit = (o_2) obj;
        int i = LanvaTiaActivity.DEFAULT_VALUE;
        LanvaTiaActivity lanvaTiaActivity = this.activity;
        l.f(lanvaTiaActivity, "this$0");
        // The dialog is tagged "retry_login", with its strings taken from resources.
        DialogExtensionsKt.showAlertDialogForActivity$default(lanvaTiaActivity, "retry_login", false, null, lanvaTiaActivity.getString(2132017914), lanvaTiaActivity.getString(2132017915), null, 100);
    }
}
