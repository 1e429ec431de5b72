package r5;

import app.binding.LayoutBindingBase;

import android.view.View;

/**
 * LayoutBindingBase subclass with nothing to bind. A single dirty bit is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings.
 */
public final class PlaceholderBindingImpl extends LayoutBindingBase {
  public PlaceholderBindingImpl(int _localFieldCount, View _root, Object component) {
    super(_localFieldCount, _root, component);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, final Object object, int fieldId) {
    // No observed fields exist, so every change notification is ignored.
    return false;
  }

  /**
   * Starts at zero, so nothing is pending until invalidateAll is called.
   */
  public long dirtyFlags;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
