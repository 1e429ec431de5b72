package app.binding3;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTitleBinding extends S1.g_2 {
    public String mTitle;
    public final TextView mTitleView;

    public abstract void setTitle(final String p0);
    
    public AbstractTitleBinding(final Object o, final View view, final TextView mTitleView) {
        // Zero matches TitleBinding.T, which handles no ids and always returns false.
        super(0, view, o);
        this.mTitleView = mTitleView;
    }
}
