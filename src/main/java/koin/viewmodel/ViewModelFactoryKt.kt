package koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.w0_2
import app.viewmodel2.ScopedViewModelFactory

internal fun <T : ViewModel> xn.a_2.resolveViewModelFactory(viewModelParameters: ViewModelParameters<T>): ViewModelProvider.Factory {
    // Uses w0_2 only when both registry owner and state are set; otherwise ScopedViewModelFactory.
    return if (viewModelParameters.registryOwner != null && viewModelParameters.state != null) {
        w0_2(this, viewModelParameters)
    } else {
        ScopedViewModelFactory(this, viewModelParameters)
    }
}
