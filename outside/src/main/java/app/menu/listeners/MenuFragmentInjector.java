/*
 * Target type that generatedComponent() is cast to when injecting MenuFragment.
 */
package app.menu.listeners;

import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;

public interface MenuFragmentInjector
{
    void inject(final MenuFragment menuFragment);
}
