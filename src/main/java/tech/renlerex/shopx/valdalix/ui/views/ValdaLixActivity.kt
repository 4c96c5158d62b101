package tech.renlerex.shopx.valdalix.ui.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import recapbinding.ActivityValdaLixBinding
import recapui.ValdaLixUi
import valdalix.state.ValdaLixUiState
import valdalix.ui.ValdaLixAdapter
import valdalix.ui.ValdaLixCellType
import valdalix.ui.ValdaLixHandler
import valdalix.viewmodel.ValdaLixViewModel

/**
 * The customer's yearly review: one full-screen page per part of the server's review, paged
 * sideways. Opened from a route (push, deep link or in-app), which is tracked as its source. A
 * customer without a review, or a failed load, closes the screen.
 */
class ValdaLixActivity : AppCompatActivity(), ValdaLixHandler {

    private lateinit var binding: ActivityValdaLixBinding
    private val viewModel: ValdaLixViewModel by viewModel()
    private var cellTypes = ArrayList<ValdaLixCellType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValdaLixBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        // Tracked once per opening, not again after a configuration change.
        if (savedInstanceState == null) {
            viewModel.trackSource(intent.getStringExtra(EXTRA_SOURCE).orEmpty())
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { renderState(it) }
            }
        }
    }

    private fun renderState(state: ValdaLixUiState) {
        val data = state.data
        when {
            data != null -> showReview(data)
            state.empty || state.error -> finish()
        }
    }

    private fun showReview(data: ValdaLixUi) {
        cellTypes = cellTypesFor(data)
        binding.recyclerView.adapter = ValdaLixAdapter(data, cellTypes, this)
        viewModel.trackScreen(cellTypes.first().name)
    }

    override fun showNextCell(position: Int) {
        // On the last page there is no next one, so the review closes.
        if (position >= cellTypes.size) {
            close()
            return
        }
        binding.recyclerView.smoothScrollToPosition(position)
        viewModel.trackScreen(cellTypes[position].name)
    }

    override fun showSummary() {
        val summary = cellTypes.indexOf(ValdaLixCellType.SUMMARY)
        if (summary >= 0) showNextCell(summary)
    }

    override fun close() {
        viewModel.trackClose()
        finish()
    }

    companion object {
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"

        fun createIntent(context: Context, source: String): Intent =
            Intent(context, ValdaLixActivity::class.java).putExtra(EXTRA_SOURCE, source)

        /**
         * Every page in order; a page whose numbers the review lacks (no money saved, no top
         * store) is left out, and the summary hides its sections for them.
         */
        fun cellTypesFor(data: ValdaLixUi): ArrayList<ValdaLixCellType> =
            ArrayList(ValdaLixCellType.values().filter { type ->
                when (type) {
                    ValdaLixCellType.SAVED_MONEY -> data.savedMoney > 0
                    ValdaLixCellType.FAVORITE_RESTAURANT -> !data.topStoreName.isNullOrEmpty()
                    else -> true
                }
            })
    }
}
