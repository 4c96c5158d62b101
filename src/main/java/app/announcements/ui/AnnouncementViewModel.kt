/*
 * Cycles a current index through the repository's announcements on a background Timer, and lets
 * the UI jump to an index by hand. Changes go through postValue, so getCurrentIndex may still
 * return the old index until a pending change is delivered.
 */
package app.announcements.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.delivery2.AnnouncementRepo
import tech.renlerex.shopx.data.database.models.Announcement
import tech.renlerex.shopx.network.retrieving_tasks.AnnouncementSync
import java.util.Timer
import java.util.TimerTask

internal class AnnouncementViewModel(private val announcementRepo: AnnouncementRepo) : ViewModel() {
    val announcements: LiveData<List<Announcement>> = announcementRepo.getAnnouncements()

    private val currentIndexMutable: MutableLiveData<Int> = MutableLiveData(0)
    private val currentIndex: LiveData<Int> = currentIndexMutable
    val currentIndexLiveData: LiveData<Int>
        get() = currentIndex
    private var timer: Timer = Timer()

    init {
        restartTimer()
    }

    // Moves to the next announcement every 5 seconds, wrapping back to the first one.
    private fun restartTimer() {
        // Cancelling first stops the replaced Timer's thread from advancing the index alongside
        // the new schedule.
        timer.cancel()
        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // With 3 announcements, index 1 becomes 2 and index 2 wraps to 0; with zero or
                // one, every tick sets 0.
                if (countAnnouncements() > 1 && getCurrentIndex() < countAnnouncements() - 1) {
                    currentIndexMutable.postValue(getCurrentIndex() + 1)
                } else {
                    currentIndexMutable.postValue(0)
                }
            }
        }, 5000, 5000)
    }
    fun setCurrentIndex(index: Int) {
        if (getCurrentIndex() == index) return
        currentIndexMutable.postValue(index)
        // Restarting gives the chosen item a full 5-second period before the next automatic step.
        restartTimer()
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
    }

    private fun countAnnouncements(): Int {
        // A null list value counts as zero announcements.
        return announcements.value?.size ?: 0
    }

    fun fetchAnnouncements() {
        AnnouncementSync.retrieveAnnouncementsFromServer {
            announcementRepo.syncAnnouncements(it)
        }
    }

    fun getCurrentIndex() = currentIndex.value ?: 0

}
