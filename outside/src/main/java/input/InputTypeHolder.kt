/*
 * Keeps an InputType in a state holder made by ComposeUtils; getType reads that holder's current
 * value on each call, and callback starts out unset.
 */
package input

import W.k0_2
import W.t_2
import app.analytics2.ComposeUtils

class InputTypeHolder constructor(type: Int) : TypeProvider {
    val state: k0_2<InputType> = ComposeUtils.createStateHolder(InputType(type), t_2.c)

    override fun getType(): Int {
        return state.value.type
    }

    var callback: ((InputType) -> Boolean)? = null

}
