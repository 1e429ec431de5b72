/*
 * Forwards a view click to a callback with the position fixed at construction, so each item needs
 * its own listener; the clicked view itself is not passed on.
 */
package app.ui.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final OnItemClickCallback callback;
    public final int position;

    public IndexedClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        callback.onItemClick(position);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position);
    }
}
