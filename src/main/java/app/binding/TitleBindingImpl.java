/*
 * Writes a TitleSubtitle's title and subtitle into two text views. setDetail stores the object,
 * marks bit 1 and requests a rebind; invalidateAll marks bit 2; executeBindings writes both views
 * when either bit is set. Nothing is observed, so a later change inside the same TitleSubtitle
 * appears only after setDetail or invalidateAll runs again.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.model.TitleSubtitle;

public final class TitleBindingImpl extends AbstractTitleBinding {
    // Bit set of pending binding changes
    public long dirtyFlags;

    @Override
    public final void setDetail(TitleSubtitle detail) {
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 38 is the variable id that setVariable routes to setDetail.
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String subtitle;
        String title;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleSubtitle detail = this.detail;
        long changed = dirty & 3;
        // A null detail writes null to both views, replacing any earlier text.
        if (changed == 0 || detail == null) {
            subtitle = null;
            title = null;
        } else {
            subtitle = detail.subtitle;
            title = detail.title;
        }
        // When neither bit is set, nothing is written and the views keep their current text.
        if (changed != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TitleBindingImpl(Object obj, View view, TextView titleView, TextView subtitleView) {
        super(obj, view, titleView, subtitleView);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 38) {
            setDetail((TitleSubtitle) variable);
            return true;
        }
        return false;
    }
}
