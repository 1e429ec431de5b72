package r5;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Abstract binding with one imageUrl variable. Its constructor takes the field count first and
 * passes it last to ViewDataBinding.
 */
public abstract class TitleImageBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;

  static {
    DEFAULT_FLAG = 0;
  }

  public TitleImageBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * Written by setImageUrl and read by the implementation's executeBindings.
   */
  public String imageUrl;
}
