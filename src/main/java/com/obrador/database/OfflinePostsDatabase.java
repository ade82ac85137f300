/*
 * Abstract Room database base that declares no members of its own.
 */
package com.obrador.database;

import androidx.room.RoomDatabase;

public abstract class OfflinePostsDatabase extends RoomDatabase {
}
