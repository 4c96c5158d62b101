/*
 * Builds a fixed list of labelled color resources and shows it through ColorPairAdapter in a
 * three-column grid. onCreateView inflates the layout, builds the list, attaches the adapter and
 * returns the root view. The list is built again each time the view is created.
 */
package app.colorpicker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import tech.renlerex.shopx.R
import ui.binding.RecyclerContentBinding

class ColorPickerFragment : Fragment() {
    private lateinit var binding: RecyclerContentBinding

    /**
     * Order here is display order, left to right and then row by row: 22 pairs in 3 columns give 7
     * full rows and an eighth row holding only "#grey_k". Each label is shown as text, and its
     * resource id is resolved to a color when the cell is bound.
     */
    private fun createColorPairs(): ArrayList<Pair<String, Int>> {
        val colorPairs = arrayListOf<Pair<String, Int>>()
        colorPairs.add(Pair("#primary_a", R.color.primary_a))
        colorPairs.add(Pair("#primary_b", R.color.primary_b))
        colorPairs.add(Pair("#primary_c", R.color.primary_c))
        colorPairs.add(Pair("#primary_d", R.color.primary_d))
        colorPairs.add(Pair("#secondary_a", R.color.secondary_a))
        colorPairs.add(Pair("#secondary_b", R.color.secondary_b))
        colorPairs.add(Pair("#secondary_c", R.color.secondary_c))
        colorPairs.add(Pair("#secondary_d", R.color.secondary_d))
        colorPairs.add(Pair("#success_a", R.color.success_a))
        colorPairs.add(Pair("#success_c", R.color.success_c))
        colorPairs.add(Pair("#err_a", R.color.err_a))
        colorPairs.add(Pair("#err_c", R.color.err_c))
        colorPairs.add(Pair("#pending_a", R.color.pending_a))
        colorPairs.add(Pair("#grey_0", R.color.grey_0))
        colorPairs.add(Pair("#grey_1", R.color.grey_1))
        colorPairs.add(Pair("#grey_2", R.color.grey_2))
        colorPairs.add(Pair("#grey_3", R.color.grey_3))
        colorPairs.add(Pair("#grey_4", R.color.grey_4))
        colorPairs.add(Pair("#grey_5", R.color.grey_5))
        colorPairs.add(Pair("#grey_6", R.color.grey_6))
        colorPairs.add(Pair("#grey_7", R.color.grey_7))
        colorPairs.add(Pair("#grey_k", R.color.grey_k))

        return colorPairs
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's layoutInflater property rather than the
        // inflater parameter, and is reassigned on every onCreateView.
        binding = RecyclerContentBinding.inflate(layoutInflater, container, false)

        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        val adapter = ColorPairAdapter(
            context = requireContext(),
            colorsPairs = createColorPairs()
        )

        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        return binding.root
    }
}
