/*
 * Runnable whose action depends on kind. Kind 0 runs a WorkQueue work item, kind 1 passes a
 * ScheduledTask to ScheduledTask.execute, and every other value invokes the target as a
 * no-argument function. A target whose type doesn't match its kind makes run throw
 * ClassCastException.
 */
package app.ui.tasks2;

import functions.Function0;
import scheduling.ScheduledTask;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((WorkQueue.WorkItem) target).run();
                return;
            case 1:
                ScheduledTask.execute((ScheduledTask) target);
                return;
            default:
                ((Function0) target).invoke();
        }
    }
}
