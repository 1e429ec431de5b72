/*
 * Tracks whether a lifecycle owner is started: ON_START sets the listener's isForeground flag to
 * true and ON_STOP sets it to false. Every other event leaves the flag as it is.
 */
package app.player.lifecycle;

import androidx.lifecycle.n_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

public final class ForegroundObserver implements v_2 {
    public final NeutralButtonListener listener;

    public ForegroundObserver(NeutralButtonListener neutralButtonListener) {
        this.listener = neutralButtonListener;
    }

    @Override // androidx.lifecycle.v_2
    public final void g(x_2 source, n_2.a_2 event) {
        if (event == n_2.a_2.ON_START) {
            this.listener.isForeground = true;
        } else if (event == n_2.a_2.ON_STOP) {
            this.listener.isForeground = false;
        }
    }
}
