/*
 * Defines an episode record and a fixed set of ready-made episode values kept on its companion
 * object. The record carries an id, part number, texts, planned and actual start and end times, a
 * live status, guests, teachers and a long tail of optional flags and links. The companion builds
 * every instance eagerly in declaration order when the companion is first touched, and each one
 * refers to values on other types, so those types must be ready by then. Callers read the public
 * instances directly or derive variants with the data class copy function, since every property is
 * a read-only val.
 */
package shop

import app.live.ProgramStatus
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Because this is a data class, equals and hashCode compare every property, so two instances with
 * the same id but any other differing field are unequal, and two built from identical arguments
 * are equal. The first fourteen parameters have no defaults and must always be given; the planned
 * and actual times are nullable even there. From isConverting on, each parameter has a default:
 * isConverting is false, recipes is an empty list, and the rest are null. For the nullable Boolean
 * flags, null is a separate third state from false, so code reading them must decide how to treat
 * an absent value.
 */
data class Episode2(
    val id: String,
    val part: Int,
    val title: String,
    val description: String,
    val coverImageUrl: String,
    val startsAt: OffsetDateTime?,
    val endsAt: OffsetDateTime?,
    val startedAt: OffsetDateTime?,
    val endedAt: OffsetDateTime?,
    val liveStatus: ProgramStatus,
    val episodeGuests: List<EpisodeGuest>,
    val teachers: List<Teacher2>,
    val isCancelled: Boolean,
    val isSpecialLive: Boolean,
    val isConverting: Boolean = false,
    val archivedVideoUrl: String? = null,
    val hasArchive: Boolean? = null,
    val hasSpecialVideo: Boolean? = null,
    val hasPlatinumVideo: Boolean? = null,
    val hasStudioView: Boolean? = null,
    val hasSpecialTime: Boolean? = null,
    val hasSpecialShopProduct: Boolean? = null,
    val isGmStampEnabled: Boolean? = null,
    val planningText: String? = null,
    val viewerHasSubscribed: Boolean? = null,
    val promotionText: String? = null,
    val socialShareText: String? = null,
    val specialVideoId: String? = null,
    val requiresGoldSubscription: Boolean? = null,
    val program: V3Program? = null,
    val recipes: List<V3Recipe> = emptyList(),
    val hasRecipeCardProduct: Boolean? = null,
    val canClip: Boolean? = null,
    val viewerCanClip: Boolean? = null,
    val shareUrl: String? = null,
) {

    /**
     * Every instance below uses id "1", the default program instance, isCancelled false, and all
     * four times set with a +09:00 offset, where ZoneOffset.of accepts the short "+9" form. None
     * sets archivedVideoUrl, planningText, socialShareText, specialVideoId,
     * requiresGoldSubscription, hasRecipeCardProduct, canClip, viewerCanClip or shareUrl, so those
     * stay null everywhere, and only one sets promotionText.
     */
    companion object {
        /**
         * Private ENDED case: a one-hour slot whose planned and actual times match, from 19:00 to
         * 20:00, with one guest and the SUB_TEACHER_ONE teacher. It leaves recipes at its default,
         * so it carries an empty recipe list, and it uses a profile-image path for the cover
         * rather than the icon-image path used by the public instances.
         */
        private val SAMPLE = Episode2(
            id = "1",
            part = 1,
            title = "オレンジ香る！照り焼きチキン",
            description = "description",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_profile_image/w=200/10073.jpg?1540290738",
            startsAt = OffsetDateTime.of(2022, 6, 22, 19, 0, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 6, 22, 20, 0, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 6, 22, 19, 0, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 6, 22, 20, 0, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.ENDED,
            episodeGuests = listOf(EpisodeGuest(id = "1", name = "斎藤飛鳥")),
            teachers = listOf(Teacher2.SUB_TEACHER_ONE),
            isCancelled = false,
            isSpecialLive = false,
            isConverting = false,
            hasArchive = false,
            hasSpecialVideo = false,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            program = V3Program.defaultInstance
        )

        /**
         * Private ARCHIVED case that stresses layout and flag combinations. It has three guests
         * that all share id "1", the first with a name repeated five times, so anything keyed by
         * guest id sees one key three times. It sets isSpecialLive, isConverting and
         * hasSpecialVideo to true while hasArchive stays false, adds a promotion text, and is the
         * only instance with recipes, three of them. Its slot is 20:00 to 21:00, one hour after
         * the first sample.
         */
        private val SAMPLE2 = Episode2(
            id = "1",
            part = 1,
            title = "春キブンのクリームパスタ",
            description = "\"国民のお嫁さん\"を目指す乃木坂46の秋元真夏がお料理上手な\"デキる嫁キブン\"でクッキング。美味しく作る裏ワザや時短テクなどのポイントも紹介しながら料理を作っていきます。",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_profile_image/w=200/10072.jpg?1539934776",
            startsAt = OffsetDateTime.of(2022, 6, 22, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 6, 22, 21, 0, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 6, 22, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 6, 22, 21, 0, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.ARCHIVED,
            episodeGuests = listOf(
                EpisodeGuest(
                    id = "1",
                    name = "斎藤飛鳥斎藤飛鳥斎藤飛鳥斎藤飛鳥斎藤飛鳥"
                ),
                EpisodeGuest(
                    id = "1",
                    name = "斎藤飛鳥"
                ),
                EpisodeGuest(
                    id = "1",
                    name = "斎藤飛鳥"
                )
            ),
            teachers = listOf(Teacher2.SUB_TEACHER_THREE_PLACEHOLDER),
            isCancelled = false,
            isSpecialLive = true,
            isConverting = true,
            hasArchive = false,
            hasSpecialVideo = true,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            promotionText = "supported by サンプル食品",
            program = V3Program.defaultInstance,
            recipes = listOf(V3Recipe.SAMPLE1, V3Recipe.SAMPLE2, V3Recipe.SAMPLE3)
        )

        /**
         * Public ON_AIR case with one guest and the COOKIE_TEACHER teacher. Its actual start and
         * end are both filled and equal the planned 20:00 to 21:00 hour, so code that decides
         * on-air state from liveStatus and code that decides it from whether endedAt is null will
         * reach different answers for this value.
         */
        val ON_AIR = Episode2(
            id = "1",
            part = 1,
            title = "グリーンの2種の抹茶クッキー",
            description = "description",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_icon_image/w=200/10323.jpg?1644311739",
            startsAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.ON_AIR,
            episodeGuests = listOf(EpisodeGuest(id = "1", name = "山田太郎")),
            teachers = listOf(Teacher2.COOKIE_TEACHER),
            isCancelled = false,
            isSpecialLive = false,
            isConverting = false,
            hasArchive = false,
            hasSpecialVideo = false,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            program = V3Program.defaultInstance
        )

        /**
         * Public SCHEDULED case that copies the ON_AIR case field for field except for the title
         * and liveStatus. Because the times are the same, it has actual start and end times even
         * though its status is SCHEDULED.
         */
        val SCHEDULED = Episode2(
            id = "1",
            part = 1,
            title = "誕生日をみんなでお祝い！",
            description = "description",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_icon_image/w=200/10323.jpg?1644311739",
            startsAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.SCHEDULED,
            episodeGuests = listOf(EpisodeGuest(id = "1", name = "山田太郎")),
            teachers = listOf(Teacher2.COOKIE_TEACHER),
            isCancelled = false,
            isSpecialLive = false,
            isConverting = false,
            hasArchive = false,
            hasSpecialVideo = false,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            program = V3Program.defaultInstance
        )

        /**
         * Differs from SCHEDULED only in its title, so comparing the two with equals is false,
         * while every other property matches and any check on status, time, guests or teacher
         * treats them alike.
         */
        val SCHEDULED_CROQUETTE = Episode2(
            id = "1",
            part = 1,
            title = "ほっこりライスコロッケ作り",
            description = "description",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_icon_image/w=200/10323.jpg?1644311739",
            startsAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.SCHEDULED,
            episodeGuests = listOf(EpisodeGuest(id = "1", name = "山田太郎")),
            teachers = listOf(Teacher2.COOKIE_TEACHER),
            isCancelled = false,
            isSpecialLive = false,
            isConverting = false,
            hasArchive = false,
            hasSpecialVideo = false,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            program = V3Program.defaultInstance
        )

        /**
         * SCHEDULED case with an empty guest list, the MUSHROOM_TEACHER teacher and a different
         * cover image, for views that must handle zero guests.
         */
        val SCHEDULED_NO_GUESTS = Episode2(
            id = "1",
            part = 1,
            title = "きのこで冷しゃぶ！",
            description = "description",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_icon_image/w=200/10410.jpg?1654604117",
            startsAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.SCHEDULED,
            episodeGuests = emptyList(),
            teachers = listOf(Teacher2.MUSHROOM_TEACHER),
            isCancelled = false,
            isSpecialLive = false,
            isConverting = false,
            hasArchive = false,
            hasSpecialVideo = false,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            program = V3Program.defaultInstance
        )

        /**
         * Built from arguments identical to SCHEDULED_NO_GUESTS, so by data class equality the two
         * are equal and share a hashCode. A Set, a map key or a list diff that relies on equals
         * treats them as one item, and only a reference check (===) tells them apart.
         */
        val ANOTHER_SCHEDULED_NO_GUESTS = Episode2(
            id = "1",
            part = 1,
            title = "きのこで冷しゃぶ！",
            description = "description",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_icon_image/w=200/10410.jpg?1654604117",
            startsAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.SCHEDULED,
            episodeGuests = emptyList(),
            teachers = listOf(Teacher2.MUSHROOM_TEACHER),
            isCancelled = false,
            isSpecialLive = false,
            isConverting = false,
            hasArchive = false,
            hasSpecialVideo = false,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            program = V3Program.defaultInstance
        )

        /**
         * Same as SCHEDULED_NO_GUESTS except that liveStatus is ARCHIVED and hasArchive is true,
         * making it the only instance where hasArchive is true.
         */
        val ARCHIVED_NO_GUESTS = Episode2(
            id = "1",
            part = 1,
            title = "きのこで冷しゃぶ！",
            description = "description",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_icon_image/w=200/10410.jpg?1654604117",
            startsAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 5, 21, 20, 0, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 5, 21, 21, 0, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.ARCHIVED,
            episodeGuests = emptyList(),
            teachers = listOf(Teacher2.MUSHROOM_TEACHER),
            isCancelled = false,
            isSpecialLive = false,
            isConverting = false,
            hasArchive = true,
            hasSpecialVideo = false,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            program = V3Program.defaultInstance
        )

        /**
         * Private SCHEDULED case with part 17 instead of 1, a 19:30 to 20:30 slot, one guest and
         * the FONDUE_PARTY_TEACHER... rather FONDUE_TEACHER teacher, and a wider cover image path
         * than the icon samples. The next instance keeps these times and the teacher but triples
         * the ten-character title to thirty characters and lists four guests with ids "1" to "4"
         * and the same name, so the guest ids there are distinct even though the names repeat.
         */
        private val FONDUE_PARTY = Episode2(
            id = "1",
            part = 17,
            title = "フォンデュパーティー",
            description = "description",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_icon_image/w=500/10288.jpg?1625554607",
            startsAt = OffsetDateTime.of(2022, 3, 22, 19, 30, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 3, 22, 20, 30, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 3, 22, 19, 30, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 3, 22, 20, 30, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.SCHEDULED,
            episodeGuests = listOf(EpisodeGuest(id = "1", name = "鈴木一郎")),
            teachers = listOf(Teacher2.FONDUE_TEACHER),
            isCancelled = false,
            isSpecialLive = false,
            isConverting = false,
            hasArchive = false,
            hasSpecialVideo = false,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            program = V3Program.defaultInstance
        )

        // Long title and several guests
        private val FONDUE_PARTY_LONG_TITLE = Episode2(
            id = "1",
            part = 17,
            title = "フォンデュパーティー".repeat(3),
            description = "description",
            coverImageUrl = "https://img.recipe-live.example/images/teachers_icon_image/w=500/10288.jpg?1625554607",
            startsAt = OffsetDateTime.of(2022, 3, 22, 19, 30, 0, 0, ZoneOffset.of("+9")),
            endsAt = OffsetDateTime.of(2022, 3, 22, 20, 30, 0, 0, ZoneOffset.of("+9")),
            startedAt = OffsetDateTime.of(2022, 3, 22, 19, 30, 0, 0, ZoneOffset.of("+9")),
            endedAt = OffsetDateTime.of(2022, 3, 22, 20, 30, 0, 0, ZoneOffset.of("+9")),
            liveStatus = ProgramStatus.SCHEDULED,
            episodeGuests = listOf(
                EpisodeGuest(id = "1", name = "鈴木一郎"),
                EpisodeGuest(id = "2", name = "鈴木一郎"),
                EpisodeGuest(id = "3", name = "鈴木一郎"),
                EpisodeGuest(id = "4", name = "鈴木一郎")
            ),
            teachers = listOf(Teacher2.FONDUE_TEACHER),
            isCancelled = false,
            isSpecialLive = false,
            isConverting = false,
            hasArchive = false,
            hasSpecialVideo = false,
            hasPlatinumVideo = false,
            hasStudioView = false,
            hasSpecialTime = false,
            hasSpecialShopProduct = false,
            isGmStampEnabled = false,
            viewerHasSubscribed = false,
            program = V3Program.defaultInstance
        )
    }
}
