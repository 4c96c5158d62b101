package tech.renlerex.shopx.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Bottom sheet bound to a data-binding layout and a [BaseViewModel]. Once the view exists
 * [onContentReady] runs, then [onSetupObservers]; every state is handed to [renderState].
 */
abstract class BaseBottomSheetFragment<DB : ViewDataBinding, STATE : UiState, VM : BaseViewModel<STATE>> :
    BottomSheetDialogFragment() {

    lateinit var binding: DB
        private set

    lateinit var viewModel: VM
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun renderState(uiState: STATE)

    /** Called once the view exists: set up the views here. */
    open fun onContentReady() {}

    /** Called after [onContentReady]: start observing here. */
    open fun onSetupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { renderState(it) }
            }
        }
    }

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
        onContentReady()
        onSetupObservers()
    }
}
