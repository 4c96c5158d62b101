/*
 * A RecyclerView adapter that shows one fixed row inflated from ErrorViewLayoutBinding, with no
 * data bound, so it can fill a list slot with a static error view.
 */
package invite.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ErrorViewLayoutBinding

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PlaceholderViewHolder(binding: ErrorViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ErrorViewLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlaceholderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing to bind
    }

    /**
     * The count is fixed at one, so the error row is always present while this adapter is
     * attached.
     */
    override fun getItemCount(): Int = 1
}
