/*
 * Contract that the fragment component is cast to so it can inject a ShopFragment2.
 */
package app.shop;

public interface FragmentInjector {

	void injectFragment(ShopFragment2 fragment);
}
