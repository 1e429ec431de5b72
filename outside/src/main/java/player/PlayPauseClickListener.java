package player;

import Gd.l;

import android.view.View;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final PlayerController owner;

    public PlayPauseClickListener(PlayerController playerController) {
        this.owner = playerController;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.d_2 player;
        PlayerController playerController = this.owner;
        l.f(playerController, "this$0");
        player = playerController.player;
        // Clicks are ignored while no player is set; otherwise g() is called on it.
        if (player != null) {
            player.g();
        }
    }
}
