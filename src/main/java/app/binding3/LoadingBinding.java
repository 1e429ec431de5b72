package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.binding2.TextBinding;

public final class LoadingBinding extends LoadingBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  public long dirtyFlags;

  static {
    String[] layouts = {"view_loading"};
    sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{2131624286});
  }

  public LoadingBinding(Object _bindingComponent, View root, TextBinding loadingView) {
    super(_bindingComponent, root, loadingView);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      // Text and visibility are set only on the full-rebind bit 0x2. A change reported through onFieldChange()
      // sets 0x1, which skips this block.
      loadingView.setText(getRoot().getResources().getString(2132017289));
      loadingView.setVisible(Boolean.TRUE);
    }
    // the included layout binds itself as well
    executeBindingsOn(loadingView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // invalidateAll() resets the included binding too, and hasPendingBindings() also asks it for pending work, so the pair
    // rebinds together.
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
