/*
 * Binds a list of name and drawable-id pairs to grid cells. Each cell shows one drawable with a
 * shared tint. Tapping a cell shows that pair's name in a short Toast. The adapter reads positions
 * straight from the list it was given, so changing that list later needs the matching notify call.
 */
package icon.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tech.renlerex.shopx.R
import ui.binding.ShapeImageBinding

class IconsAdapter(
    private val context: Context,
    private val iconsPairs: ArrayList<Pair<String, Int>>
) : RecyclerView.Adapter<IconsAdapter.IconViewHolder>() {

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) = holder.bind(iconsPairs[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding = ShapeImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return IconViewHolder(binding)
    }


    override fun getItemCount(): Int = iconsPairs.size


    /**
     * An inner class, so bind can reach the adapter's context for resources and Toasts.
     */
    inner class IconViewHolder(private val binding: ShapeImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(colorPair: Pair<String, Int>) {

            // Views are recycled, so the drawable, tint and listener are all set again on each
            // bind and never keep a previous item's state.
            binding.image.setImageDrawable(
                AppCompatResources.getDrawable(context, colorPair.second)
            )
            // Every icon gets the same R.color.icon_tint tint, whatever colours its drawable has.
            binding.image.setColorFilter(
                ContextCompat.getColor(context, R.color.icon_tint)
            )

            // The listener captures this bind's pair, so after recycling a tap shows the current
            // item's name.
            itemView.setOnClickListener {
                Toast.makeText(context, colorPair.first, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
