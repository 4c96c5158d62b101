package app.storelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder supporting on-click selection
 *
 * @param T Specifies type of backing item
 */
abstract class SelectableViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Implementations call action with the bound item and an Int when it is selected.
     */
    abstract fun bind(item: T, action: (T, Int) -> Unit)
}
