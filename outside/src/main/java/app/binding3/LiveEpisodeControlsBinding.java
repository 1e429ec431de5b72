/*
 * Declares the view and variable slots of a live-episode control panel. The constructor captures
 * two buttons, an image and three text views once. An EpisodeViewModel and a LiveEpisode.Episode
 * are supplied through the two abstract setters. The class binds nothing itself, so a subclass
 * decides how those setters update the views.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvera.android.torvera_tv.core.data.model.LiveEpisode;

import app.episode.EpisodeViewModel;

public abstract class LiveEpisodeControlsBinding extends S1.g_2 {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final TextView timer;
    /**
     * Nothing in this class reads these two fields; only code that implements the setters can give
     * them effect.
     */
    public EpisodeViewModel viewModel;
    public LiveEpisode.Episode episode;

    public LiveEpisodeControlsBinding(Object _bindingComponent, View _root
        , Button primaryButton
        , Button secondaryButton
        , ImageView image
        , TextView title
        , TextView description
        , TextView timer
    ) {
        super(0, _root, _bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.image = image;
        this.title = title;
        this.description = description;
        this.timer = timer;
    }
    public abstract void setViewModel(EpisodeViewModel viewModel);

    public abstract void setEpisode(LiveEpisode.Episode episode);

    public static final int sIncludeIndex;

    static {
        sIncludeIndex = 0;
    }
}
