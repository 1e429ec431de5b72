/*
 * Contract that the fragment base casts its d() result to, so that a TopPanelsFragment can be
 * injected.
 */
package app.airlist;

public abstract interface AirListFragmentInjector
{
  public abstract void inject(TopPanelsFragment fragment);
}
