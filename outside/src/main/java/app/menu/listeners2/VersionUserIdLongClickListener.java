package app.menu.listeners2;

import Gd.l;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.VersionUserIdPreference;

/**
 * On a long press, copies the user id to the clipboard and shows a short toast.
 */
public final class VersionUserIdLongClickListener implements View.OnLongClickListener {
    public final VersionUserIdPreference preference;

    public VersionUserIdLongClickListener(VersionUserIdPreference versionUserIdPreference) {
        this.preference = versionUserIdPreference;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        VersionUserIdPreference versionUserIdPreference = this.preference;
        l.f(versionUserIdPreference, "this$0");
        Integer num = versionUserIdPreference.userId;
        // With no user id it returns false, so the long press is not consumed and other handling
        // can run.
        if (num != null) {
            int value = num.intValue();
            Context context = versionUserIdPreference.a;
            l.e(context, "getContext(...)");
            Object systemService = w1.a_2.getSystemService(context, ClipboardManager.class);
            l.c(systemService);
            ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(context.getString(R.string.version_user_id_preference_clipboard_label), String.valueOf(value)));
            Toast.makeText(context, R.string.version_user_id_preference_toast, 0).show();
            // Returning true marks the long press as handled.
            return true;
        }
        return false;
    }
}
