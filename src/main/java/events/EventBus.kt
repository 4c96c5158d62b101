package events

/**
 * The app's event bus for sync status events. Posts are handed on to the default greenrobot bus,
 * where the screens register their subscribers.
 */
class EventBus private constructor() {

    fun post(event: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
    }

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
