package simple

import androidx.lifecycle.ViewModel

/**
 * A view model without dependencies, for screens that only need a lifecycle-scoped holder.
 */
class SimpleViewModel : ViewModel()
