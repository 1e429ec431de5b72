/*
 * Abstract base for comment row bindings. It holds the bound Comment plus the avatar image and two
 * text views, and passes zero local fields to ViewDataBinding because the comment is set through
 * setComment, not observed.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.live.Comment;
import androidx.databinding.ViewDataBinding;

public abstract class CommentRowBinding extends ViewDataBinding {
    public static final int NONE;
    public Comment mComment;
    public final ImageView imageView;
    public final TextView authorView;
    public final TextView bodyView;

    static {
        NONE = 0;
    }

    public CommentRowBinding(Object _bindingComponent, View _root, ImageView ImageView, TextView AuthorView, TextView BodyView) {
        super(_bindingComponent, _root, 0);
        this.imageView = ImageView;
        this.authorView = AuthorView;
        this.bodyView = BodyView;
    }

    public abstract void setComment(Comment Comment);
}
