/*
 * Abstract binding base for a program row with a thumbnail and two text views. The program
 * variable sits in a public field, and a subclass binds it through setProgram. inflate builds the
 * item_archive_panels_gold_archived_programs layout with no binding component.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvera.android.torvera_tv.core.data.model.Program;

public abstract class ProgramItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final ImageView thumbnail;

    public final TextView title;

    public final TextView subtitle;

    public Program program;

    public ProgramItemBinding(java.lang.Object component, View root, ImageView thumbnail, TextView title, TextView subtitle) {
        // No local observable fields are registered, so the Program is not watched for field
        // changes.
        super(component, root, 0);

        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static ProgramItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.item_archive_panels_gold_archived_programs, root, attachToRoot, null);
    }

    public abstract void setProgram(Program program);
}
