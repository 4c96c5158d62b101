package tech.renlerex.shopx.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gturedi.views.StatefulLayout
import kotlinx.coroutines.launch

/**
 * Fragment bound to a data-binding layout and a [BaseViewModel].
 * The view model is created in onCreate; the binding in onCreateView. Every state the view model
 * holds is handed to [renderState] while the view is at least started.
 */
abstract class BaseFragment<DB : ViewDataBinding, STATE : UiState, VM : BaseViewModel<STATE>> : Fragment() {

    lateinit var binding: DB
        private set

    lateinit var viewModel: VM
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun renderState(uiState: STATE)

    /** Called once the view exists, before the state is first rendered. */
    open fun initViews() {}

    /** Called each time the fragment becomes the resumed one. */
    open fun onActive() {}

    /**
     * When a screen sets it, the view model's single events are handed to it while the view is
     * at least started (screens that read the events themselves leave it null).
     */
    open val eventCallback: ((UiEvent) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { renderState(it) }
            }
        }
        eventCallback?.let { callback ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.singleEvents.collect { callback(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onActive()
    }

    protected fun showLoading(layout: StatefulLayout) {
        layout.showLoading()
    }

    protected fun showContent(layout: StatefulLayout) {
        layout.showContent()
    }

    /** Shows the error with a retry action; a null message shows the layout's default text. */
    protected fun showError(layout: StatefulLayout, message: String?, retry: () -> Unit) {
        layout.showError(message) { retry() }
    }
}
