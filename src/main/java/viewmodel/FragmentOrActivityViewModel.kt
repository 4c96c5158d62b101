package viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.java.KoinJavaComponent

/**
 * Returns the [VM] kept in this owner's store (the hosting fragment's or activity's), creating it
 * through Koin the first time so later lookups from any view share it. [view] is the asking view.
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.fragmentOrActivityViewModel(view: View): VM {
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            KoinJavaComponent.get(modelClass) as T
    }
    return ViewModelProvider(this, factory)[VM::class.java]
}
