package app.cart.ui

import W.K0_2
import W.h_2
import W.i1_2
import androidx.compose.ui.Modifier
import app.theme.BrandColors
import df.J_2

/**
 * Bit 1 of default makes modifier fall back to Modifier. The box shows a centred progress
 * indicator in the brand colour.
 */
fun ItemDivider(
    modifier: Modifier,
    composer: h_2,
    changed: Int,
    default: Int
) {
    val restartComposer = composer.q(-683672286)
    val modifierDefaulted = default and 1
    var modifierArg = modifier
    // A defaulted modifier gives changed or 6. Otherwise, when the low bits are unset, H(modifier)
    // decides between 4 and 2. For example, changed 0 with H true gives 4.
    val dirty = if (modifierDefaulted != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (restartComposer.H(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // 6 and 0xb is 2, so a defaulted call can be skipped. 4 and 0xb is 0, so a modifier flagged by
    // H always runs the body.
    if ((dirty and 0xb) == 2 && restartComposer.t()) {
        restartComposer.w()
    } else {
        val companion = Modifier
        if (modifierDefaulted != 0) {
            modifierArg = companion
        }
        // Box with a centered progress indicator
        restartComposer.f(733328855)
        val boxPolicy = F.i_2.c(j0.a_2.a_3.a, false, restartComposer)
        restartComposer.f(-1323940314)
        val boxHash = restartComposer.P
        val boxLocals = restartComposer.P()
        val nodeFactory = E0.e_2.a_2.b_5
        val boxContent = C0.u_2.b(modifierArg)
        if (restartComposer.a !is W.c_2<*>) {
            J_2.i()
        }
        restartComposer.s()
        if (restartComposer.O) {
            restartComposer.c(nodeFactory)
        } else {
            restartComposer.z()
        }
        i1_2.a(E0.e_2.a_2.f_4, restartComposer, boxPolicy)
        i1_2.a(E0.e_2.a_2.e_4, restartComposer, boxLocals)
        val setHash = E0.e_2.a_2.i
        if (restartComposer.O || restartComposer.g() != boxHash) {
            A.e_2.j(boxHash, restartComposer, boxHash, setHash)
        }
        A.f_2.g(0, boxContent, K0_2<Any?>(restartComposer), restartComposer, 2058660585)
        U.i_2.a(
            androidx.compose.foundation.layout.c_2.a.a(companion, j0.a_2.a_3.e),
            BrandColors.primary,
            0.0f,
            0L,
            0,
            restartComposer,
            48,
            28
        )
        A.p_2.c(restartComposer, false, true, false, false)
    }
    val scope = restartComposer.Y()
    if (scope != null) {
        // The resolved modifier is captured so the restart reuses the same value instead of
        // re-reading the parameter.
        val finalModifier = modifierArg
        scope.d = { nextComposer: h_2, _: Int ->
            ItemDivider(finalModifier, nextComposer, Ac.a_2.j(changed or 1), default)
        }
    }
}
