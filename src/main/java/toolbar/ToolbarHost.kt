package toolbar

import com.google.android.material.appbar.MaterialToolbar

/**
 * Written for P10 (no file declared it; imported under six packages, called under four spellings): the
 * activity that hosts a screen's toolbar. MainActivity implements it as showToolbar(toolbar, title).
 */
interface ToolbarHost {
    fun showToolbar(toolbar: MaterialToolbar, title: String)
}
