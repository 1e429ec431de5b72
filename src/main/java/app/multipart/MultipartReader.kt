package app.multipart

import okhttp3.MultipartBody
import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import okio.Source
import okio.Timeout
import java.io.Closeable
import kotlin.math.min

/** Reads a multipart body from [upstream] whose parts are separated by [boundary]. */
class MultipartReader(
    private val upstream: BufferedSource,
    boundary: String
) : Closeable {
    private val dashBoundary = Buffer()
        .writeUtf8("--")
        .writeUtf8(boundary)
        .readByteString()

    private val crlfDashBoundary = Buffer()
        .writeUtf8("\r\n--")
        .writeUtf8(boundary)
        .readByteString()

    private var partCount = 0
    private var closed = false
    private var exhausted = false

    /** The part source currently being read, or null if there is none. */
    private var currentSource: PartSource? = null

    /**
     * Repeat calls return early; clearing currentSource makes later reads on an open PartSource
     * fail their check.
     */
    override fun close() {
        if (closed) return
        closed = true
        currentSource = null
        upstream.close()
    }

    /**
     * Without a match, returns at most buffer size minus delimiter length plus one, so a delimiter
     * split across reads is never emitted. Example: a 10-byte delimiter and 100 buffered bytes
     * give 91, keeping 9.
     */
    private fun bytesBeforeBoundary(limit: Long): Long {
        val scanStart = crlfDashBoundary.size.toLong()
        // Throws EOFException if upstream ends before a whole delimiter is buffered.
        upstream.require(scanStart)
        val bufferIndex = upstream.buffer.indexOf(crlfDashBoundary)
        return if (bufferIndex == -1L) {
            min(limit, upstream.buffer.size - scanStart + 1L)
        } else {
            min(limit, bufferIndex)
        }
    }

    /**
     * A [Source] that selects the bytes of a part, and stops at (without consuming) the following
     * boundary.
     */
    inner class PartSource internal constructor() : Source {
        override fun read(sink: Buffer, byteCount: Long): Long {
            require(byteCount >= 0) { "byteCount < 0: $byteCount" }
            // Only the current source may read; one replaced or closed fails here.
            check(currentSource == this) { "closed" }

            val toRead = bytesBeforeBoundary(byteCount)
            return if (toRead == 0L) -1 else upstream.read(sink, toRead)
        }

        override fun timeout(): Timeout = upstream.timeout()

        override fun close() {
            // Closing a stale source leaves a newer current source untouched.
            if (currentSource == this) {
                currentSource = null
            }
        }
    }

    /** Holds a list of parts and the source they are read from; closing it closes the source. */
    class PartCollection(
        partList: ArrayList<MultipartBody.Part>,
        val source: BufferedSource
    ) : Closeable {
        var parts: List<MultipartBody.Part?>? = partList

        override fun close() {
            source.close()
        }
    }

    companion object {
        /** Byte sequences that may follow a boundary. */
        val afterBoundaryOptions = Options.of(
            "\r\n".encodeUtf8(),
            "--".encodeUtf8(),
            " ".encodeUtf8(),
            "\t".encodeUtf8()
        )
    }
}
