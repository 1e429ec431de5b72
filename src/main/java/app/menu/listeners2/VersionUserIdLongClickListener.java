/*
 * On long press, copies the preference's user id as plain text to the clipboard under a labelled
 * clip and shows a short toast. It returns true, consuming the press, only when an id exists. With
 * no id nothing is copied, and returning false lets the view handle the press as usual.
 */
package app.menu.listeners2;

import kotlin.jvm.internal.Intrinsics;

import com.torvera.android.torvera_tv.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torvera.android.torvera_tv.feature.menu.menu.preferences.VersionUserIdPreference;

public final class VersionUserIdLongClickListener implements View.OnLongClickListener {
    public final VersionUserIdPreference preference;

    public VersionUserIdLongClickListener(VersionUserIdPreference versionUserIdPreference) {
        this.preference = versionUserIdPreference;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        VersionUserIdPreference versionUserIdPreference = this.preference;
        Intrinsics.checkNotNullParameter(versionUserIdPreference, "this$0");
        Integer num = versionUserIdPreference.getUserId();
        if (num != null) {
            int value = num.intValue();
            Context context = versionUserIdPreference.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Object systemService = androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class);
            // A missing clipboard service fails here with NullPointerException instead of at
            // setPrimaryClip.
            Intrinsics.checkNotNull(systemService);
            ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(context.getString(R.string.version_user_id_preference_clipboard_label), String.valueOf(value)));
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, R.string.version_user_id_preference_toast, 0).show();
            return true;
        }
        return false;
    }
}
