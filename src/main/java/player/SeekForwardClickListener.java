/*
 * Click handler that moves the owner's ExoPlayer 15000 milliseconds ahead, capped at the duration
 * when the duration is known.
 */
package player;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

public final class SeekForwardClickListener implements View.OnClickListener {
    public final PlayerController owner;

    public SeekForwardClickListener(PlayerController playerController) {
        this.owner = playerController;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayer player;
        PlayerController playerController = this.owner;
        Intrinsics.checkNotNullParameter(playerController, "this$0");
        // Read on each click; with no player set, the click does nothing.
        player = playerController.player;
        if (player != null) {
            long duration = player.getDuration();
            long currentPosition = player.getCurrentPosition() + 15000;
            // -9223372036854775807 marks an unknown duration.
            if (!(duration == -9223372036854775807L)) {
                // For example, at 50000 with a duration of 60000, the target 65000 is capped to
                // 60000; with an unknown duration it stays 65000.
                currentPosition = Math.min(currentPosition, duration);
            }
            player.seekTo(currentPosition);
        }
    }
}
