/*
 * Click handler that toggles play and pause on the owner's current player through ExoPlayer's
 * Util.handlePlayPauseButtonAction.
 */
package player;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.exoplayer2.util.Util;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final PlayerController owner;

    public PlayPauseClickListener(PlayerController playerController) {
        this.owner = playerController;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.Player player;
        PlayerController playerController = this.owner;
        Intrinsics.checkNotNullParameter(playerController, "this$0");
        // Read on each click, so a player that is set or cleared on the owner later is picked up.
        player = playerController.player;
        // Clicks are ignored while no player is set; otherwise it plays or pauses.
        if (player != null) {
            Util.handlePlayPauseButtonAction(player);
        }
    }
}
