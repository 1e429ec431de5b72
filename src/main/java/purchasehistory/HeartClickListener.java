/*
 * Serves two unrelated views, chosen by kind. Kind 0 reports a receipt's id and order code to a
 * callback. Every other kind drives a heart button's tap counting. Receiver and arg mean different
 * things per kind, so the constructor arguments must match the kind passed.
 */
package purchasehistory;

import android.view.View;

import app.live.EcReceipt;

import com.torvera.android.torvera_tv.ui.live.heart.HeartButton;
import com.torvera.android.torvera_tv.ui.live.heart.SendHeartCountTask;

import java.util.Timer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HeartClickListener implements View.OnClickListener {

    public final int kind;
    public final Object receiver;
    public final Object arg;

    public HeartClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.arg = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.arg;
                Intrinsics.checkNotNullParameter(function2, "$onClickReceipt");
                EcReceipt ecReceipt = (EcReceipt) this.receiver;
                // A null receipt makes the click a no-op, and the callback is not invoked.
                if (ecReceipt != null) {
                    function2.invoke(ecReceipt.getId(), ecReceipt.getOrderCode());
                    return;
                }
                return;
            default:
                HeartButton heartButton = (HeartButton) this.arg;
                Intrinsics.checkNotNullParameter(heartButton, "this$0");
                View.OnClickListener onClickListener = (View.OnClickListener) this.receiver;
                if (onClickListener != null) {
                    onClickListener.onClick(heartButton);
                }
                // A new Timer runs SendHeartCountTask once after 1000 ms, and only when no task is
                // stored; while resetTask is set, taps only bump the count.
                if (heartButton.resetTask == null) {
                    Timer timer = new Timer();
                    SendHeartCountTask task = new SendHeartCountTask(heartButton);
                    timer.schedule(task, 1000L);
                    heartButton.resetTask = task;
                }
                int count = heartButton.pendingCount;
                // The count is capped at 10: a tap at 9 makes it 10, and a tap at 10 leaves it at
                // 10.
                if (count < 10) {
                    heartButton.pendingCount = count + 1;
                    return;
                }
                return;
        }
    }
}
