/*
 * Click handler that moves the owner's ExoPlayer 15000 milliseconds back from its current
 * position, never before 0.
 */
package player;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

public final class SeekBackClickListener implements View.OnClickListener {
    public final PlayerController owner;

    public SeekBackClickListener(PlayerController playerController) {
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
            // Jumps 15000 back, e.g. 10000 gives -5000, raised to 0; the clamp applies whether or
            // not the duration is known.
            long currentPosition = player.getCurrentPosition() - 15000;
            currentPosition = Math.max(currentPosition, 0L);
            player.seekTo(currentPosition);
        }
    }
}
