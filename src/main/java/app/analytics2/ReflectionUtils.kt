package app.analytics2

import androidx.compose.ui.Modifier
/* Types of the library internals below (Compose, Hilt, Play Core SplitCompat), not served in these forms:
import com.google.android.play.core.splitinstall.internal.zzbl
import components.ComponentHolder
import components.ComponentMarker
import factories.InstanceFactory
import geometry.OffsetValues
import geometry.SizeValues
import input.PointerChange
import input.PointerTypes
import messages.ErrorMessageFormatter
import outlines.OutlineShape
import splitcompat.ArrayFieldReference
import tracking.NeutralButtonListener
*/
import java.io.File
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/* Dagger InstanceFactory shape, copied from the library: nothing calls it.
class ReflectionUtils : NeutralButtonListener, InstanceFactory {

    override fun create(): Any {
        // Each call returns a new empty map that keeps insertion order.
        return LinkedHashMap<Any?, Any?>()
    }
*/
class ReflectionUtils {

    companion object {
        /* Compose pointer-input and graphics-layer internals and a Guava array check, copied from the libraries: nothing in the app calls them.

        @JvmStatic
        fun changedToUpIgnoreConsumed(change: PointerChange): Boolean {
            // True on a pressed-to-released step, whether or not the change was consumed.
            return !change.pressed && change.previousPressed
        }

        @JvmStatic
        fun changedToDown(change: PointerChange): Boolean {
            // Unlike the IgnoreConsumed variant, a consumed change never counts as a down event.
            return !change.isConsumed() && change.pressed && !change.previousPressed
        }

        @JvmStatic
        fun changedToDownIgnoreConsumed(change: PointerChange): Boolean {
            return change.pressed && !change.previousPressed
        }

        @JvmStatic
        fun checkElementsNotNull(elements: Array<out Any?>, count: Int) {
            // Only the first count entries are checked, so count must not exceed the array length.
            // The message names the first null index.
            for (i in 0 until count) {
                if (elements[i] == null) {
                    throw NullPointerException(ErrorMessageFormatter.appendNumber(i, "at index "))
                }
            }
        }

        @JvmStatic
        fun clip(modifier: Modifier, shape: OutlineShape): Modifier {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun clipToBounds(modifier: Modifier): Modifier {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }
        */

        @JvmStatic
        fun formatDateTime(time: OffsetDateTime, pattern: String, locale: Locale?): String {
            val formatted: String
            // Without a locale, the formatter uses the default locale, so month and day names
            // follow the device setting.
            if (locale == null) {
                formatted = time.format(DateTimeFormatter.ofPattern(pattern))
            } else {
                formatted = time.format(DateTimeFormatter.ofPattern(pattern, locale))
            }
            return formatted
        }

        /* Hilt component lookup, copied from the library (Hilt now generates its own): nothing in the app calls it.
        // Unwraps component holders until a component of the requested type is reached.
        @JvmStatic
        fun getComponent(type: Class<*>, holder: Any): Any? {
            // The marker check comes first, so an object that is both marker and holder is
            // returned as is. cast throws ClassCastException if it is not of the requested type.
            if (holder is ComponentMarker) {
                return type.cast(holder)
            }
            if (holder !is ComponentHolder) {
                throw IllegalStateException(
                    "Given component holder " + holder.javaClass.toString() +
                        " does not implement " + ComponentMarker::class.java.toString() +
                        " or " + ComponentHolder::class.java.toString()
                )
            }
            return getComponent(type, holder.component())
        }
        */

        // Returns the next of the three indices that is always allowed (0) or enabled in the flags.
        @JvmStatic
        fun nextEnabledIndex(current: Int, flags: Int): Int {
            // Index 0 is always allowed, while 1 and 2 need flag bits 1 and 2. For example,
            // current 1 with flags 2 gives 2; current 2 gives 0; current 0 with flags 0 gives 0
            // back.
            for (step in 1..2) {
                val candidate = (current + step) % 3
                if (candidate == 0 || (if (candidate != 1) candidate == 2 && (flags and 2) != 0 else (flags and 1) != 0)) {
                    return candidate
                }
            }
            return current
        }

        /* Compose pointer-input internals, copied from the library: nothing in the app calls them.
        @JvmStatic
        fun isOutOfBounds(change: PointerChange, size: Long): Boolean {
            val position = change.position
            val x = OffsetValues.x(position)
            val y = OffsetValues.y(position)
            // size packs width in the high 32 bits and height in the low 32 bits. Edges count as
            // inside, so x equal to the width is in bounds.
            return x < 0.0f || x > (size shr 32).toInt() || y < 0.0f || y > (size and 0xffffffffL).toInt()
        }

        @JvmStatic
        fun isOutOfBoundsWithPadding(change: PointerChange, size: Long, extendedTouchPadding: Long): Boolean {
            // The padding only applies to touch pointers (type 1).
            if (!PointerTypes.matches(change.type, 1)) {
                return isOutOfBounds(change, size)
            }
            val position = change.position
            val x = OffsetValues.x(position)
            val y = OffsetValues.y(position)
            // Padding extends each side. A 100x50 size with 10x5 padding accepts x from -10 to 110
            // and y from -5 to 55.
            val left = -SizeValues.width(extendedTouchPadding)
            val right = SizeValues.width(extendedTouchPadding) + (size shr 32).toInt()
            val top = -SizeValues.height(extendedTouchPadding)
            val bottom = SizeValues.height(extendedTouchPadding) + (size and 0xffffffffL).toInt()
            return x < left || x > right || y < top || y > bottom
        }

        @JvmStatic
        fun positionChange(change: PointerChange, ignoreConsumed: Boolean): Long {
            val previousPosition = change.previousPosition
            val difference = OffsetValues.minus(change.position, previousPosition)
            // A consumed change reports no movement unless ignoreConsumed is set.
            return if (!ignoreConsumed && change.isConsumed()) OffsetValues.ZERO else difference
        }
        */

        @JvmStatic
        fun parseOffsetDateTime(text: String): OffsetDateTime {
            // Milliseconds must be exactly three digits. The offset must be "Z" or "+HH:MM" style
            // with a colon.
            return OffsetDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"))
        }

        @JvmStatic
        fun fromOrdinal(ordinal: Int): Int {
            // Maps ordinals 0 to 5 onto 1 to 6; any other ordinal gives 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in 0 until 6) {
                val value = values[i]
                val index = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                if (index == ordinal) {
                    return value
                }
            }
            return 1
        }
        /* Play Core SplitCompat reflection helpers, copied from the library (not served): nothing in the app calls them.

        @JvmStatic
        fun findField(instance: Any, fieldName: String): Field {
            // Walks up from the runtime class, so a subclass field hides a same-named superclass
            // field. The field found is made accessible before return.
            var clazz: Class<*>? = instance.javaClass
            while (clazz != null) {
                try {
                    val field = clazz.getDeclaredField(fieldName)
                    if (!field.isAccessible) {
                        field.isAccessible = true
                    }
                    return field
                } catch (e: NoSuchFieldException) {
                    clazz = clazz.superclass
                }
            }

            // Reached only when no class in the chain declares the field. The message names the
            // field and the class.
            throw zzbl(
                ErrorMessageFormatter.concat(
                    "Failed to find a field named ",
                    fieldName,
                    " on an object of instance ",
                    instance.javaClass.name
                )
            )
        }

        @JvmStatic
        fun findMethod(clazz: Class<*>?, name: String, vararg types: Class<*>): Method {
            var current: Class<*>? = clazz
            while (current != null) {
                try {
                    // Parameter types must match the declaration exactly; a supertype does not
                    // match.
                    val method = current.getDeclaredMethod(name, *types)
                    if (!method.isAccessible) {
                        method.isAccessible = true
                    }
                    return method
                } catch (e: NoSuchMethodException) {
                    current = current.superclass
                }
            }
            throw zzbl(
                String.format(
                    "Could not find a method named %s with parameters %s in type %s",
                    name,
                    types.asList(),
                    clazz
                )
            )
        }

        @JvmStatic
        fun <F_FieldType> newFieldRef(obj: Any, fieldName: String, arrayType: Class<F_FieldType>): ArrayFieldReference<*> {
            val field = findField(obj, fieldName)

            // A zero-length array is made only to get the array class, e.g. File gives File[].
            val emptyArray = java.lang.reflect.Array.newInstance(arrayType, 0)
            val arrayClass = emptyArray.javaClass

            return ArrayFieldReference(obj, field, arrayClass)
        }

        @JvmStatic
        fun <Value_1, Value_2 : Serializable?> invokeMethod(obj: Any, methodName: String, returnType: Class<Value_1>, param1Type: Class<Value_2>, param1Val: Value_2): Value_1 {
            val method = findMethod(obj.javaClass, methodName, param1Type)
            try {
                val result = method.invoke(obj, param1Val)
                // A wrong result type also throws inside the try, so it is reported with the same
                // wrapping as an invocation failure.
                return returnType.cast(result)
            } catch (invocationException: Exception) {
                throw zzbl(
                    "Failed to invoke method $methodName on an object of type ${obj.javaClass}",
                    invocationException
                )
            }
        }

        @JvmStatic
        fun invokeArrayMethod(obj: Any, methodName: String, param1Type: Class<*>, p1List: ArrayList<*>, file: File, param3Type: Class<*>, p3List: ArrayList<*>): Any? {
            val method = findMethod(obj.javaClass, methodName, param1Type, File::class.java, param3Type)
            try {
                // The method is looked up with a File as the second parameter. Its result must be
                // an object array, or the cast fails and is wrapped.
                val result = method.invoke(obj, p1List, file, p3List)
                return Array<Any>::class.java.cast(result)
            } catch (invocationException: Exception) {
                throw zzbl("Failed to invoke method $methodName on an object of type ${obj.javaClass}", invocationException)
            }
        }
        */
    }
}
