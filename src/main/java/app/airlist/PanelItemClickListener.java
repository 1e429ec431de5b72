package app.airlist;

import android.view.View;

import java.util.List;

public final class PanelItemClickListener
  implements View.OnClickListener
{
  public final BannerPagerAdapter adapter;
  /**
   * position is fixed at construction while the list is read on click, so a shorter list throws
   * IndexOutOfBoundsException.
   */
  public final int position;
  
  public PanelItemClickListener(BannerPagerAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    BannerPagerAdapter pagerAdapter = adapter;
    Fd.l listener = pagerAdapter.onItemClick;
    // Clicks do nothing until onItemClick is set.
    if (listener != null)
    {
      Nd.j_2 property = BannerPagerAdapter.delegatedProperties[0];
      listener.invoke(((List)pagerAdapter.itemsDelegate.c(property, pagerAdapter)).get(position));
    }
  }
}
