/*
 * Base view model that gives each subclass an errors event stream.
 */
package app.ordering3

import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent

open class ErrorViewModel : ViewModel() {
    val errors = SingleLiveEvent<Throwable>()
}
