package com.torvera.android.torvera_tv.core.data.model

import app.live.Eligibility
import app.live.LiveViewType
import app.live.Plan
import app.live.Priority
import app.live.ProgramStatus
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.torvera.android.torvera_tv.core.data.api.adapter.APIDateTimeAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.ContentsPermissionAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.ContentsTypeAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.EpisodeOrientationJsonAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.EpisodeStatusAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.StreamingNameAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.VariantStreamNameAdapter
import com.torvera.android.torvera_tv.core.data.api.entities.ArchiveCommentEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.OffsetDateTime

/** Each adapter generation of the tree reads and writes through the app's own Moshi adapters. */
class JsonAdaptersTest {
    private val moshi = Moshi.Builder()
        .add(APIDateTimeAdapter()).add(StreamingNameAdapter()).add(VariantStreamNameAdapter())
        .add(EpisodeStatusAdapter()).add(ContentsPermissionAdapter()).add(ContentsTypeAdapter())
        .add(EpisodeOrientationJsonAdapter())
        .build()

    private inline fun <reified T> roundTrip(json: String): T {
        val adapter = moshi.adapter(T::class.java)
        val value = adapter.fromJson(json)!!
        assertEquals(value, adapter.fromJson(adapter.toJson(value)))
        return value
    }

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
        val json = """{"comment_key":"k1","posted_at":"2024-05-01T12:30:00.000+09:00","elapsed_time":42,""" +
            """"text":"hi","user_id":7,"user_name":"u","message_icon_image_url":"https://h/i.png"}"""
        val comment = roundTrip<ArchiveCommentEntity>(json)
        assertEquals(OffsetDateTime.parse("2024-05-01T12:30:00+09:00"), comment.postedAt)
        assertThrows(JsonDataException::class.java) {
            moshi.adapter(ArchiveCommentEntity::class.java).fromJson(json.replace(""""text":"hi",""", ""))
        }
    }

    @Test
    fun challengePanelsRoundTrip() {
        val panels = roundTrip<ChallengePanels>(
            """{"topics":[{"title":"t","episodes":[{"id":3,"started_at":null,"thumbnail_url":null,""" +
                """"status":"on_air","contents_permission":"freemium","orientation":"portrait",""" +
                """"contents_type":"special_live","live_user":{"id":1,"name":"n","icon_image_url":null},""" +
                """"score":null,"episode_category":"c"}]}]}"""
        )
        val episode = panels.topics.single().episodes.single()
        assertEquals(ProgramStatus.ON_AIR, episode.status)
        assertEquals(Plan.FREEMIUM, episode.contentsPermission)
        assertEquals(Eligibility.SPECIAL_LIVE, episode.contentsType)
    }
}
