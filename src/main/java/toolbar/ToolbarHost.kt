package toolbar

import com.google.android.material.appbar.MaterialToolbar

/**
 * Written for P10 (no file declared it; imported under six packages, called under four spellings): the
 * activity that shows a fragment's toolbar as its action bar, with [title]. The one ToolbarHost: the
 * other names the first commit imports it under (`app.toolbar`, `app.ui`, `app.common`,
 * `appcore.ui.main`) are aliases of it.
 */
interface ToolbarHost {
    fun setupToolbar(toolbar: MaterialToolbar, title: String)
}
