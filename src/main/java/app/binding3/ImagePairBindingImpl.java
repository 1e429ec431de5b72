/*
 * Binds one StampViewData to a two-image tile. The constructor maps the three views, and
 * executeBindings reads the model to set the first image's visibility from the locked flag, load
 * the thumbnail URL into the second image, pick a background, and make the root clickable and the
 * thumbnail fully opaque only when the model allows tapping. Bit 0x1 marks a new model and 0x2 a
 * full invalidation. Either bit makes executeBindings rewrite every view together.
 */
package app.binding3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.live.StampType;
import app.live.stamp.StampViewData;
import app.ui.ViewBindingsKt;

public final class ImagePairBindingImpl extends ImagePairBinding {

    // region Binding Creation
    public ImagePairBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings collects 3 views: index 0 is the root layout, index 1 becomes mImageTwo and
        // index 2 becomes mImageOne.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, null));
    }

    private ImagePairBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, ((ImageView) (objects[2])), ((ImageView) (objects[1])));
        // invalidateAll below overwrites this with 0x2, which still makes the first
        // executeBindings pass refresh every view.
        mDirtyFlags = -1L;
        // The layout put tags on these views so they could be found during mapping; they are
        // cleared once the views are held in fields.
        this.mImageOne.setTag(null);
        this.mImageTwo.setTag(null);
        mRoot = ((ConstraintLayout) (objects[0]));
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    public final ConstraintLayout mRoot;
    public long mDirtyFlags;

    @Override public final void executeBindings() {

        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setViewModel that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        StampViewData model = mViewModel;

        long modelFlags = dirtyFlags & 0x3L;
        float intValue;
        boolean modelIsLocked = false;
        boolean modelCanTap = false;
        boolean modelCanTap1;
        Drawable modelBackgroundDrawable;
        String modelThumbnailImageUrl;

        if (modelFlags != 0) {

            // With a null model, canTap and locked stay false and the background and thumbnail URL
            // are null. The root then ends up unclickable and the thumbnail at alpha 0.4.
            if (model != null) {
                Context context = getRoot().getContext();
                // continuous GM stamps get their own background, others the theme's ripple
                if (model.getType() == StampType.CONTINUOUS_GM_STAMPS) {
                    modelBackgroundDrawable = AppCompatResources.getDrawable(context, 2131231129);
                } else {
                    TypedValue value = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
                    modelBackgroundDrawable = AppCompatResources.getDrawable(context, value.resourceId);
                }
                modelCanTap = model.getCanTap();
                modelThumbnailImageUrl = model.getThumbnailImageUrl();
                modelIsLocked = model.isLocked();
            } else {
                modelBackgroundDrawable = null;
                modelThumbnailImageUrl = null;
            }
            if (modelFlags != 0) {
                if (modelCanTap) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: canTap true gives alpha 1.0 and a clickable, focusable root; canTap false
            // dims the thumbnail to 0.4 and leaves the root neither clickable nor focusable.
            if (modelCanTap) {
                intValue = 1F;
            } else {
                intValue = 0.4F;
            }
            modelCanTap1 = modelCanTap;
        } else {
            intValue = 0F;
            modelCanTap1 = false;
            modelBackgroundDrawable = null;
            modelThumbnailImageUrl = null;
        }
        // A new model (0x1) and invalidateAll (0x2) both fall in mask 0x3, so all five view
        // updates run together; there are no finer per-property bits.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.setVisibleIfTrue(this.mImageOne, modelIsLocked);
            ViewBindingsKt.loadImage(this.mImageTwo, modelThumbnailImageUrl, null);
            this.mRoot.setBackground(modelBackgroundDrawable);
            this.mRoot.setClickable(modelCanTap1);
            this.mRoot.setFocusable(modelCanTap1);

            // View.setAlpha exists only from API 11, which is why the call is guarded.
            if (getBuildSdkInt() >= 11) {
                this.mImageTwo.setAlpha(intValue);
            }
        }
    }

    @Override public final boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override public final void invalidateAll() {

        synchronized (this) {
            // Plain assignment leaves only 0x2 pending. That is enough, because executeBindings
            // treats any bit of 0x3 the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override public final boolean setVariable(int variableId, Object variable) {
        // 59 is the model's variable id, the same id setViewModel notifies. Any other id is
        // rejected by returning false.
        if (variableId == 59) {
            setViewModel((StampViewData) variable);
            return true;
        }
        return false;
    }

    @Override public final void setViewModel(StampViewData model) {

        // The model is stored before the dirty bit is set, so the pass requested below reads this
        // model.
        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

}
