package app.cart.ui

import W.K0_2
import W.h_2
import W.i1_2
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.BrandColors
import df.J_2
import java.time.OffsetDateTime
import java.time.ZoneId
import shop.Episode2

/**
 * Bit 2 of default makes modifier fall back to Modifier, and bit 4 makes onClick fall back to
 * null.
 */
fun ItemCard(
    data: Episode2,
    modifier: Modifier,
    onClick: ((String, String) -> Unit)?,
    composer: h_2,
    changed: Int,
    default: Int
) {
    val restartComposer = composer.q(665243420)
    val modifierArg = if ((default and 2) != 0) Modifier else modifier
    val onClickArg = if ((default and 4) != 0) null else onClick
    val containerColor = p0.u_2.g
    // The mask 13 leaves only the second value given, so the card gets 8 of top spacing and
    // nothing on the other sides.
    var cardModifier = androidx.compose.foundation.layout.f_2.i(modifierArg, 0.0f, 8f, 0.0f, 0.0f, 13)
    // Disabled items cannot be clicked
    if (!data.isDisabled) {
        val clickHandler = onClickArg
        // The handler is attached only for enabled items. The second id falls back to "" when
        // program is null, so callers must handle an empty program id.
        cardModifier = androidx.compose.foundation.e_2.c(7, {
            if (clickHandler != null) {
                clickHandler(data.id, data.program?.id ?: "")
            }
            Unit
        }, cardModifier, false)
    }
    val content = e0.b_2.b(restartComposer, -1238641097, { innerComposer: h_2, innerChanged: Int ->
        if ((innerChanged and 0xb) == 2 && innerComposer.t()) {
            innerComposer.w()
        } else {
            val background = if (data.isDisabled) AppColors.cardBackgroundDisabled else AppColors.cardBackground
            val companion = Modifier
            val fillMaxSize = androidx.compose.foundation.layout.g_2.a
            val corner = 4f
            val boxModifier = androidx.compose.foundation.c_2.b(fillMaxSize, background, K.g_2.a(corner))

            // Outer box
            innerComposer.f(733328855)
            val topStart = j0.a_2.a_3.a
            val boxPolicy = F.i_2.c(topStart, false, innerComposer)
            innerComposer.f(-1323940314)
            val boxHash = innerComposer.C()
            val boxLocals = innerComposer.y()
            val nodeFactory = E0.e_2.a_2.b_5
            val boxContent = C0.u_2.b(boxModifier)
            if (innerComposer.v() !is W.c_2<*>) {
                J_2.i()
            }
            innerComposer.s()
            if (innerComposer.n()) {
                innerComposer.c(nodeFactory)
            } else {
                innerComposer.z()
            }
            val setMeasurePolicy = E0.e_2.a_2.f_4
            i1_2.a(setMeasurePolicy, innerComposer, boxPolicy)
            val setLocals = E0.e_2.a_2.e_4
            i1_2.a(setLocals, innerComposer, boxLocals)
            val setHash = E0.e_2.a_2.i
            if (innerComposer.n() || innerComposer.g() != boxHash) {
                A.r_2.f(boxHash, innerComposer, boxHash, setHash)
            }
            A.s_2.g(0, boxContent, K0_2<Any?>(innerComposer), innerComposer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val spacing = 8f
            val rowModifier = androidx.compose.foundation.layout.f_2.e(companion, spacing)

            // Row holding the thumbnail column and the text column
            innerComposer.f(693286680)
            val horizontalStart = F.d_2.a
            val rowPolicy = F.n0_2.a(horizontalStart, j0.a_2.a_3.j, innerComposer)
            innerComposer.f(-1323940314)
            val rowHash = innerComposer.C()
            val rowLocals = innerComposer.y()
            val rowContent = C0.u_2.b(rowModifier)
            if (innerComposer.v() !is W.c_2<*>) {
                J_2.i()
            }
            innerComposer.s()
            if (innerComposer.n()) {
                innerComposer.c(nodeFactory)
            } else {
                innerComposer.z()
            }
            i1_2.a(setMeasurePolicy, innerComposer, rowPolicy)
            i1_2.a(setLocals, innerComposer, rowLocals)
            if (innerComposer.n() || innerComposer.g() != rowHash) {
                A.r_2.f(rowHash, innerComposer, rowHash, setHash)
            }
            A.s_2.g(0, rowContent, K0_2<Any?>(innerComposer), innerComposer, 2058660585)
            val rowScope = F.p0_2.a
            // This uses the same 1.0f and true as the text column, so changing one alone alters
            // how the row splits its width.
            val leftColumnModifier = rowScope.a(companion, 1.0f, true)

            // Thumbnail column
            innerComposer.f(-483455358)
            val verticalTop = F.d_2.c
            val columnStart = j0.a_2.a_3.m
            val leftColumnPolicy = F.o_2.a(verticalTop, columnStart, innerComposer)
            innerComposer.f(-1323940314)
            val leftColumnHash = innerComposer.C()
            val leftColumnLocals = innerComposer.y()
            val leftColumnContent = C0.u_2.b(leftColumnModifier)
            if (innerComposer.v() !is W.c_2<*>) {
                J_2.i()
            }
            innerComposer.s()
            if (innerComposer.n()) {
                innerComposer.c(nodeFactory)
            } else {
                innerComposer.z()
            }
            i1_2.a(setMeasurePolicy, innerComposer, leftColumnPolicy)
            i1_2.a(setLocals, innerComposer, leftColumnLocals)
            if (innerComposer.n() || innerComposer.g() != leftColumnHash) {
                A.r_2.f(leftColumnHash, innerComposer, leftColumnHash, setHash)
            }
            A.s_2.g(0, leftColumnContent, K0_2<Any?>(innerComposer), innerComposer, 2058660585)
            val program = data.program
            val imageUrl = program?.imageUrl
            val crop = C0.f_2.a_2.d
            // 16:9 thumbnail
            T2.o_2.a(
                imageUrl,
                null,
                f5.n_2.f(androidx.compose.foundation.layout.b_2.a(companion, 1.7777778f), K.g_2.a(corner)),
                null,
                null,
                null,
                crop,
                0.0f,
                null,
                0,
                innerComposer,
                1572912,
                952
            )
            innerComposer.f(2079257782)
            val label = data.label
            // Both null and "" skip the label, so no empty line or its top spacing is left behind.
            if (!label.isNullOrEmpty()) {
                val labelSize = Aa.j_2.h(10)
                val medium = R0.m_2.f
                U.o_2.a(
                    label,
                    androidx.compose.foundation.layout.f_2.i(companion, 0.0f, corner, 0.0f, 0.0f, 13),
                    0L,
                    labelSize,
                    null,
                    medium,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    innerComposer,
                    199728,
                    3120,
                    120788
                )
            }
            // This F, F, G, F, F run ends the thumbnail column. The same run follows every
            // container here, and its count must stay in step with the calls that began the
            // container.
            innerComposer.F()
            innerComposer.F()
            innerComposer.G()
            innerComposer.F()
            innerComposer.F()
            // There is a gap of 12 between the thumbnail and text columns.
            A3.C_2.a(innerComposer, androidx.compose.foundation.layout.g_2.k(companion, 12f))
            val rightColumnModifier = rowScope.a(companion, 1.0f, true)

            // Text column
            innerComposer.f(-483455358)
            val rightColumnPolicy = F.o_2.a(verticalTop, columnStart, innerComposer)
            innerComposer.f(-1323940314)
            val rightColumnHash = innerComposer.C()
            val rightColumnLocals = innerComposer.y()
            val rightColumnContent = C0.u_2.b(rightColumnModifier)
            if (innerComposer.v() !is W.c_2<*>) {
                J_2.i()
            }
            innerComposer.s()
            if (innerComposer.n()) {
                innerComposer.c(nodeFactory)
            } else {
                innerComposer.z()
            }
            i1_2.a(setMeasurePolicy, innerComposer, rightColumnPolicy)
            i1_2.a(setLocals, innerComposer, rightColumnLocals)
            if (innerComposer.n() || innerComposer.g() != rightColumnHash) {
                A.r_2.f(rightColumnHash, innerComposer, rightColumnHash, setHash)
            }
            A.s_2.g(0, rightColumnContent, K0_2<Any?>(innerComposer), innerComposer, 2058660585)
            val programName = program?.name ?: ""
            val titleSize = Aa.j_2.h(14)
            val medium = R0.m_2.f
            U.o_2.a(
                programName,
                null,
                0L,
                titleSize,
                null,
                medium,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                innerComposer,
                199680,
                0,
                131030
            )
            // The default separator is ", ", so teachers named "A" and "B" give "A, B". An empty
            // list gives "" but still takes its line and spacing.
            val teacherNames = data.teachers.joinToString(transform = TextSelector)
            val teacherSize = Aa.j_2.h(12)
            U.o_2.a(
                teacherNames,
                androidx.compose.foundation.layout.f_2.i(companion, 0.0f, spacing, 0.0f, 0.0f, 13),
                0L,
                teacherSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                innerComposer,
                3120,
                0,
                131060
            )
            innerComposer.f(-49509927)
            val tags = data.tags
            // The tag list is built only when there are tags. The f(-49509927) call before it and
            // the F() call after it run either way.
            if (tags.isNotEmpty()) {
                val tagList = C0.G_2.p(tags)
                val tagSpacing = Aa.j_2.h(8)
                val tagTextSize = Aa.j_2.h(12)
                TagList(
                    tagList,
                    androidx.compose.foundation.layout.f_2.i(fillMaxSize, 0.0f, spacing, 0.0f, 0.0f, 13),
                    tagTextSize,
                    tagSpacing,
                    true,
                    innerComposer,
                    28080,
                    0
                )
            }
            innerComposer.F()
            // For number 3 and title "Intro" this gives "#3 Intro".
            val numberText = "#" + data.number + " " + data.title
            val numberSize = Aa.j_2.h(12)
            U.o_2.a(
                numberText,
                androidx.compose.foundation.layout.f_2.i(companion, 0.0f, spacing, 0.0f, 0.0f, 13),
                0L,
                numberSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                2,
                0,
                null,
                null,
                innerComposer,
                3120,
                3120,
                120820
            )
            innerComposer.f(2079259655)
            val disabled = data.isDisabled
            // The notice row exists only for disabled items. Its closing calls are inside this
            // branch, so enabled items never open or close it.
            if (disabled) {
                // Notice row with an icon, shown only for disabled items
                val centerVertically = j0.a_2.a_3.k
                val noticeModifier = androidx.compose.foundation.layout.f_2.i(companion, 0.0f, spacing, 0.0f, 0.0f, 13)
                innerComposer.f(693286680)
                val noticePolicy = F.n0_2.a(horizontalStart, centerVertically, innerComposer)
                innerComposer.f(-1323940314)
                val noticeHash = innerComposer.C()
                val noticeLocals = innerComposer.y()
                val noticeContent = C0.u_2.b(noticeModifier)
                if (innerComposer.v() !is W.c_2<*>) {
                    J_2.i()
                }
                innerComposer.s()
                if (innerComposer.n()) {
                    innerComposer.c(nodeFactory)
                } else {
                    innerComposer.z()
                }
                i1_2.a(setMeasurePolicy, innerComposer, noticePolicy)
                i1_2.a(setLocals, innerComposer, noticeLocals)
                if (innerComposer.n() || innerComposer.g() != noticeHash) {
                    A.r_2.f(noticeHash, innerComposer, noticeHash, setHash)
                }
                A.s_2.g(0, noticeContent, K0_2<Any?>(innerComposer), innerComposer, 2058660585)
                C.P_2.a(
                    J0.d_2.a(2131231043, innerComposer),
                    null,
                    androidx.compose.foundation.layout.f_2.i(companion, 0.0f, 0.0f, corner, 0.0f, 11),
                    null,
                    crop,
                    0.0f,
                    null,
                    innerComposer,
                    25016,
                    104
                )
                val notice = A3.C_2.n(2132017254, innerComposer)
                val noticeSize = Aa.j_2.h(10)
                U.o_2.a(
                    notice,
                    null,
                    AppColors.noticeText,
                    noticeSize,
                    null,
                    medium,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    innerComposer,
                    200064,
                    0,
                    131026
                )
                innerComposer.F()
                innerComposer.G()
                innerComposer.F()
                innerComposer.F()
            }
            // This ends, in order, the text column, the row and the outer box's content, before
            // the badge is laid on top of the box.
            innerComposer.F()
            innerComposer.F()
            innerComposer.G()
            innerComposer.F()
            innerComposer.F()
            innerComposer.F()
            innerComposer.G()
            innerComposer.F()
            innerComposer.F()

            // Badge in the top-left corner; grayed out once the deadline has passed
            val now = OffsetDateTime.now(ZoneId.of("Asia/Tokyo"))
            // A disabled item always gets the inactive colour. A missing deadline keeps the
            // primary colour. A deadline equal to now is not before it, so a 10:00 deadline stays
            // primary at 10:00 and turns inactive from 10:00 plus any amount.
            val badgeBackground = if (!disabled) {
                val deadline = data.deadline
                if (deadline == null || !deadline.isBefore(now)) {
                    BrandColors.primary
                } else {
                    AppColors.badgeInactive
                }
            } else {
                AppColors.badgeInactive
            }
            // The badge is placed at topStart inside the outer box, so it overlaps the thumbnail's
            // corner rather than taking row space.
            val badgeModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.c_2.b(
                    boxScope.a(companion, topStart),
                    badgeBackground,
                    K.g_2.b(corner, 0.0f, 0.0f, 0.0f, 14)
                ),
                corner,
                2
            )
            innerComposer.f(733328855)
            val badgePolicy = F.i_2.c(topStart, false, innerComposer)
            innerComposer.f(-1323940314)
            val badgeHash = innerComposer.C()
            val badgeLocals = innerComposer.y()
            val badgeContent = C0.u_2.b(badgeModifier)
            if (innerComposer.v() !is W.c_2<*>) {
                J_2.i()
            }
            innerComposer.s()
            if (innerComposer.n()) {
                innerComposer.c(nodeFactory)
            } else {
                innerComposer.z()
            }
            i1_2.a(setMeasurePolicy, innerComposer, badgePolicy)
            i1_2.a(setLocals, innerComposer, badgeLocals)
            if (innerComposer.n() || innerComposer.g() != badgeHash) {
                A.r_2.f(badgeHash, innerComposer, badgeHash, setHash)
            }
            A.s_2.g(0, badgeContent, K0_2<Any?>(innerComposer), innerComposer, 2058660585)
            val badgeTextColor = AppColors.cardBackground
            val badgeFont = G9.b_2.a(AppFonts.primary)
            // The badge text uses the card background colour so it contrasts with either badge
            // fill.
            BadgeLabel(data.badge, null, null, badgeTextColor, badgeFont, 10, data.badgeAccent, innerComposer, 199736, 4)
            innerComposer.F()
            innerComposer.G()
            innerComposer.F()
            innerComposer.F()
            innerComposer.F()
            innerComposer.G()
            innerComposer.F()
            innerComposer.F()
        }
        Unit
    })
    // The card itself is always clickable unless disabled. Background colour, rounding and the
    // disabled look all come from the content lambda above.
    U.k_2.a(cardModifier, containerColor, 0.0f, content, restartComposer, 122)
    val scope = restartComposer.Y()
    if (scope != null) {
        // The restart passes the already-resolved modifier and onClick with the same default mask.
        // Re-applying the mask yields the same values, so a restart draws the same card.
        scope.d = { nextComposer: h_2, _: Int ->
            ItemCard(data, modifierArg, onClickArg, nextComposer, Ac.a_2.j(changed or 1), default)
        }
    }
}
