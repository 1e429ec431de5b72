/*
 * Checks that the Moshi instance from AppModule.moshi() decodes the app's JSON models and writes
 * them back without loss. roundTrip parses a fixture, encodes the result and parses that output
 * again, then asserts the two decoded values are equal. The typed tests use it and then inspect
 * enum, date and nested values. The last test finds compiled model classes on disk and asks Moshi
 * for an adapter for each one.
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.Eligibility
import app.live.LiveViewType
import app.live.Plan
import app.live.Priority
import app.live.ProgramStatus
import com.squareup.moshi.JsonDataException
import com.torvera.android.torvera_tv.core.data.api.entities.ArchiveCommentEntity
import com.torvera.android.torvera_tv.di.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.OffsetDateTime

/** Each adapter generation of the app reads and writes through the app's own Moshi adapters. */
class JsonAdaptersTest {
    /**
     * JUnit creates a new test object for each test method, so each test gets its own Moshi and
     * nothing carries over between them.
     */
    private val moshi = AppModule.moshi()

    /**
     * Compares decoded values, not JSON text, so key order and dropped unknown keys such as
     * "unknown" in the streaming fixture have no effect. A model without value-based equals would
     * fail here even when its data survives.
     */
    private inline fun <reified T> roundTrip(json: String): T {
        val adapter = moshi.adapter(T::class.java)
        // The !! turns a top-level JSON null into a failure instead of a null result.
        val value = adapter.fromJson(json)!!
        // Decoding the re-encoded JSON catches a field that is read but written under another name
        // or not written at all.
        assertEquals(value, adapter.fromJson(adapter.toJson(value)))
        return value
    }

    /**
     * Shows that wire strings map to enums: "studio-view" becomes LiveViewType.STUDIO_VIEW and
     * "high" becomes Priority.HIGH.
     */
    @Test
    fun streamingWithVariantsRoundTrips() {
        val streaming = roundTrip<Streaming>(
            """{"name":"studio-view","streaming_url":"https://h/s.m3u8","max_width":1280,"max_height":720,""" +
                """"unknown":1,"variants":[{"name":"high","bandwidth":3000}]}"""
        )
        assertEquals(LiveViewType.STUDIO_VIEW, streaming.name)
        assertEquals(listOf(VariantStream(Priority.HIGH, 3000)), streaming.variants)
    }

    @Test
    fun entityWithDateRoundTripsAndMissingFieldFails() {
        // The timestamp has fractional milliseconds and a +09:00 offset, so the date adapter must
        // accept both.
        val json = """{"comment_key":"k1","posted_at":"2024-05-01T12:30:00.000+09:00","elapsed_time":42,""" +
            """"text":"hi","user_id":7,"user_name":"u","message_icon_image_url":"https://h/i.png"}"""
        val comment = roundTrip<ArchiveCommentEntity>(json)
        // OffsetDateTime.equals compares the local date-time and the offset, so ".000" and no
        // fraction parse to equal values.
        assertEquals(OffsetDateTime.parse("2024-05-01T12:30:00+09:00"), comment.postedAt)
        // Removing "text":"hi", leaves a required field absent, and the adapter must reject that
        // rather than fill in a default.
        assertThrows(JsonDataException::class.java) {
            moshi.adapter(ArchiveCommentEntity::class.java).fromJson(json.replace(""""text":"hi",""", ""))
        }
    }

    @Test
    fun challengePanelsRoundTrip() {
        val panels = roundTrip<ChallengePanels>(
            """{"topics":[{"title":"t","episodes":[{"id":3,"started_at":"2024-05-01T20:00:00.000+09:00","thumbnail_url":null,""" +
                """"status":"on_air","contents_permission":"freemium","orientation":"portrait",""" +
                """"contents_type":"special_live","live_user":{"id":1,"name":"n","icon_image_url":null},""" +
                """"score":null,"episode_category":"c"}]}]}"""
        )
        // single() fails if the fixture yields anything other than exactly one topic and one
        // episode.
        val episode = panels.topics.single().episodes.single()
        assertEquals(ProgramStatus.ON_AIR, episode.status)
        assertEquals(Plan.FREEMIUM, episode.contentsPermission)
        assertEquals(Eligibility.SPECIAL_LIVE, episode.contentsType)
        // A started_at of 20:00+09:00 still reads hour 20, which shows the parsed value keeps the
        // sent offset and is not moved to the JVM's zone.
        assertEquals(20, episode.startedAt!!.hour)
    }

    /** Every class the app marks @JsonClass gets an adapter from the app's Moshi. */
    @Test
    fun everyJsonClassHasAnAdapter() {
        val loader = javaClass.classLoader!!
        val jsonClasses = listOf("model", "api/entities", "identity/entities").flatMap { pkg ->
            val root = java.io.File(Viewer::class.java.protectionDomain.codeSource.location.toURI())
            val dir = java.io.File(root, "com/torvera/android/torvera_tv/core/data/$pkg")
            // Nested classes are compiled to Outer$Inner.class files, so they are loaded and
            // checked as well.
            dir.listFiles()!!.map { it.name }.filter { it.endsWith(".class") }
                .map { loader.loadClass("com.torvera.android.torvera_tv.core.data.${pkg.replace('/', '.')}.${it.removeSuffix(".class")}") }
                .filter { it.isAnnotationPresent(com.squareup.moshi.JsonClass::class.java) }
        }
        // Guards against the scan quietly finding nothing: if 100 or fewer annotated classes are
        // found, the test fails.
        assertTrue(jsonClasses.size > 100)
        // runCatching collects every failure, so one run reports all broken classes instead of
        // stopping at the first.
        val failures = jsonClasses.mapNotNull { cls ->
            runCatching { moshi.adapter(cls) }.exceptionOrNull()?.let { "${cls.name}: ${it.message}" }
        }
        // Comparing with an empty list puts every "class: message" line into the assertion output.
        assertEquals(emptyList<String>(), failures)
    }
}
