/*
 * A RecyclerView adapter that always shows exactly one explore button row and calls the given
 * callback when it is clicked. The click listener is attached once, when the holder is created.
 * The row has no data, so nothing is bound per position.
 */
package app.entrypoints3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExploreButtonBinding
import tech.renlerex.shopx.R

internal class ExploreButtonAdapter(
    private val onExploreButtonClick: () -> Unit
) : RecyclerView.Adapter<ExploreButtonAdapter.ExploreButtonViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    class ExploreButtonViewHolder(binding: ExploreButtonBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreButtonViewHolder {
        // The inflater is created from the first parent's context and reused afterwards
        if (!this::layoutInflater.isInitialized)
            layoutInflater = LayoutInflater.from(parent.context)

        val binding = ExploreButtonBinding.inflate(layoutInflater, parent, false)

        return ExploreButtonViewHolder(binding).apply {
            binding.btnExplore.setOnClickListener { onExploreButtonClick() }
        }
    }

    /**
     * Nothing to bind because the row's content is fixed and its listener is already set.
     */
    override fun onBindViewHolder(holder: ExploreButtonViewHolder, position: Int) {}

    override fun getItemCount() = 1

    /**
     * The layout resource id serves as the view type for the single row.
     */
    override fun getItemViewType(position: Int) = R.layout.item_entry_points_all_stores_explore_btn
}
