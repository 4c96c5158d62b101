package app.viewmodel4

import androidx.databinding.ObservableField
import androidx.databinding.l_2
import androidx.lifecycle.z0_2

class StatusViewModel : z0_2() {
    /**
     * Starts at "0" so a bound count shows a number before any update arrives.
     */
    val countText = ObservableField<String>("0")
    val errorText = ObservableField<String>("")
    val toastEvent = l_2()
    val navigationEvent = l_2()
}
