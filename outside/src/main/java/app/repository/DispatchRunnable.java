/*
 * Runs one of four fixed actions on a stored target, chosen by kind, so one class can stand in for
 * several small Runnables. Kind 0 deletes old balloon episode rows, 1 runs and clears a pending
 * runnable, 2 calls j(2), and any other kind calls c().
 */
package app.repository;

import Gd.l;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target's type must match kind; otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                LiveDataRepositoryImpl liveDataRepositoryImpl = (LiveDataRepositoryImpl) this.target;
                l.f(liveDataRepositoryImpl, "this$0");
                // 604800000 ms is seven days
                liveDataRepositoryImpl.ecBalloonEpisodeDao.deleteOlderThan(System.currentTimeMillis() - 604800000);
                return;
            case 1:
                e.i_2.d_2 pendingRunnable = (e.i_2.d_2) this.target;
                l.f(pendingRunnable, "this$0");
                Runnable runnable = pendingRunnable.b;
                if (runnable != null) {
                    runnable.run();
                    // Clearing after running means each stored runnable runs once; a null field
                    // does nothing.
                    pendingRunnable.b = null;
                    return;
                }
                return;
            case 2:
                ((o9.s_2) this.target).j(2);
                return;
            default:
                ((com.google.android.exoplayer2.C_2) this.target).c();
                return;
        }
    }
}
