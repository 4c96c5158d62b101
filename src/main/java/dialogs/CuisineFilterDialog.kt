/*
 * Shows a bottom sheet for choosing cuisines from a category list passed in the arguments.
 * onCreateView reads the list, then builds a working selection from the items already flagged
 * isSelected. It then wires the buttons and gives the adapter both lists, in that order, because
 * each step needs the lateinit fields set by the one before. Taps in the adapter toggle items in
 * the working selection. Reset empties it, and Apply copies it back into each item's isSelected
 * flag and reports it to the listener. When shown, the sheet is sized to the screen height minus
 * an offset and fully expanded, and a collapse hides it.
 */
package dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterByCuisinesBottomSheetBinding
import app.ui.adapter.CuisineAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.SelectableItem as StoreCategory

class CuisineFilterDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FilterByCuisinesBottomSheetBinding

    private lateinit var adapter: CuisineAdapter
    private lateinit var listener: CuisineSelectionListener

    private lateinit var categories: ArrayList<StoreCategory>
    /**
     * This is the working selection. The items' isSelected flags change only when Apply is
     * pressed, so toggling or resetting and then closing the sheet any other way leaves the flags
     * as they were.
     */
    private lateinit var selectedCuisines: MutableList<StoreCategory>

    private fun toggleSelection(list: MutableList<StoreCategory>, item: StoreCategory) {
        // Membership is decided by the item's equals, so toggling an item that is already present
        // removes it.
        if (list.contains(item)) list.remove(item) else list.add(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun attachListeners() {
        binding.run {
            buttonReset.setOnClickListener {
                // Only the working list is cleared. The adapter holds this same list, so a full
                // rebind shows every row as unselected.
                selectedCuisines.clear()
                adapter.notifyDataSetChanged()
            }

            buttonApply.setOnClickListener {
                for (category in categories) {
                    // Each category ends up flagged exactly when it is in the selection, so items
                    // removed from the selection are set back to false.
                    category.isSelected = selectedCuisines.contains(category)
                }

                // The listener is set only by newInstance and is not stored in the arguments. When
                // the fragment is recreated it is uninitialized, and Apply just dismisses.
                if (::listener.isInitialized) listener.onCuisinesApplied(selectedCuisines)
                dismiss()
            }
        }
    }

    private fun computeMaxHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val statusBarHeight: Int = resources.getDimension(R.dimen._14sdp).let {
            (it * resources.displayMetrics.density).toInt()
        }

        // The result is the display height minus the dimension scaled by density. For example,
        // 2000 px minus (28 × 2) gives 1944.
        return displayMetrics.heightPixels.minus(statusBarHeight)
    }

    private fun loadSelectedCuisines() {
        // A fresh ArrayList is created here so that the cast to ArrayList in setupRecyclerView
        // holds.
        selectedCuisines = ArrayList()

        categories.forEach {
            if (it.isSelected) selectedCuisines.add(it)
        }
    }

    private fun setupRecyclerView() {
        binding.rvCuisines.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter receives the selection list itself, not a copy of it. Toggles made by the
        // callback and clears made by Reset are therefore what the adapter sees.
        adapter = CuisineAdapter(categories,
            { item ->
                toggleSelection(selectedCuisines, item)
            },
            selectedCuisines as ArrayList<StoreCategory>)
        binding.rvCuisines.adapter = adapter
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet: FrameLayout? =
            dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // The !! throws if the dialog has no design_bottom_sheet container.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        val layoutParams = bottomSheet.layoutParams
        val maxHeight = computeMaxHeight()
        // The height is applied only when the sheet already has layout params. Otherwise null is
        // assigned back and the size is left to the layout.
        if (layoutParams != null) layoutParams.height = maxHeight
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A peek height of 0, together with the collapse callback, means the sheet has no resting
        // partial state.
        behavior.peekHeight = 0
    }

    @Suppress("UNCHECKED_CAST")
    private fun readArguments() {
        arguments?.let {
            // With no arguments, categories stays unset, and the access in loadSelectedCuisines
            // then throws.
            categories = it.getParcelableArrayList<StoreCategory>("categories") as ArrayList<StoreCategory>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface as BottomSheetDialog)
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)

            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                // A collapsed sheet is hidden instead of staying at peek height
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FilterByCuisinesBottomSheetBinding.inflate(layoutInflater)

        // The order matters: the list must be read before the selection is derived from it, and
        // both must exist before the adapter is created.
        readArguments()
        loadSelectedCuisines()
        attachListeners()
        setupRecyclerView()
        return binding.root
    }

    companion object {
        fun newInstance(categories: ArrayList<StoreCategory>,
                        listener: CuisineSelectionListener): CuisineFilterDialog {
            val dialog = CuisineFilterDialog()
            val args = Bundle()
            args.putParcelableArrayList("categories", categories)
            // This assigns the listener directly on the new instance, because an interface
            // reference cannot be put in the Bundle.
            dialog.listener = listener
            dialog.arguments = args
            return dialog
        }
    }

    interface CuisineSelectionListener {
        fun onCuisinesApplied(cuisines: List<StoreCategory>)
    }
}
