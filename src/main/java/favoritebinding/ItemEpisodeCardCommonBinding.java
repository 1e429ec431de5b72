/*
 * Gives the favorites list's episode card direct access to its card, panels, images and texts.
 * Binding writes nothing to them: executeBindings only clears the flag that invalidateAll sets to
 * 1, and hasPendingBindings reports that flag. The views are filled in by whatever code receives
 * this binding.
 */
package favoritebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.torvera.android.torvera_tv.R;

/**
 * An episode card of the favorites list (layout item_episode_card_common): the card, its two panels, three images and ten texts. No screen in the build sets a variable on it.
 */
public final class ItemEpisodeCardCommonBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the card's id is registered.
    sViewsWithIds.put(R.id.card, 16);
  }

  /**
   * The only value it takes is 1, set by invalidateAll and cleared by executeBindings.
   */
  public long mDirtyFlags;
  public final CardView cardView16;
  public final ConstraintLayout constraintLayout1;
  public final ConstraintLayout constraintLayout3;
  public final ImageView imageView8;
  public final ImageView imageView14;
  public final ImageView imageView7;
  public final TextView textView2;
  public final TextView textView5;
  public final TextView textView4;
  public final TextView textView6;
  public final TextView textView11;
  public final TextView textView13;
  public final TextView textView15;
  public final TextView textView9;
  public final TextView textView12;
  public final TextView textView10;


  /**
   * Each view argument is stored unchanged in the field of the same name, so the caller has to
   * pass them in this order.
   */
  public ItemEpisodeCardCommonBinding(Object bindingComponent, View root, CardView cardView16, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout3, ImageView imageView8, ImageView imageView14, ImageView imageView7, TextView textView2, TextView textView5, TextView textView4, TextView textView6, TextView textView11, TextView textView13, TextView textView15, TextView textView9, TextView textView12, TextView textView10) {
    // The 0 means no observable fields are tracked, so onFieldChange never has work to do.
    super(bindingComponent, root, 0);
    this.cardView16 = cardView16;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.imageView8 = imageView8;
    this.imageView14 = imageView14;
    this.imageView7 = imageView7;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView9 = textView9;
    this.textView12 = textView12;
    this.textView10 = textView10;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, so a layout variable set through this binding is never
    // applied.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No views are updated here; the pass only marks the binding as clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true only between invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting the flag before requestRebind lets hasPendingBindings report the pending pass.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observed field can change.
    return false;
  }
}
