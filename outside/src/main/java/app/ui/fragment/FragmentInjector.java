/*
 * Contract that the generated component is cast to for injecting a NoticeListFragment.
 */
package app.ui.fragment;

public interface FragmentInjector {
    void injectFragment(NoticeListFragment fragment);
}
