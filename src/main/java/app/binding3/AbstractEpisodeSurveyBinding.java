package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey;

import i7.EpisodeSurveyFragment;

/**
 * Views of the survey dialog, plus the fragment and survey that subclasses store through the two
 * abstract setters. The local field count passed to super is 0.
 */
public abstract class AbstractEpisodeSurveyBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public final TextView titleText;
    public final TextView descriptionText;
    public EpisodeSurveyFragment viewModel;
    public EpisodeSurvey survey;
    public static final int DEFAULT_STATE = 0;

    public abstract void setViewModel(EpisodeSurveyFragment episodeSurveyFragment);

    public abstract void setSurvey(EpisodeSurvey episodeSurvey);

    public AbstractEpisodeSurveyBinding(Object component, View root, Button actionButton, TextView titleText, TextView descriptionText) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
