package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTitleBinding extends ViewDataBinding {
    public String mTitle;
    public final TextView mTitleView;

    public abstract void setTitle(final String p0);
    
    public AbstractTitleBinding(final Object o, final View view, final TextView mTitleView) {
        // Zero matches TitleBinding.onFieldChange, which handles no ids and always returns false.
        super(o, view, 0);
        this.mTitleView = mTitleView;
    }
}
