package app.cache

import Ef.I_2
import Ef.e_2
import Ef.m_2
import java.io.IOException

/**
 * A sink that never throws IOExceptions, even if the underlying sink does. Instead, it drops any
 * data being written when an IOException is encountered, and notifies a listener.
 */
internal class FaultHidingSink(
    sink: I_2,
    private val onError: (IOException) -> Unit,
) : m_2(sink) {
    /**
     * Once set, every later write is dropped; the flag is never cleared for this sink.
     */
    private var failed = false

    override fun K(source: e_2, byteCount: Long) {
        if (failed) {
            // Consume the bytes anyway so the caller's source advances as if the write succeeded.
            source.skip(byteCount)
            return
        }
        try {
            super.K(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
