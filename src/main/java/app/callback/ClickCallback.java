package app.callback;

import android.view.View;

/** A binding's click listener: it hands the click to the binding that created it. */
public final class ClickCallback implements View.OnClickListener {
    public final Listener listener;

    public ClickCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    /** The binding side; a binding that declares no click expression leaves the click alone. */
    public interface Listener {
        default void onClick(View view) {
        }
    }
}
