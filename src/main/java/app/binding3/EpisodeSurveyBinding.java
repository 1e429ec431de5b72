/*
 * Binds the episode survey dialog: a survey's title and description go into two text views, and
 * the fragment set as view model is wired to two click listeners. Each setter stores its variable,
 * sets a dirty bit (1 for the fragment, 2 for the survey) and requests a rebind. executeBindings
 * then takes and clears the bits and updates only the views whose mask matches. The action button
 * opens the survey URL from the fragment's navigation arguments in a custom tab and dismisses the
 * dialog; a tap on the root only dismisses it.
 */
package app.binding3;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Lazy;

import com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey;
import com.torvera.puree.Puree;

import J6.NavArgs;
import app.analytics2.VideoEvent;
import i7.EpisodeSurveyFragment;

public final class EpisodeSurveyBinding extends AbstractEpisodeSurveyBinding {

    /**
     * Maps the ids of untagged views to slots 4 to 6 of the mapBindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * -1 marks every bit until invalidateAll in the constructor sets it to 4.
     */
    public long dirtyFlags = -1L;
    /**
     * Both listeners are created on the first bind that has a non-null fragment, then reused and
     * only retargeted.
     */
    public SurveyCloseClickListener closeClickListener;
    public SurveyOpenClickListener openClickListener;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(2131427583, 4);
        VIEW_IDS.put(2131428241, 5);
        VIEW_IDS.put(2131427872, 6);
    }

    public EpisodeSurveyBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 3 are found by tag and 4 to 6 through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private EpisodeSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the action button, 2 the title and 1 the description.
        super(bindingComponent, root, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[4];
        ImageView imageView = (ImageView) bindings[6];
        Space space = (Space) bindings[5];
        // Binding tags are reset to null once the views are mapped.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Sets bit 4, which both masks include, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setter call made during the bind is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EpisodeSurveyFragment mViewModel = this.viewModel;
        EpisodeSurvey mSurvey = this.survey;
        // Mask 5 is bit 1 (fragment) or bit 4 (full bind).
        long viewModelDirtyFlags = dirtyFlags & 5;
        String surveyDescription = null;
        SurveyCloseClickListener surveyCloseClickListener;
        SurveyOpenClickListener surveyOpenClickListener;
        // If the bit is dirty but the fragment is null, both listeners stay null and the views
        // lose their listeners below. A listener is only attached after its value holds a non-null
        // fragment.
        if (viewModelDirtyFlags != 0 && mViewModel != null) {
            surveyCloseClickListener = this.closeClickListener;
            if (surveyCloseClickListener == null) {
                surveyCloseClickListener = new SurveyCloseClickListener();
                this.closeClickListener = surveyCloseClickListener;
            }
            surveyCloseClickListener.value = mViewModel;
            surveyOpenClickListener = this.openClickListener;
            if (surveyOpenClickListener == null) {
                surveyOpenClickListener = new SurveyOpenClickListener();
                this.openClickListener = surveyOpenClickListener;
            }
            surveyOpenClickListener.value = mViewModel;
        } else {
            surveyCloseClickListener = null;
            surveyOpenClickListener = null;
        }
        // Mask 6 is bit 2 (survey) or bit 4. A null survey leaves both strings null, so both texts
        // are cleared.
        long surveyDirtyFlags = dirtyFlags & 6;
        String surveyTitle;
        if (surveyDirtyFlags != 0 && mSurvey != null) {
            surveyTitle = mSurvey.getTitle();
            surveyDescription = mSurvey.getDescription();
        } else {
            surveyTitle = null;
        }
        if (viewModelDirtyFlags != 0) {
            this.actionButton.setOnClickListener(surveyOpenClickListener);
            this.rootLayout.setOnClickListener(surveyCloseClickListener);
        }
        if (surveyDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, surveyTitle);
            TextViewBindingAdapter.setText(this.descriptionText, surveyDescription);
        }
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
            // Bit 4 alone is enough, because it is in both mask 5 and mask 6.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object referrer, int fieldId) {
        // No observable fields are registered, so no field change ever dirties this binding.
        return false;
    }

    @Override
    public final void setViewModel(EpisodeSurveyFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 dirties only the listeners; id 23 is the one setVariable maps back to this
            // setter.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setSurvey(EpisodeSurvey survey) {
        this.survey = survey;
        synchronized (this) {
            // Bit 2 dirties only the two texts.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, so the caller knows the variable was not taken.
        if (variableId == 23) {
            setViewModel((EpisodeSurveyFragment) variable);
            return true;
        } else if (variableId == 21) {
            setSurvey((EpisodeSurvey) variable);
            return true;
        }
        return false;
    }

    /**
     * Root taps only close the dialog (requireDialog().dismiss()), the same step the open listener runs last.
     */
    public static final class SurveyCloseClickListener implements View.OnClickListener {
        public EpisodeSurveyFragment value;

        @Override
        public final void onClick(View arg0) {
            this.value.requireDialog().dismiss();
        }
    }

    /**
     * Reads the survey from the fragment's navigation arguments, not from the survey variable
     * bound to the texts.
     */
    public static final class SurveyOpenClickListener implements View.OnClickListener {
        public EpisodeSurveyFragment value;

        @Override
        public final void onClick(View arg0) {
            EpisodeSurveyFragment fragment = this.value;
            Lazy<NavArgs.EpisodeSurveyArgs> args = fragment.args;
            int surveyId = ((NavArgs.EpisodeSurveyArgs) args.getValue()).survey.getId();
            // The event is sent before the custom tab starts, so it is logged even if the launch
            // throws.
            Puree.send(new VideoEvent(VideoEvent.VideoEventLabel.OPEN_SPONSORED_LIVE_SURVEY_URL));
            // Opens the survey page in a custom tab with the page title shown.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            // requireContext and requireDialog throw if the fragment is detached or has no dialog.
            builder.build().launchUrl(fragment.requireContext(), Uri.parse(((NavArgs.EpisodeSurveyArgs) args.getValue()).survey.getSurveyUrl()));
            fragment.requireDialog().dismiss();
        }
    }
}
