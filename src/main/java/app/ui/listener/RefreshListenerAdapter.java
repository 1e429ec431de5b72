package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListenerAdapter implements SwipeRefreshLayout.OnRefreshListener {

    public final RefreshCallback callback;

    public RefreshListenerAdapter(RefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call to onRefresh() makes exactly one refresh() call, with no debouncing.
     */
    @Override
    public final void onRefresh() {
        callback.refresh();
    }

    public interface RefreshCallback {
        void refresh();
    }
}
