/*
 * Loads the teacher icon of an episode digest into a thumbnail, with a placeholder while it loads.
 * setDigest() stores the digest and raises 0x1, and invalidateAll() sets 0x2. executeBindings()
 * clears the flags under the lock and reloads the image when either bit is set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest;
import com.torvera.android.torvera_tv.core.data.model.Teacher;

import app.compat.ContextUtils;
import app.ui.ViewBindingsKt;

public final class EpisodeThumbnailBinding extends EpisodeBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;

  static {
    // Maps one view id to binding slot 2. No field here holds that view.
    viewIds.put(2131427785, 2);
  }

  public EpisodeThumbnailBinding(Object _bindingComponent, View root, FrameLayout container,
      ImageView thumbnail) {
    super(_bindingComponent, root, container, thumbnail);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setDigest(@Nullable EpisodeDigest Digest) {
    this.digest = Digest;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Id 20 is also the one setVariable() accepts.
    notifyPropertyChanged(20);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EpisodeDigest digest = this.digest;
    String digestTeacherIconImageUrl = null;
    Teacher digestTeacher = null;

    // Each step is null-guarded. A null digest and a digest with no teacher both leave the URL
    // null, and the load still runs with that null URL.
    if ((dirtyFlags & 0x3L) != 0) {
      if (digest != null) {
        digestTeacher = digest.getTeacher();
      }
      if (digestTeacher != null) {
        digestTeacherIconImageUrl = digestTeacher.getIconImageUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The placeholder drawable is looked up from the thumbnail's own context on every rebind.
      // The last argument is passed as null.
      ViewBindingsKt.loadImageWithProgress(this.thumbnail, digestTeacherIconImageUrl,
          ContextUtils.getDrawable(this.thumbnail.getContext(), 2131230909), null);
    }
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 20) {
            setDigest((EpisodeDigest) variable);
            return true;
        }
        return false;
    }
}
