package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewBindingsKt;

import com.torvera.android.torvera_tv.core.data.model.Program;
import com.torvera.android.torvera_tv.core.data.model.Teacher;

import java.util.List;

/**
 * Shows a program's full title together with its first teacher's image and name.
 */
public final class ProgramTeacherBinding extends ProgramItemBinding {

    public static final android.util.SparseIntArray viewIndices;

    public long dirtyFlags;

    public ProgramTeacherBinding(java.lang.Object component, View root, ImageView thumbnail, TextView title, TextView subtitle) {
        super(component, root, thumbnail, title, subtitle);
    }

    @Override
    public final void K() {
        long dirtyFlags;
        synchronized (this)  {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Program program = this.program;
        // Bit 1 comes from setProgram and bit 2 from Q(). Either one rebinds all three views.
        long bindingFlags = dirtyFlags & ((long) 3);

        java.lang.String profileImageUrl = null;
        java.lang.String name = null;
        java.lang.String fullTitle = null;

        if (bindingFlags != ((long) 0)) {

            List teachers = null;

            if (program != null) {
                teachers = program.teachers;
                fullTitle = program.fullTitle;
            }

            Teacher teacher = null;

            // Only the first teacher is shown. A null or empty list, or a null program, leaves the
            // image URL and the name null.
            if (teachers != null) {
                int teacherCount = teachers.size();
                if (teacherCount > 0) {
                    teacher = (Teacher) teachers.get(0);
                }
            }

            if (teacher != null) {
                profileImageUrl = teacher.profileImageUrl;
                name = teacher.name;
            }
        }

        if (bindingFlags != ((long) 0)) {
            // No placeholder image is passed here.
            ViewBindingsKt.loadImage(this.thumbnail, profileImageUrl, null);
            T1.c_2.a(this.title, fullTitle);
            T1.c_2.a(this.subtitle, name);
        }
    }

    @Override
    public final boolean O() {

        boolean pending = false;
        synchronized (this)  {
            if (this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void Q() {
        synchronized (this)  {
            // Assigning 2 drops any pending bit 1, but K() treats both bits alike, so the program
            // is still bound.
            this.dirtyFlags = 2L;
        }

        V();
    }

    @Override
    public final boolean T(java.lang.Object component, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void setProgram(Program program) {
        // program is written before bit 1 is set under the lock, so a K() that sees the flag also
        // sees this value.
        this.program = program;
        synchronized (this)  {
            dirtyFlags |= ((long) 1);
        }

        F(54);
        V();
    }

    static {
        SparseIntArray sparse = new android.util.SparseIntArray();
        sparse.put(R.id.thumbnail, 4);
        sparse.put(R.id.title, 5);

        viewIndices = sparse;
    }
}
