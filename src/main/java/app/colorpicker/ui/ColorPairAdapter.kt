/*
 * Shows each name and color-resource pair as a cell: onCreateViewHolder inflates a
 * TextItemBinding, and onBindViewHolder passes the pair at that position to ColorViewHolder.bind.
 * bind writes the name and tints the cell background, and a tap shows the name in a short toast.
 * The list is only read here, by index and size.
 */
package app.colorpicker.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ui.binding.TextItemBinding

class ColorPairAdapter(
    private val context: Context,
    private val colorsPairs: ArrayList<Pair<String, Int>>
) : RecyclerView.Adapter<ColorPairAdapter.ColorViewHolder>() {

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val colorPair = colorsPairs[position]
        holder.bind(colorPair)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemBinding = TextItemBinding.inflate(inflater, parent, false)
        return ColorViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return colorsPairs.size
    }

    inner class ColorViewHolder(
        private val binding: TextItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(colorPair: Pair<String, Int>) {
            // The layout's content background must be a GradientDrawable, or the cast below throws
            // ClassCastException.
            val (colorDisplayName, colorResId) = colorPair
            binding.textView.text = colorDisplayName
            (binding.content.background as GradientDrawable)
                .setColor(ContextCompat.getColor(itemView.context, colorResId))
            // The listener is replaced on every bind, so a recycled holder toasts the pair it now
            // shows.
            itemView.setOnClickListener { showColorToast(colorPair) }
        }

        private fun showColorToast(colorPair: Pair<String, Int>) {
            val (colorDisplayName, _) = colorPair
            Toast.makeText(context, colorDisplayName, Toast.LENGTH_SHORT).show()
        }
    }
}
