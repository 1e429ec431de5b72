/*
 * Abstract base for a binding that exposes two image views and a StampViewData model. It registers
 * no observable local fields. A concrete subclass's setViewModel stores the model and schedules
 * the views to be rebound from it.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;

import app.live.stamp.StampViewData;

public abstract class ImagePairBinding extends ViewDataBinding {

    // region Binding Creation
    public ImagePairBinding(Object component, View root, final ImageView imageOne,
            final ImageView imageTwo) {

        super(component, root, 0);
        this.mImageOne = imageOne;
        this.mImageTwo = imageTwo;
    }

    public static final int sNoLayoutId = 0;
    // endregion
    public final ImageView mImageOne;
    public final ImageView mImageTwo;

    public StampViewData mViewModel;

    public StampViewData getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(StampViewData model);
}
