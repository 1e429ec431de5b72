package app.toolbar

import androidx.appcompat.widget.Toolbar

/**
 * An activity that shows a fragment's toolbar as its action bar, with [title].
 */
interface ToolbarHost {
    fun setupToolbar(toolbar: Toolbar, title: String?)
}
