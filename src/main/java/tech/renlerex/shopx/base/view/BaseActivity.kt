package tech.renlerex.shopx.base.view

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Activity bound to a data-binding layout and a [BaseViewModel]. The view model is created
 * before the layout is set; every state it holds is handed to [renderState], and its single events
 * to [getEventListener], while started.
 */
abstract class BaseActivity<DB : ViewDataBinding, STATE : UiState, VM : BaseViewModel<STATE>> : AppCompatActivity() {

    lateinit var binding: DB
        private set

    lateinit var viewModel: VM
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun renderState(uiState: STATE)

    /** Called once the layout is set, before the state is first rendered. */
    open fun initViews() {}

    /** State a screen keeps across a configuration change; none unless a screen overrides it. */
    open val retainedState: Any?
        get() = null

    /** Called after [initViews], to hand the screen's arguments to the view model and wire clicks. */
    open fun onSetup() {}

    /** Called last in onCreate, once the screen is set up and observing its state. */
    open fun onReady() {}

    /** Title a screen with a toolbar shows; none unless a screen overrides it. */
    open fun getToolbarTitle(): String? = null

    /** Handler for the view model's single events while started; none unless a screen overrides it. */
    open fun getEventListener(): ((UiEvent) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        initViews()
        onSetup()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { renderState(it) }
            }
        }
        getEventListener()?.let { listener ->
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.singleEvents.collect { listener(it) }
                }
            }
        }
        onReady()
    }
}
