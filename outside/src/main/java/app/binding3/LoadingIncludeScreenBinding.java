package app.binding3;

import android.view.View;

import com.torvera.android.torvera_tv.R;

import app.binding2.TextBinding;

/**
 * Like LoadingStateScreenBinding, but the include uses slot 2 of 3 and full rebind is bit 0x4.
 */
public final class LoadingIncludeScreenBinding extends SingleIncludeBindingBase {

    public static final S1.g_2.d_2 sIncludes;

    static {
        sIncludes = new S1.g_2.d_2(3);
        String[] includedLayoutsTemp = {"view_loading"};
        sIncludes.a(1, new int[]{2}, new int[]{R.layout.view_loading}, includedLayoutsTemp);
    }

    public long mDirtyFlags;

    public LoadingIncludeScreenBinding(Object bindingComponent, View root, TextBinding contentLoadingLayout) {
        super(bindingComponent, root, contentLoadingLayout);
    }

    @Override
    public final void K() {
        String loadingMessage = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit 0x4 sets the message. Bit 0x1 from T only leads to the
        // include's L call.
        long dirtyFlagsTemp2 = dirtyFlags & 4;
        if (dirtyFlagsTemp2 != 0) {
            loadingMessage = d.getResources().getString(2132017289);
            loadingInclude.setText(loadingMessage);
            loadingInclude.setVisible(true);
        }
        loadingInclude.L();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work makes this binding report pending too.
        if (loadingInclude.O()) {
            return true;
        }
        return false;
    }

    @Override
    public final void Q() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // A full rebind here also requests a full rebind of the include.
        loadingInclude.Q();
        V();
    }

    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void Y(androidx.lifecycle.x_2 lifecycleOwner) {
        // The lifecycle owner is passed down to the include as well.
        super.Y(lifecycleOwner);
        loadingInclude.Y(lifecycleOwner);
    }
}
