/*
 * Click listener whose kind sets the value's expected type. Kind 0 passes the stored value to the
 * callback as a Program, and any other kind passes it as a ShopItem.Product.
 */
package app.ui.click;

import android.view.View;

import com.torvera.android.torvera_tv.core.data.model.Program;

import app.shop.ShopItem;

import kotlin.jvm.functions.Function1;

public final class ProgramClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final Object value;

    public ProgramClickListener(int kind, Function1 callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The cast checks the type only at click time, so a value that doesn't match kind
                // throws ClassCastException.
                callback.invoke((Program) value);
                return;
            default:
                callback.invoke((ShopItem.Product) value);
        }
    }
}
