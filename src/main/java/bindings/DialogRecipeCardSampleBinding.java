/*
 * A data-binding class with no variables and no bound views, whose only state is the dirty flag.
 * invalidateAll marks the flag and asks for a rebind. executeBindings then just clears the flag,
 * so hasPendingBindings turns false again.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.torvera.android.torvera_tv.R;

/**
 * The binding of layout dialog_recipe_card_sample (the sample recipe card dialog), as the app's mapper builds it. No screen sets a variable on it.
 */
public final class DialogRecipeCardSampleBinding extends ViewDataBinding {
  /**
   * Empty, so no view of the layout is mapped by id into a slot.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  public long mDirtyFlags;


  /**
   * Passes localFieldCount straight through; the base constructor takes the three arguments in a
   * different order than this one.
   */
  public DialogRecipeCardSampleBinding(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false: there is no variable, so every id is refused.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
