/*
 * Gives every dialog one shared setup. onCreate builds the view model through createViewModel.
 * onCreateView inflates the layout from getLayoutId as a data binding. onViewCreated calls
 * setupViews and then starts collecting the view model's state into renderState. binding and
 * viewModel are lateinit, so reading either before its lifecycle step throws.
 */
package tech.renlerex.shopx.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Dialog bound to a data-binding layout and a [BaseViewModel]; [setupViews] runs once the view
 * exists, and every state is handed to [renderState] while started.
 */
abstract class BaseDialogFragment<DB : ViewDataBinding, STATE : UiState, VM : BaseViewModel<STATE>> : DialogFragment() {

    lateinit var binding: DB
        private set

    lateinit var viewModel: VM
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun renderState(state: STATE)

    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view's lifecycle owner, not the dialog's, lets bound LiveData stop updating once
        // this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs before collection starts, so listeners and adapters exist when the first
        // state is rendered.
        setupViews()
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts it again on restart, so renderState never runs while the dialog is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { renderState(it) }
            }
        }
    }
}
