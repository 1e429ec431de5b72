package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The steps of a binding's own constructor that the app's mappers take over (their decompiled
 * form inlines the constructors): mapping the tagged views, keeping the binding on its root and
 * linking an included layout's binding to its container. ViewDataBinding offers these to
 * subclasses and its own package only, so the mappers reach them here.
 */
public final class MapperBindings {
  private MapperBindings() {
  }

  public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View root) {
    binding.setRootTag(root);
  }

  /** A change inside the included layout then rebinds through its container. */
  public static void setContainedBinding(ViewDataBinding containing, ViewDataBinding included) {
    containing.setContainedBinding(included);
  }
}
