/*
 * Gathers unrelated helpers: the pieces of a chained hash table, packing of float bits into tagged
 * longs, a saveable value driven through a composer, resumption of a continuation with a task's
 * outcome, and a transcoder from an e4.c_2 resource to a byte array. For the hash table,
 * newCompactArray sizes the bucket table, getArrayValue and setArrayValue read and write it
 * whatever its element type, and findEntryIndex finds and unlinks an entry, using mergeBits to
 * rewrite chain links. The remaining instance methods hand their work to other helpers or write a
 * debug log line.
 */
package app.compat

import android.os.Bundle
import android.util.Log
import app.util.AppHelper
import app.text.ErrorMessageFormatter
import app.util.ClassUtils
import java.io.File
import java.nio.Buffer
import java.util.Arrays
import java.util.HashSet
import kotlin.coroutines.Continuation

class CoreUtils : Xa.a_2, f4.c_2<e4.c_2, ByteArray>, xa.e_2 {
    constructor()

    constructor(storageManager: Le.m_2) {
        storageManager.b()
    }

    companion object {
        // Binary search for the index of the item whose range holds [i].
        @kotlin.jvm.JvmStatic
        fun findIndexOfKey(i: Int, vector: Y.c_2<*>): Int {
            var lower = 0
            var upper = vector.c - 1

            while (lower < upper) {
                val middle = lower + (upper - lower) / 2
                val key = (vector.a[middle] as H.d_2<*>).a

                if (key == i) {
                    lower = middle
                    break
                } else if (key < i) {
                    lower = middle + 1
                    val nextKey = (vector.a[lower] as H.d_2<*>).a

                    if (i < nextKey) {
                        lower = middle
                        break
                    }
                } else {
                    upper = middle - 1
                }
            }

            return lower
        }

        @kotlin.jvm.JvmStatic
        fun newCompactArray(i: Int): Any {
            if (i < 2 || i > (1 shl 30) || (Integer.highestOneBit(i) != i)) {
                throw IllegalArgumentException(ErrorMessageFormatter.format(i, "must be power of 2 between 2^1 and 2^30: "))
            }
            return when {
                i <= 256 -> ByteArray(i)
                i <= 65536 -> ShortArray(i)
                else -> IntArray(i)
            }
        }

        @kotlin.jvm.JvmStatic
        fun packFloatToLong(d: Double): Long {
            // Bit 32 is set as a tag above the float bits, so isInLowRange is false for every
            // value built here.
            return packFloatAndLong(d.toFloat(), 0x100000000L)
        }

        @kotlin.jvm.JvmStatic
        fun packIntToLong(i: Int): Long {
            return packFloatAndLong(i.toFloat(), 0x100000000L)
        }

        @kotlin.jvm.JvmStatic
        fun isOneOrTwo(i: Int): Boolean {
            return i == 1 || i == 2
        }

        @kotlin.jvm.JvmStatic
        fun isInLowRange(l: Long): Boolean {
            return (l and 0xff00000000L) == 0L
        }

        @kotlin.jvm.JvmStatic
        fun mergeBits(i: Int, i2: Int, i3: Int): Int {
            // Takes the bits of i2 where i3 is set and the bits of i elsewhere: mergeBits(0xF0,
            // 0x0A, 0x0F) = 0xFA.
            return (i and i3.inv()) or (i2 and i3)
        }

        // The float's bits go into the low 32 bits, the tag bits of [l] stay above them.
        @kotlin.jvm.JvmStatic
        fun packFloatAndLong(f: Float, l: Long): Long {
            // The mask stops sign extension: -1f has bits 0xBF800000, and toLong would fill the
            // upper 32 bits with ones and wipe the tag.
            return l or (f.toBits().toLong() and 0xffffffffL)
        }

        @Suppress("UNCHECKED_CAST")
        @kotlin.jvm.JvmStatic
        fun rememberSaveableValue(
            objArr: Array<Any?>,
            saver: g0.l<*, *>?,
            init: () -> Any?,
            composer: W.h_2,
            i: Int
        ): Any? {
            composer.f(441892779)

            var stateSaver = saver
            if ((i and 2) != 0) {
                stateSaver = g0.k_2.a_5
            }
            val id = composer.C().toString(36)
            val typedSaver = stateSaver as g0.l<Any?, Any>
            val saverRegistry = (composer.I(g0.j_2.a_5) as g0.h_2?)
            composer.f(-492369756)
            var state = composer.g()
            // Only when composer.g() returns the W.h_2.a_2.a marker is a holder built and stored
            // with B. Its first value is the registry entry for id passed through the saver's b,
            // or init() when there is no registry or no entry.
            if (state === W.h_2.a_2.a) {
                val restored = saverRegistry?.c(id)?.let { typedSaver.b.invoke(it) }
                state = g0.c_2(typedSaver, saverRegistry, id, restored ?: init(), objArr)
                composer.B(state)
            }
            composer.F()

            val holder = state as g0.c_2<*>
            var blockState: Any? = null
            // holder.d is reused only while the current inputs equal holder.e element by element;
            // otherwise, or when that value is null, init() runs again.
            if (Arrays.equals(objArr, holder.e)) {
                blockState = holder.d
            }
            if (blockState == null) {
                blockState = init()
            }

            composer.A(g0.b_2(holder, typedSaver, saverRegistry, id, blockState, objArr))
            composer.F()

            return blockState
        }

        // Finds the entry for the key (and value, when values are given), unlinks it from its
        // bucket chain and returns its index, or -1 when there is none.
        @kotlin.jvm.JvmStatic
        fun findEntryIndex(
            obj: Any?,
            obj2: Any?,
            i: Int,
            obj3: Any?,
            iArr: IntArray,
            objArr: Array<Any?>,
            objArr2: Array<Any?>?
        ): Int {
            val uVal = FeatureMap.hash(obj)
            // i is a mask of the form 2^n − 1. The low bits pick the bucket, and the hash bits
            // above the mask are kept in each entry to rule out most mismatches before the keys
            // are compared.
            val index = uVal and i
            // Bucket and link values are stored one above the entry index, so 0 means empty or end
            // of chain; this is why the index is decremented at the top of the loop.
            var index2 = getArrayValue(index, obj3)

            if (index2 == 0) {
                return -1
            }

            val inverted = i.inv()
            val i2 = uVal and inverted
            var entryIndex = -1

            while (true) {
                index2--
                val nextArrayEntryValue = iArr[index2]

                // With mask 7 and hash 0x2B, the bucket is 3. If the table holds 5 there, entry 4
                // is checked; a word of 0x2A matches the high bits 0x28 and links on to entry 1.
                if ((nextArrayEntryValue and inverted) == i2 && f5.v_2.h(obj, objArr[index2])
                    && (objArr2 == null || f5.v_2.h(obj2, objArr2[index2]))
                ) {
                    val nextIndex = nextArrayEntryValue and i
                    // The head of a chain is unlinked by pointing the bucket at its successor. A
                    // later entry is unlinked by rewriting only the link bits of the entry before
                    // it.
                    if (entryIndex == -1) {
                        setArrayValue(obj3, index, nextIndex)
                    } else {
                        iArr[entryIndex] = mergeBits(iArr[entryIndex], nextIndex, i)
                    }
                    return index2
                }

                val nextIndex = nextArrayEntryValue and i
                if (nextIndex == 0) {
                    return -1
                }

                entryIndex = index2
                index2 = nextIndex
            }
        }

        @Suppress("UNCHECKED_CAST")
        @kotlin.jvm.JvmStatic
        fun resumeDispatched(
            task: df.T_2<*>,
            delegate: Continuation<Any?>,
            undispatched: Boolean
        ) {
            val state = task.g()
            val exception = task.d(state)

            val result = if (exception != null) {
                Result.failure<Any?>(exception)
            } else {
                Result.success(task.e<Any?>(state))
            }

            // The inner continuation e is resumed in place. The context is prepared by if_.B_2.c
            // and handed back to if_.B_2.a in the finally block, so that step also runs when
            // resumeWith throws. It is skipped only when oldValue exists and its j0() is false.
            if (undispatched) {
                val continuation = delegate as if_.h_2<Any?>
                val context = continuation.e.context
                val updatedCount = if_.B_2.c(context, continuation.u)
                val oldValue = if (updatedCount !== if_.B_2.a_5) {
                    df.y_2.c(continuation.e, context, updatedCount)
                } else {
                    null
                }

                try {
                    continuation.e.resumeWith(result)
                } finally {
                    if (oldValue == null || oldValue.j0()) {
                        if_.B_2.a(context, updatedCount)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        @kotlin.jvm.JvmStatic
        fun getArrayValue(obj: Int, index: Any?): Int {
            // Byte and short slots are masked so they read unsigned: a stored 200 reads as 200,
            // not −56.
            return when (index) {
                is ByteArray -> index[obj].toInt() and 255
                is ShortArray -> index[obj].toInt() and 65535
                else -> (index as IntArray)[obj]
            }
        }

        @kotlin.jvm.JvmStatic
        fun setArrayValue(index: Any?, setIndex: Int, value: Int) {
            when (index) {
                is ByteArray -> index[setIndex] = value.toByte()
                is ShortArray -> index[setIndex] = value.toShort()
                else -> (index as IntArray)[setIndex] = value
            }
        }
    }

    override fun b(resource: T3.u_2<e4.c_2>, options: Q3.h_2): T3.u_2<ByteArray> {
        val byteBuffer = resource.get().a.a.a.d().asReadOnlyBuffer()

        // Only a writable buffer exposes its backing array.
        val safeArray = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            n4.a_2.b_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        } else {
            null
        }

        val inputBytes: ByteArray
        if (safeArray == null
            || safeArray.a != 0
            || safeArray.b != safeArray.c.size
        ) {
            // Copies from a read-only view rewound to 0, so every byte up to the limit is taken
            // whatever the source position was. The call goes through Buffer because ByteBuffer's
            // own position override is absent on older Java runtimes.
            val asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer()
            inputBytes = ByteArray(asReadOnlyBuffer.limit())
            (asReadOnlyBuffer as Buffer).position(0)
            asReadOnlyBuffer[inputBytes]
        } else {
            inputBytes = byteBuffer.array()
        }

        return b4.b_2(inputBytes)
    }

    override fun g(classLoader: ClassLoader, hashSet: HashSet<*>) {
        Gd.I_2.v(
            classLoader,
            hashSet,
            df.J_2(),
        )
    }

    override fun e(classLoader: ClassLoader, file: File, file2: File, z: Boolean): Boolean {
        return xa.g_2.a(
            classLoader,
            file,
            file2,
            z,
            AppHelper(),
            "path",
            ClassUtils(),
        )
    }

    override fun c(bundle: Bundle) {
        // Level 3 is Log.DEBUG, so the line is written only when that tag allows debug output.
        val supported = Log.isLoggable("FirebaseCrashlytics", 3)

        if (supported) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }
}
