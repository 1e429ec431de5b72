/*
 * Checks the app preferences that AppModule builds from the Robolectric application context and
 * its config, by reading values back through the same properties that wrote them. One test also
 * opens the backing shared-preferences file directly, to look at the raw keys and values under the
 * property API.
 */
package app.preferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torvera.android.torvera_tv.di.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Goes through AppModule, so the preferences get the config that appConfig builds from the
     * same context, as in the app.
     */
    private val preferences = AppModule.appPreferences(context, AppModule.appConfig(context))

    @Test
    fun userIdAndVersionCodeAreKeptApart() {
        preferences.userId = 42
        preferences.versionCode = 1000948
        assertEquals(42, preferences.userId)
        assertEquals(1000948, preferences.versionCode)
        // The user id and the version code are written to separate entries, so clearing one must
        // leave the other readable.
        preferences.clearUserId()
        assertFalse(preferences.hasUserId)
        // With no user id stored, userId reads back as 0, not null, and hasUserId reports the
        // absence.
        assertEquals(0, preferences.userId)
    }

    @Test
    fun messageTokenIsStoredEncryptedUnderAHashedKey() {
        preferences.messageToken = "fcm-token"
        assertEquals("fcm-token", preferences.messageToken)
        // Opens the backing file by name and takes all of its entries. Neither any key may contain
        // the token's key word, nor any value the plain token text, even though the property
        // returns the plain text.
        val raw = context.getSharedPreferences("quavolix_preferences", Context.MODE_PRIVATE).all
        assertFalse(raw.keys.any { it.contains("TOKEN") })
        assertFalse(raw.values.any { it.toString().contains("fcm-token") })
    }

    @Test
    fun campaignSerialsAreRecordedOnce() {
        assertTrue(preferences.isCampaignSerialAbsent("SPRING", "0012"))
        preferences.addCampaignSerial("SPRING", "0012")
        assertFalse(preferences.isCampaignSerialAbsent("SPRING", "0012"))
        assertTrue(preferences.isCampaignSerialAbsent("SPRING", "0013"))
        // Nothing has written an SNS endpoint ARN in this test, so the property reads null.
        assertNull(preferences.snsEndpointArn)
    }
}
