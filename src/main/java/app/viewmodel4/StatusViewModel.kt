/*
 * Holds data-binding fields for a status screen. The count text starts at "0", the error text
 * starts empty, and both event integers start at zero.
 */
package app.viewmodel4

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

class StatusViewModel : ViewModel() {
    val countText = ObservableField<String>("0")
    val errorText = ObservableField<String>("")
    val toastEvent = ObservableInt()
    val navigationEvent = ObservableInt()
}
