/*
 * Supplies exactly one row, a RecentSearchesView built from the parent's context; binding does
 * nothing, so the row shows only what that view draws on its own.
 */
package app.explore5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.search.RecentSearchesView

class SkeletonAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class SkeletonViewHolder(private val view: RecentSearchesView) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        SkeletonViewHolder(RecentSearchesView(parent.context))

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) = Unit
}
