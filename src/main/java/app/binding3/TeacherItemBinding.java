/*
 * Binds one teacher row. setTeacher stores the Teacher, sets dirty bit 1 and requests a rebind.
 * Under mask 3, executeBindings loads the icon URL into the avatar with a progress loader and
 * writes the name and introduction into the two text views; a null teacher sends null to all
 * three. The only constructor passes the views straight to the base class and neither maps
 * bindings nor calls invalidateAll. So dirtyFlags starts at 0 and nothing is pending until
 * setTeacher or invalidateAll runs.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvera.android.torvera_tv.core.data.model.Teacher;

import app.ui.ViewBindingsKt;

public final class TeacherItemBinding extends AbstractTeacherBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void setTeacher(Teacher teacher) {
        this.teacher = teacher;
        synchronized (this) {
            // Bit 1 and invalidateAll's bit 2 both fall in mask 3.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object referrer, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change made during the bind causes
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Teacher mTeacher = this.teacher;
        String iconImageUrl = null;
        String name = null;
        String introduction = null;
        if ((dirtyFlags & 3) != 0 && mTeacher != null) {
            iconImageUrl = mTeacher.getIconImageUrl();
            name = mTeacher.getName();
            introduction = mTeacher.getIntroduction();
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingsKt.loadImageWithProgress(this.avatarImage, iconImageUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, introduction);
        }
    }

    /**
     * Only stores the views; no tags are reset here and no first bind is scheduled.
     */
    public TeacherItemBinding(Object component, View root, ImageView avatarImage, TextView nameText, TextView descriptionText) {
        super(component, root, avatarImage, nameText, descriptionText);
    }

    static {
        VIEW_IDS.put(2131427836, 4);
        VIEW_IDS.put(2131427837, 5);
        VIEW_IDS.put(2131427838, 6);
        VIEW_IDS.put(2131427834, 7);
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 63 matches the id setTeacher notifies.
        if (variableId == 63) {
            setTeacher((Teacher) variable);
            return true;
        }
        return false;
    }
}
