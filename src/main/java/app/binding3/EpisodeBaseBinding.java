/*
 * Base binding for an episode-digest item that shows a teacher thumbnail inside a frame. It holds
 * the digest variable and the two views, and the subclass decides how the digest reaches them.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest;

public abstract class EpisodeBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int NO_ID = 0;

  public EpisodeDigest digest;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ImageView thumbnail;

  public EpisodeBaseBinding(Object _bindingComponent, View _root, FrameLayout container,
      ImageView thumbnail) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.thumbnail = thumbnail;
  }

  public abstract void setDigest(@Nullable EpisodeDigest Digest);

  public static EpisodeBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The null argument means no custom DataBindingComponent is supplied. attachToRoot decides
    // whether the inflated view is added to root.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.item_archive_panels_episode_digest_teacher, root, attachToRoot, null);
  }
}
