/*
 * OnCreatedListener that starts SplashActivity from the fragment's context with false;
 * requireContext throws if the fragment is detached.
 */
package app.login

import androidx.fragment.app.Fragment
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity

class SplashNavigator(private val fragment: Fragment) : CreateEmailUserScreen.OnCreatedListener {

    override fun onCreated() {
        SplashActivity.start(fragment.requireContext(), false)
    }
}
