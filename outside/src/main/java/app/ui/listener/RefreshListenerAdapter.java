package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListenerAdapter implements SwipeRefreshLayout.f_2 {

    public final RefreshCallback callback;

    public RefreshListenerAdapter(RefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call to a() makes exactly one refresh() call, with no debouncing.
     */
    @Override
    public final void a() {
        callback.refresh();
    }

    public interface RefreshCallback {
        void refresh();
    }
}
