package tech.renlerex.shopx.yearrecap.ui.views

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
import recapbinding.ActivityYearRecapBinding
import recapui.YearRecapUi
import yearrecap.state.YearRecapUiState
import yearrecap.ui.YearRecapAdapter
import yearrecap.ui.YearRecapCellType
import yearrecap.ui.YearRecapHandler
import yearrecap.viewmodel.YearRecapViewModel

/**
 * The customer's yearly review: one full-screen page per part of the server's review, paged
 * sideways. Opened from a route (push, deep link or in-app), which is tracked as its source. A
 * customer without a review, or a failed load, closes the screen.
 */
class YearRecapActivity : AppCompatActivity(), YearRecapHandler {

    private lateinit var binding: ActivityYearRecapBinding
    private val viewModel: YearRecapViewModel by viewModel()
    private var cellTypes = ArrayList<YearRecapCellType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYearRecapBinding.inflate(layoutInflater, null, false)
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

    private fun renderState(state: YearRecapUiState) {
        val data = state.data
        when {
            data != null -> showReview(data)
            state.empty || state.error -> finish()
        }
    }

    private fun showReview(data: YearRecapUi) {
        cellTypes = cellTypesFor(data)
        binding.recyclerView.adapter = YearRecapAdapter(data, cellTypes, this)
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
        val summary = cellTypes.indexOf(YearRecapCellType.SUMMARY)
        if (summary >= 0) showNextCell(summary)
    }

    override fun close() {
        viewModel.trackClose()
        finish()
    }

    companion object {
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"

        fun createIntent(context: Context, source: String): Intent =
            Intent(context, YearRecapActivity::class.java).putExtra(EXTRA_SOURCE, source)

        /**
         * Every page in order; a page whose numbers the review lacks (no money saved, no top
         * store) is left out, and the summary hides its sections for them.
         */
        fun cellTypesFor(data: YearRecapUi): ArrayList<YearRecapCellType> =
            ArrayList(YearRecapCellType.values().filter { type ->
                when (type) {
                    YearRecapCellType.SAVED_MONEY -> data.savedMoney > 0
                    YearRecapCellType.FAVORITE_RESTAURANT -> !data.topStoreName.isNullOrEmpty()
                    else -> true
                }
            })
    }
}
