package r5;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Loads an image URL into an ImageView. setImageUrl, or setVariable with id 27, stores the URL,
 * sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, and executeBindings calls
 * loadImage whenever either bit was set.
 */
public final class TitleImageBindingImpl extends TitleImageBinding  {

  /**
   * Starts at -1, but the constructor's invalidateAll call replaces it with 0x2.
   */
  public  long dirtyFlags = -1L;

  @NonNull
  public final ImageView imageView;

  public TitleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots with no include or id tables: slot 0 is the root layout and slot 1 is the image
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private TitleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so only explicit setters trigger rebinding.
    super(0, root, bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.imageView = (android.widget.ImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 27) {
      setImageUrl((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String imageUrl = this.imageUrl;

    // 0x3 covers both bits. The first pass after construction (flags 0x2) loads whatever imageUrl
    // holds, which is null if setImageUrl has not been called.
    if ((dirtyFlags & 0x3L) != 0) {
      app.ui.ViewBindingsKt.loadImage(this.imageView, imageUrl, null);
    }
  }
}
