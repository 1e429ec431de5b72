/*
 * Binds a live episode and its view model to an episode detail screen. The episode title, the
 * program's full title and the first teacher's name and profile image go to the title,
 * description, timer and image views, and the two buttons get click listeners backed by the view
 * model. setEpisode and setViewModel store the value, OR in one dirty bit, then call F and V. K
 * takes and clears the bits and updates only the views whose mask they hit; Q sets the full-rebind
 * bit, which hits both masks.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvera.android.torvera_tv.R;
import com.torvera.android.torvera_tv.core.data.model.LiveEpisode;
import com.torvera.android.torvera_tv.core.data.model.Program;
import com.torvera.android.torvera_tv.core.data.model.Teacher;

import java.util.List;

import app.content.ContentIds;
import app.deeplink.DestinationFactory;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
import app.deeplink.NoOpNavOptionsBuilder;
import app.episode.EpisodeViewModel;
import app.navigation.Navigators;
import app.ui.ViewBindingsKt;

public final class EpisodeDetailBinding extends LiveEpisodeControlsBinding {

    /**
     * Seven views with ids that K never touches are mapped to slots 7 through 13.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_desc, 7);
        sViewsWithIds.put(R.id.guideIcon, 8);
        sViewsWithIds.put(R.id.backgroundImage, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.message, 11);
        sViewsWithIds.put(R.id.guide, 12);
        sViewsWithIds.put(R.id.guideArrow, 13);
    }

    /**
     * Each listener is created once per binding and then reused; later passes only repoint its
     * value field, so the attached listener calls the view model from the last pass that wired it.
     */
    public BackClickListener mBackClickListener;

    public NavigateClickListener mNavigateClickListener;

    // 0x1: view model, 0x2: episode, 0x4: full rebind
    public long mDirtyFlags;

    public EpisodeDetailBinding(Object bindingComponent, View root, Button primaryButton, Button secondaryButton, ImageView image, TextView title, TextView description, TextView timer) {
        super(bindingComponent, root, primaryButton, secondaryButton, image, title, description, timer);
    }

    @Override
    public final void K() {
        long dirtyFlags;
        // The bits are read and cleared under one lock, so a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodeViewModel viewModel = this.viewModel;
        String fullTitle = null;
        Program program = null;
        Teacher firstTeacher = null;
        LiveEpisode.Episode episode = this.episode;
        String teacherName = null;
        List<Teacher> teacherList = null;
        // Mask 5 is 0x1|0x4, so a new view model or a full rebind rewires the buttons. After only
        // setEpisode the flags are 0x2, and 0x2 & 5 = 0, so the listeners are left alone.
        long dirtyFlagsTemp = dirtyFlags & 5;
        BackClickListener androidViewViewOnClickListener2 = null;
        String teacherProfileImage = null;
        String episodeTitle = null;
        NavigateClickListener androidViewViewOnClickListener1 = null;
        // With a null view model both listener locals stay null, and the buttons below are given
        // null listeners.
        if (dirtyFlagsTemp != 0 && viewModel != null) {
            if (mBackClickListener == null) {
                mBackClickListener = new BackClickListener();
            }
            androidViewViewOnClickListener2 = mBackClickListener;
            androidViewViewOnClickListener2.value = viewModel;
            if (mNavigateClickListener == null) {
                mNavigateClickListener = new NavigateClickListener();
            }
            androidViewViewOnClickListener1 = mNavigateClickListener;
            androidViewViewOnClickListener1.value = viewModel;
        }
        // Mask 6 is 0x2|0x4. After setEpisode, 0x2 & 6 = 2, so all four views are rewritten; a
        // null episode leaves every value null.
        long dirtyFlagsTemp1 = dirtyFlags & 6;
        if (dirtyFlagsTemp1 != 0) {
            if (episode != null) {
                teacherList = episode.teachers;
                program = episode.program;
                episodeTitle = episode.title;
            }
            boolean teacherListNotNull1 = teacherList != null;
            if (teacherListNotNull1) {
                // An empty or null teacher list gives no first teacher, so the image gets a null
                // URL and the timer view a null name. Only element 0 is ever shown.
                boolean teacherListNotNull2 = teacherList.size() > 0;
                java.util.List<Teacher> itemAt = teacherList;
                firstTeacher = teacherListNotNull2 ? itemAt.get(0) : null;
            }
            boolean programNotNull = program != null;
            if (programNotNull) {
                fullTitle = program.fullTitle;
            }

            if (firstTeacher != null) {

                teacherProfileImage = firstTeacher.profileImageUrl;

                teacherName = firstTeacher.name;
            }
        }

        if (dirtyFlagsTemp != 0) {
            this.primaryButton.setOnClickListener(androidViewViewOnClickListener2);
            this.secondaryButton.setOnClickListener(androidViewViewOnClickListener1);
        }
        // All four views are written together whenever the episode bit or full rebind is set, even
        // if only one value changed.
        if (dirtyFlagsTemp1 != 0) {
            ViewBindingsKt.loadImage(this.image, teacherProfileImage, null);
            T1.c_2.a(title, episodeTitle);
            T1.c_2.a(description, fullTitle);
            T1.c_2.a(timer, teacherName);
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Q() {
        synchronized (this) {
            // Replaces the bits rather than ORing them; this is enough because 0x4 passes both
            // masks in K.
            mDirtyFlags = 0x4L;
        }
        V();
    }

    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        // No observable fields are tracked, so field-change notifications never mark anything
        // dirty.
        return false;
    }

    @Override
    public final void setEpisode(LiveEpisode.Episode episode) {
        // The field is assigned before the bit is set under the lock, so a K pass that sees the
        // bit also sees the new episode.
        this.episode = episode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        F(19);
        V();
    }

    @Override
    public final void setViewModel(EpisodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        F(23);
        V();
    }

    public static final class BackClickListener implements View.OnClickListener {
        public EpisodeViewModel value;

        @Override
        public final void onClick(View view) {
            Fragment fragment = value;
            fragment.Z().finish();
        }
    }

    public static final class NavigateClickListener implements View.OnClickListener {
        public EpisodeViewModel value;

        // Opens the target destination, then closes this screen.
        @Override
        public final void onClick(View view) {
            EpisodeViewModel fragment = value;
            // The destination's current value must be an EpisodeDetail; any other type throws
            // ClassCastException, and a null value throws NullPointerException before any
            // navigation starts.
            NavDestination.Target target = new NavDestination.Target(ContentIds.of(((NavDestination.EpisodeDetail) fragment.destination.getValue()).episode.id, "Episode"));
            DestinationFactory destinationFactory = fragment.destinationFactory;
            NavigationParams params = destinationFactory.create(target, NoOpNavOptionsBuilder.INSTANCE);
            Navigators.from(fragment).navigate(params);
            fragment.Z().finish();
        }
    }
}
