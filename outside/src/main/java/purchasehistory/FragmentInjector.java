/*
 * Called by BaseHiltFragmentD on first attach, with the attaching fragment cast to FragmentHost.
 */
package purchasehistory;

public interface FragmentInjector {

    void inject(FragmentHost fragment);
}
