/*
 * Declares a second Room database type, with no DAO accessors or members of its own.
 */
package com.torvera.android.torvera_tv.core.data.db.watchedepisode

import androidx.room.RoomDatabase

abstract class WatchedEpisodeDatabase : RoomDatabase()
