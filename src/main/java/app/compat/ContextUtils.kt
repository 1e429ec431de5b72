package app.compat

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import navigator.DestinationNavigator
import navigator.Navigator

/**
 * Entry points to the navigators, and small context helpers for data-binding code.
 */
object ContextUtils {
    /**
     * The navigator of the activity behind [context]: activity destinations start from it,
     * fragments replace its fragment container, and terminate finishes it.
     */
    @JvmStatic
    fun navigator(context: Context): Navigator {
        var base = context
        while (base !is FragmentActivity && base is ContextWrapper) base = base.baseContext
        val activity = base as? FragmentActivity ?: error("No activity behind $context.")
        return DestinationNavigator(
            activity,
            activity,
            activity::class,
            activity.supportFragmentManager,
            activity,
        )
    }

    /**
     * The navigator of [fragment]: it replaces fragments in the same container, and terminate
     * pops the fragment's back stack. A tab in a NavHostFragment (MainActivity) has no container
     * there: its screens go into the activity's fragment container, above the tabs.
     */
    @JvmStatic
    fun findNavigator(fragment: Fragment): Navigator =
        DestinationNavigator(
            fragment.requireContext(),
            fragment.requireActivity(),
            fragment::class,
            if (fragment.parentFragment is NavHostFragment) fragment.requireActivity().supportFragmentManager else fragment.parentFragmentManager,
            fragment,
        )

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun showToast(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
