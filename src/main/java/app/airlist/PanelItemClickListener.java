/*
 * Click listener that reads the adapter's item list when the click happens and passes the item at
 * the stored position to the adapter's onItemClick. It does nothing when no callback is set.
 */
package app.airlist;

import android.view.View;

import java.util.List;

public final class PanelItemClickListener
  implements View.OnClickListener
{
  public final BannerPagerAdapter adapter;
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
    kotlin.jvm.functions.Function1 listener = pagerAdapter.onItemClick;
    if (listener != null)
    {
      kotlin.reflect.KProperty property = BannerPagerAdapter.delegatedProperties[0];
      // A position that is no longer inside the list makes get throw IndexOutOfBoundsException.
      listener.invoke(((List)pagerAdapter.itemsDelegate.getValue(pagerAdapter, property)).get(position));
    }
  }
}
