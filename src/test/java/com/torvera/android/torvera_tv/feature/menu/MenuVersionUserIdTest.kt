/*
 * Checks the version row's long-press listener on its own. On a freshly built
 * VersionUserIdPreference with no id set, onLongClick returns false. After an id is set, it
 * returns true and puts that id on the system clipboard as text.
 */
package com.torvera.android.torvera_tv.feature.menu

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.menu.listeners2.VersionUserIdLongClickListener
import com.torvera.android.torvera_tv.feature.menu.menu.preferences.VersionUserIdPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A long press on the menu's version row copies the user id; without a user id the press is not taken. */
@RunWith(RobolectricTestRunner::class)
class MenuVersionUserIdTest {
    @Test
    fun longPressCopiesTheUserId() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val row = VersionUserIdPreference(context)
        assertFalse(VersionUserIdLongClickListener(row).onLongClick(null))

        row.userId = 1042
        assertTrue(VersionUserIdLongClickListener(row).onLongClick(null))
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The id 1042 comes back as the string "1042", the first item of the primary clip.
        assertEquals("1042", clip.getItemAt(0).text.toString())
    }
}
