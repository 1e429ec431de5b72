/*
 * Binds a Comment to a row made of an avatar image, a background layout and two text views. The
 * public constructor maps five views from the root, clears their tags and calls invalidateAll, so
 * the first pass binds everything. setComment, or setVariable with id 11, stores the comment and
 * sets flag 1. executeBindings updates every view when flag 1 or 2 is pending, and leaves all
 * strings null when no comment is set.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvera.android.torvera_tv.R;
import app.live.Comment;
import kotlin.NoWhenBranchMatchedException;

public final class CommentAvatarBinding extends CommentRowBinding {
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 2, the
     * full-rebind flag.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView1;

    public CommentAvatarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the root, with each view at its binding index;
        // the private constructor casts slots 2, 4 and 3 into the base class's image, author and
        // body views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CommentAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.imageView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.authorView.setTag(null);
        this.bodyView.setTag(null);
        // setRootTag stores this binding on the root view so the library can look it up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setComment(Comment Comment) {
        this.mComment = Comment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String bodyText;
        String body;
        String str;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment comment = this.mComment;

        long _dirty_state_invalid_comment_get = 3;
        // The three strings are read only when a rebind is pending and a comment is set; otherwise
        // they stay null and the views below fall back.
        if (((dirtyFlags & _dirty_state_invalid_comment_get) != 0) && (comment != null)) {
            str = comment.getUserIconUrl();
            body = comment.getUserName();
            bodyText = comment.getBody();
        } else {
            str = null;
            body = null;
            bodyText = null;
        }
        if ((dirtyFlags & _dirty_state_invalid_comment_get) != 0) {
            CommentAvatarBinding commentAvatarBinding = this;
            ImageView imageView = commentAvatarBinding.imageView;
            // A null or empty icon URL shows the placeholder drawable instead of loading through
            // Glide, so a row without a URL still gets an image.
            if (str != null && str.length() != 0) {
                Glide.with(imageView).load(str).circleCrop().into(imageView);
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.comment_avatar_placeholder));
            }
            View constraintLayout = commentAvatarBinding.mboundView1;
            int i;
            // A null comment leaves the background as it was. For a comment, USER and SYSTEM each
            // select their own drawable, and any other type throws NoWhenBranchMatchedException.
            if (comment != null) {
            switch (comment.getType()) {
                case USER:
                    i = R.drawable.bg_comment_user;
                    break;
                case SYSTEM:
                    i = R.drawable.bg_comment_system;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            constraintLayout.setBackground(ContextCompat.getDrawable(constraintLayout.getContext(), i));
            }
            TextViewBindingAdapter.setText(commentAvatarBinding.authorView, bodyText);
            TextView textView = commentAvatarBinding.bodyView;
            // Falls back to a placeholder when the user name is missing
            textView.setText(body == null || body.length() == 0 ? textView.getContext().getString(R.string.comment_user_name_default) : body);
        }
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            setComment((Comment) variable);
            return true;
        }
        return false;
    }
}
