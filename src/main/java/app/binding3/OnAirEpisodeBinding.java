package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.live.HomeItem;

/**
 * The home-lists adapter binds its on-air episode rows through it:
 * the row's episode and its title view. The item_top_on_air_episode binding implements it.
 */
public abstract class OnAirEpisodeBinding extends ViewDataBinding {
  public HomeItem.OnAirEpisode item;
  public final TextView titleView;

  public OnAirEpisodeBinding(Object bindingComponent, View root, TextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }

  public abstract void setItem(HomeItem.OnAirEpisode item);
}
