package toolbar

import com.google.android.material.appbar.MaterialToolbar

/**
 * The activity that shows a fragment's toolbar as its action bar, with [title]. The one ToolbarHost:
 * the other names the code imports it under (`app.toolbar`, `app.ui`, `app.common`,
 * `appcore.ui.main`) are aliases of it.
 */
interface ToolbarHost {
    fun setupToolbar(toolbar: MaterialToolbar, title: String)
}
