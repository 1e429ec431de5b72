/*
 * Function object that maps each Teacher2 to its name for joinToString.
 */
package app.cart.ui

import shop.Teacher2

object TextSelector : (Teacher2) -> String {
    override fun invoke(teacher: Teacher2): String {
        return teacher.name
    }
}
