package app.binding3;

import android.view.View;

import app.binding2.TextBinding;

/**
 * Shows the now-loading text through the nested TextBinding and reports that binding's pending
 * state as its own.
 */
public final class LoadingViewBinding extends OverlayBaseBinding {

    public static final S1.g_2.d_2 includedLayouts;

    public long dirtyFlags;

    public LoadingViewBinding(java.lang.Object component, View root, TextBinding textBinding) {
        super(component, root, textBinding);
    }

    @Override
    public final void K() {
        long dirtyFlags;

        synchronized (this)  {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2, set by Q(), pushes the text and visibility. Bit 1 from T() skips them, but
        // viewModel.L() runs on every pass.
        if ((dirtyFlags & 2L) != ((long) 0)) {
            viewModel.setText(this.d.getResources().getString(R.string.now_loading));
            viewModel.setVisible(Boolean.TRUE);
        }
        viewModel.L();
    }

    @Override
    public final boolean O() {
        boolean pending = true;

        synchronized (this)  {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending when either this binding or the nested viewModel has flags set.
        if (!viewModel.O()) {
            pending = false;
        }

        return pending;
    }

    @Override
    public final void Q() {
        synchronized (this)  {
            this.dirtyFlags = 2L;
        }

        // The nested binding is reset along with this one, before V().
        viewModel.Q();
        V();
    }

    @Override
    public final boolean T(java.lang.Object component, int index, int fieldId) {
        boolean changed = false;

        if (index != 0) {
            return false;
        }

        // At index 0, component must be a TextBinding, because the cast runs before fieldId is
        // checked.
        TextBinding textBinding = (TextBinding) component;
        if (fieldId == 0) {
            changed = true;

            synchronized (this)  {
                this.dirtyFlags |= ((long) 1);
            }
        }

        return changed;
    }
    static {
        S1.g_2.d_2 layouts = new S1.g_2.d_2(3);

        String[] virtualPaths = new String[1];
        int[] virtualProperties = new int[1];
        int[] virtualPropertyCodes = new int[1];

        int codeRef = 2;

        virtualPaths[0] = "view_loading";
        virtualProperties[0] = codeRef;

        virtualPropertyCodes[0] = R.layout.view_loading;

        layouts.a(1, virtualProperties, virtualPropertyCodes, virtualPaths);

        includedLayouts = layouts;
    }
}
