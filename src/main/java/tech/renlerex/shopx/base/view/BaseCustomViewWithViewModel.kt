package tech.renlerex.shopx.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A [BaseCustomView] driven by a [BaseViewModel]: the view model comes from [getVM] on first use;
 * while attached, its states go to [renderState] and its single events to [onEvent2].
 */
abstract class BaseCustomViewWithViewModel<STATE : UiState, VM : BaseViewModel<STATE>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    val viewModel: VM by lazy { getVM() }

    private var observeJob: Job? = null

    abstract fun getVM(): VM

    abstract fun renderState(uiState: STATE)

    open fun onEvent2(event: UiEvent) {}

    override fun onAttached() {
        super.onAttached()
        observeJob?.cancel()
        val owner = parentViewLifecycleOwner
        observeJob = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiStateFlow.collect { renderState(it) } }
                launch { viewModel.singleEvents.collect { onEvent2(it) } }
            }
        }
    }

    override fun onDetachedFromWindow() {
        observeJob?.cancel()
        observeJob = null
        super.onDetachedFromWindow()
    }
}
