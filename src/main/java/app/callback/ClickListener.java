package app.callback;

import android.view.View;

import app.ui.listener.IndexedClickListener;

/**
 * The click listener of the edit-profile binding (LoadingRetryBinding) under the name it uses: an
 * IndexedClickListener that hands the click's id to the binding's handleClick.
 */
public final class ClickListener implements View.OnClickListener {
    private final IndexedClickListener listener;

    public ClickListener(ClickHandler handler, int id) {
        this.listener = new IndexedClickListener(handler::handleClick, id);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    public interface ClickHandler {
        void handleClick(int id);
    }
}
