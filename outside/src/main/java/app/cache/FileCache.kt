/*
 * Maps each key to a DiskLruCache entry of two files, index 0 for metadata and index 1 for data,
 * after passing the key through the h_2 chain named with SHA-256. Snapshots read the clean files.
 * Editing from a snapshot closes it before opening an editor, and commit ends the edit, then reads
 * the entry back.
 */
package app.cache

import Ef.B_2
import Ef.h_2
import Ef.l
import Ef.t_2
import mf.b_2

class FileCache(
    maxSize: Long,
    fileSystem: t_2,
    directory: B_2,
    dispatcher: b_2
) : Cache {
    override val fileSystem: l = fileSystem

    private val diskLruCache = DiskLruCache(maxSize, fileSystem, directory, dispatcher)

    class FileCacheSnapshot(val snapshot: DiskLruCache.Snapshot) : Cache.CacheSnapshot {
        override val metadata: B_2
            get() {
                // Clean file paths are handed out only while the snapshot is open, so after close
                // or edit this throws.
                if (snapshot.closed) {
                    throw IllegalStateException("snapshot is closed")
                }
                return snapshot.entry.cleanFiles[0]
            }

        override val data: B_2
            get() {
                if (snapshot.closed) {
                    throw IllegalStateException("snapshot is closed")
                }
                return snapshot.entry.cleanFiles[1]
            }

        override fun edit(): FileCacheEditor? {
            // Holding the cache's monitor across close and edit keeps any other block synchronized
            // on the same cache from running between the two.
            val editor = synchronized(snapshot.diskLruCache) {
                snapshot.close()
                snapshot.diskLruCache.edit(snapshot.entry.key)
            }
            return editor?.let {
                FileCacheEditor(it)
            }
        }

        override fun close() {
            snapshot.close()
        }
    }

    class FileCacheEditor(val editor: DiskLruCache.Editor) {
        fun newMetadataSink(): B_2 {
            return editor.newSink(0)
        }

        fun newDataSink(): B_2 {
            return editor.newSink(1)
        }

        fun commit(): FileCacheSnapshot? {
            val snapshot = synchronized(editor.diskLruCache) {
                // done(true) keeps the written files, and the lookup runs under the same lock.
                // When that lookup gives null, commit returns null.
                editor.done(true)
                editor.diskLruCache[(editor.entry.key)]
            }
            return if (snapshot == null) {
                null
            } else {
                FileCacheSnapshot(snapshot)
            }
        }

        fun abort() {
            editor.done(false)
        }
    }

    override fun get(key: String): FileCacheSnapshot? {
        val snapshot = diskLruCache[h_2.a_2.b(key).f("SHA-256").i()]
        return if (snapshot == null) null else FileCacheSnapshot(snapshot)
    }

    override fun edit(key: String): FileCacheEditor? {
        val editor = diskLruCache.edit(h_2.a_2.b(key).f("SHA-256").i())
        return if (editor == null) null else FileCacheEditor(editor)
    }
}
