/*
 * Injects dependencies into a fragment; HiltFragment calls it once on attach.
 */
package app.hilt.fragment;

public interface InjectableFragmentComponent {
    void injectFragment(InjectableFragment injectableFragment);
}
