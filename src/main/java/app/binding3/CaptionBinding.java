/*
 * Abstract base for data binding a caption layout. It holds the bound TextView and the current
 * LiveStamp, and leaves the setter to subclasses such as CaptionTextBinding.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import app.live.LiveStamp;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {
    public static final int NONE;
    public LiveStamp mCaption;
    public final TextView captionView;

    static {
        NONE = 0;
    }

    public CaptionBinding(Object _bindingComponent, View _root, TextView CaptionView) {
        super(_bindingComponent, _root, 0);
        this.captionView = CaptionView;
    }

    public abstract void setCaption(LiveStamp Caption);
}
