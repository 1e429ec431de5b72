/*
 * Binds a Program into the row: the full title goes to title, and the first teacher's name and
 * profile image go to subtitle and thumbnail. setProgram() and setVariable(54) set bit 1, and
 * invalidateAll() sets bit 2. executeBindings() reads either bit under the lock and then updates
 * all three views together.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewBindingsKt;
import com.torvera.android.torvera_tv.R;

import com.torvera.android.torvera_tv.core.data.model.Program;
import com.torvera.android.torvera_tv.core.data.model.Teacher;

import java.util.List;

public final class ProgramTeacherBinding extends ProgramItemBinding {

    public static final android.util.SparseIntArray viewIndices;

    public long dirtyFlags;

    public ProgramTeacherBinding(java.lang.Object component, View root, ImageView thumbnail, TextView title, TextView subtitle) {
        super(component, root, thumbnail, title, subtitle);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this)  {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Program program = this.program;
        // Bits 1 and 2 are handled alike, so a program change and a full invalidation produce the
        // same pass.
        long bindingFlags = dirtyFlags & ((long) 3);

        java.lang.String profileImageUrl = null;
        java.lang.String name = null;
        java.lang.String fullTitle = null;

        if (bindingFlags != ((long) 0)) {

            List teachers = null;

            if (program != null) {
                teachers = program.getTeachers();
                fullTitle = program.getFullTitle();
            }

            Teacher teacher = null;

            // Only the first teacher is used, and a null or empty list leaves the image URL and
            // name null; for example, teachers [A, B] put A's name in subtitle.
            if (teachers != null) {
                int teacherCount = teachers.size();
                if (teacherCount > 0) {
                    teacher = (Teacher) teachers.get(0);
                }
            }

            if (teacher != null) {
                profileImageUrl = teacher.getProfileImageUrl();
                name = teacher.getName();
            }
        }

        // With a null program all three views still receive values, all of them null, rather than
        // being skipped.
        if (bindingFlags != ((long) 0)) {
            ViewBindingsKt.loadImage(this.thumbnail, profileImageUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, fullTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        boolean pending = false;
        synchronized (this)  {
            if (this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this)  {
            // Assigning 2 replaces a pending bit 1, and the program is still rebound because
            // executeBindings() masks both bits.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, java.lang.Object component, int fieldId) {
        // No observable local fields exist, so nothing reports a change.
        return false;
    }

    @Override
    public final void setProgram(Program program) {
        // The field is written before the flag is set, so a pass that sees bit 1 reads this
        // program.
        this.program = program;
        synchronized (this)  {
            dirtyFlags |= ((long) 1);
        }

        // 54 is the same id that setVariable() accepts.
        notifyPropertyChanged(54);
        requestRebind();
    }

    static {
        SparseIntArray sparse = new android.util.SparseIntArray();
        // These two views are found by id and go to slots 4 and 5 of the mapped view array.
        sparse.put(R.id.thumbnail, 4);
        sparse.put(R.id.title, 5);

        viewIndices = sparse;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 54) {
            setProgram((Program) variable);
            return true;
        }
        return false;
    }
}
