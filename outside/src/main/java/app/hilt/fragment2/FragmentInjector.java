/*
 * Member-injection entry point that a fragment's component uses on a PostOpinionFragment.
 */
package app.hilt.fragment2;

public interface FragmentInjector {
    void injectPostOpinionFragment(PostOpinionFragment fragment);
}
