/*
 * Supplies exactly one row, a VisibilityFrameLayout built from the parent's context; binding does
 * nothing, so the row only shows what that layout draws on its own.
 */
package app.explore5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.search.VisibilityFrameLayout

class VisibilityFrameAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class VisibilityViewHolder(private val view: VisibilityFrameLayout) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        VisibilityViewHolder(VisibilityFrameLayout(parent.context))

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) = Unit
}
