/*
 * Base binding for one teacher row: an avatar image, a name and a bio text, plus the Teacher that
 * subclasses store through setTeacher. No observable fields are mapped.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvera.android.torvera_tv.core.data.model.Teacher;

public abstract class AbstractTeacherBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView bioText;
    public Teacher teacher;
    public static final int DEFAULT_STATE = 0;

    public abstract void setTeacher(Teacher teacher);

    /**
     * The descriptionText argument is kept as bioText, the view that TeacherItemBinding fills with
     * the teacher's introduction.
     */
    public AbstractTeacherBinding(Object _localFieldCount, View _root, ImageView avatarImage, TextView nameText, TextView descriptionText) {
        super(_localFieldCount, _root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.bioText = descriptionText;
    }
}
