package app.database

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider

/**
 * The SQLite database in which the video cache keeps its index.
 */
class CacheDatabaseProvider(context: Context) : StandaloneDatabaseProvider(context)
