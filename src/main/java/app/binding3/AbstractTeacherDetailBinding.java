/*
 * Base binding for the teacher detail screen: a teacher RecyclerView inside a SwipeRefreshLayout,
 * a toolbar and an included retry panel. It also holds the view model and activity, which
 * subclasses store through the two abstract setters.
 */
package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvera.android.torvera_tv.feature.teacher.TeacherDetailActivity;
import com.torvera.android.torvera_tv.feature.teacher.TeacherDetailViewModel;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;

public abstract class AbstractTeacherDetailBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView teacherList;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;
    public final ButtonTextBinding panel;
    public TeacherDetailViewModel viewModel;
    public TeacherDetailActivity activity;

    public abstract void setViewModel(TeacherDetailViewModel teacherDetailViewModel);

    public abstract void setActivity(TeacherDetailActivity teacherDetailActivity);

    public AbstractTeacherDetailBinding(Object localFieldCount, View view, RecyclerView teacherList, SwipeRefreshLayout refreshLayout, MaterialToolbar materialToolbar, ButtonTextBinding panel) {
        // Reserves three local field slots for the observables a subclass registers.
        super(localFieldCount, view, 3);
        this.teacherList = teacherList;
        this.refreshLayout = refreshLayout;
        this.toolbar = materialToolbar;
        this.panel = panel;
    }
}
