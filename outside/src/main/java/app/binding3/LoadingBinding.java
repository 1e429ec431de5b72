package app.binding3;

import android.view.View;

import app.binding2.TextBinding;

public final class LoadingBinding extends LoadingBaseBinding {
  public static final S1.g_2.d_2 sIncludes = new S1.g_2.d_2(3);
  public long dirtyFlags;

  static {
    String[] layouts = {"view_loading"};
    sIncludes.a(1, new int[]{2}, new int[]{2131624286}, layouts);
  }

  public LoadingBinding(Object _bindingComponent, View root, TextBinding loadingView) {
    super(_bindingComponent, root, loadingView);
  }

  @Override
  public final void K() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      // Text and visibility are set only on the full-rebind bit 0x2. A change reported through T()
      // sets 0x1, which skips this block.
      loadingView.setText(d.getResources().getString(2132017289));
      loadingView.setVisible(Boolean.TRUE);
    }
    // the included layout binds itself as well
    loadingView.L();
  }

  @Override
  public final void Q() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // Q() resets the included binding too, and O() also asks it for pending work, so the pair
    // rebinds together.
    loadingView.Q();
    V();
  }

  @Override
  public final boolean O() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (loadingView.O()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean T(Object object, int localFieldId, int fieldId) {
    boolean changed = false;
    // Only local id 0 is handled, and only its fieldId 0 marks the binding dirty.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }
}
