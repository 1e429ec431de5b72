package app.airlist;

import android.view.View;

import app.live.HomeItem;

public final class PanelClickListener
  implements View.OnClickListener
{
  public final Fd.l onPanelClicked;
  public final HomeItem.OnAirEpisode onAirEpisode;
  
  public PanelClickListener(Fd.l onPanelClicked, HomeItem.OnAirEpisode onAirEpisode)
  {
    this.onPanelClicked = onPanelClicked;
    this.onAirEpisode = onAirEpisode;
  }
  
  @Override
  public final void onClick(View view)
  {
    // onPanelClicked is invoked without a null check, so it must be non-null; the episode is the
    // one captured at construction.
    Fd.l listener = onPanelClicked;
    HomeItem.OnAirEpisode episode = onAirEpisode;
    listener.invoke(episode);
  }
}
