/*
 * Click handler whose action depends on kind. Kind 0 runs a stored no-argument function. Any other
 * kind treats the target as a settings row holder of the player control view and acts on the row's
 * adapter position.
 */
package app.ui.click;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast inside each case, so a kind that doesn't match its target fails with
        // ClassCastException on the first click rather than at construction.
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            default: {
                StyledPlayerControlView.SettingViewHolder holder = (StyledPlayerControlView.SettingViewHolder) target;
                int position = holder.getBindingAdapterPosition();
                StyledPlayerControlView controlView = holder.this$0;
                // Row 0 opens the playback-speed list and row 1 the audio-track list. Any other
                // position closes the settings window, including an unbound holder, which
                // RecyclerView reports as -1.
                if (position == 0) {
                    controlView.displaySettingsWindow(controlView.playbackSpeedAdapter);
                } else if (position == 1) {
                    controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter);
                } else {
                    controlView.settingsWindow.dismiss();
                }
            }
        }
    }
}
