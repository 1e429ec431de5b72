/*
 * Click listener that passes the StampViewData fixed at construction to the onClickStamp function,
 * so each instance serves one stamp. The function's return value is ignored.
 */
package app.live.stamp;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class StampClickListener implements View.OnClickListener {
    public final Function1 onClickStamp;
    public final StampViewData stamp;

    public StampClickListener(Function1 onClickStamp, StampViewData stamp) {
        this.onClickStamp = onClickStamp;
        this.stamp = stamp;
    }

    @Override
    public final void onClick(View view) {
        Function1 onClickStamp = this.onClickStamp;
        StampViewData stamp = this.stamp;
        onClickStamp.invoke(stamp);
    }
}
