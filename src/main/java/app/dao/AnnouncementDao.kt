/*
 * Announcement storage whose insertIfAbsent swaps the stored set for a given list, inserting each
 * message and updating on conflict.
 */
package app.dao

import android.util.Log

import androidx.lifecycle.LiveData

import tech.renlerex.shopx.data.database.models.Announcement

abstract class AnnouncementDao : BaseDao<Announcement>() {
    abstract fun clearAll()

    open fun insertIfAbsent(possibleMessages: List<Announcement>?) {
        // Runs before the null check, so a null list still clears.
        clearAll()
        if (possibleMessages != null) {
            for (message in possibleMessages) {
                try {
                    val id: Long = insertIgnore(message)
                    if (id == -1L)
                        update(message)
                } catch (ex: Exception) {
                    Log.d("Generaic Dao", "Insert collection By id Exception :: ${ex.message}")
                }

            }
        }
    }

    abstract fun getAllList(): List<Announcement>

    abstract fun getAllLive(): LiveData<List<Announcement>>
}
