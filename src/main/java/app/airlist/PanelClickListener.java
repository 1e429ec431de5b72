/*
 * Click listener that, on every click, passes the OnAirEpisode it was built with to the
 * onPanelClicked callback and ignores the clicked view.
 */
package app.airlist;

import android.view.View;

import app.live.HomeItem;
import kotlin.jvm.functions.Function1;

public final class PanelClickListener
  implements View.OnClickListener
{
  public final Function1 onPanelClicked;
  public final HomeItem.OnAirEpisode onAirEpisode;
  
  public PanelClickListener(Function1 onPanelClicked, HomeItem.OnAirEpisode onAirEpisode)
  {
    this.onPanelClicked = onPanelClicked;
    this.onAirEpisode = onAirEpisode;
  }
  
  @Override
  public final void onClick(View view)
  {
    Function1 listener = onPanelClicked;
    HomeItem.OnAirEpisode episode = onAirEpisode;
    listener.invoke(episode);
  }
}
