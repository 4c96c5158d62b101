package datastore

import android.content.Context
import java.io.File

/**
 * Returns a File relative to a Context for a given DataStore name.
 */
public fun Context.dataStoreFile(fileName: String): File =
    File(this.applicationContext.filesDir, "datastore/$fileName")
