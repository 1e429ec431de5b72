package app.binding3;

import android.view.View;
import android.widget.ImageView;

import app.live.stamp.StampViewData;

/**
 * Holds the lock badge and the thumbnail of one stamp. The implementation passes view slot 2 as
 * mImageOne and slot 1 as mImageTwo.
 */
public abstract class ImagePairBinding extends S1.g_2 {

    // region Binding Creation
    public ImagePairBinding(Object component, View root, final ImageView imageOne,
            final ImageView imageTwo) {

        super(0, root, component);
        this.mImageOne = imageOne;
        this.mImageTwo = imageTwo;
    }

    public static final int sNoLayoutId = 0;
    // endregion
    public final ImageView mImageOne;
    public final ImageView mImageTwo;

    public StampViewData mViewModel;

    public abstract void setViewModel(StampViewData model);
}
