package adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter using the generic ViewHolder type; subclasses must implement isAvailable.
 */
abstract class BaseRecyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Whether this adapter currently has data to show.
     */
    abstract val isAvailable: Boolean

    companion object
}
