/*
 * Injects dependencies into a LoginFragment; InjectableFragment calls it once when the fragment
 * attaches.
 */
package app.di.fragment;

public interface FragmentInjector {
    void inject(LoginFragment fragment);
}
