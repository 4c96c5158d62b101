/*
 * Builds one row per modifier group and, inside each row, one selectable line per modifier,
 * enforcing how many modifiers a group allows. submitGroups sets every modifier's selection from a
 * set of ids and re-enables all modifiers. For groups that are not one-choice it then disables
 * unselected modifiers once maxModifiersNumber are selected. Each click toggles the modifier,
 * recomputes the cap or clears the other choices, reports the change and rebinds the group row.
 * Selection lives on the Modifier objects themselves, so the instances passed to submitGroups are
 * the ones later clicks read and change.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PickupMenuModifierSectionBinding
import app.modifiers.Modifier
import app.modifiers.ModifiersGroup
import app.util2.formatDecimal
import app.util2.CommonUtils.getColor
import app.util2.getCurrencySymbol
import app.util2.selectLocalizedText
import tech.renlerex.shopx.R

/**
 * Shows one section per ModifiersGroup. Selection and enabled flags are written straight onto the
 * Modifier objects passed in, and each change is reported to modifierStateListener as
 * (isSelected, group, modifier).
 */
class ModifierGroupAdapter(
    private val countryCode: String,
    private val modifierStateListener: (Boolean, ModifiersGroup, Modifier) -> Unit
): RecyclerView.Adapter<ModifierGroupAdapter.ModifierGroupViewHolder>() {

    /**
     * Counts the selected modifiers and passes the count on. Example: max 2 with two selected
     * leads to every unselected modifier getting setEnabled(0).
     */
    private fun getEnabledCount(maxModifiers: Int, modifierList: List<Modifier>) {
        var countSelected = 0
        modifierList.forEach {
            if (it.isSelected)
                countSelected++
        }
        setEnabledForUnselected(countSelected, maxModifiers, modifierList)
    }


    /**
     * Selected modifiers are never touched. The test is inequality, so with max 3 and one selected
     * the unselected stay enabled (1), and a count above the maximum also leaves them enabled.
     */
    private fun setEnabledForUnselected(countSelected: Int, maxModifiers: Int, modifiers: List<Modifier>) {
        modifiers.forEach {
            if (!it.isSelected)
                it.setEnabled(if (countSelected != maxModifiers) 1 else 0)
        }
    }


    /**
     * Null until submitGroups is called, and getItemCount reports zero meanwhile.
     */
    private var modifierGroups: List<ModifiersGroup>? = null


    override fun onBindViewHolder(holder: ModifierGroupViewHolder, position: Int) {
        holder.bind(modifierGroups!![position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifierGroupViewHolder {
        val itemBinding = PickupMenuModifierSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModifierGroupViewHolder(itemBinding)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun submitGroups(modifiersGroups: List<ModifiersGroup>, selectedItems: Set<String?>?) {
        modifierGroups = modifiersGroups

        modifiersGroups.forEach { modifierGroup ->
            if (modifierGroup.modifiers != null)
                modifierGroup.modifiers!!.forEach { modifier ->
                    if (selectedItems != null && selectedItems.contains(modifier.id)) {
                        modifier.isSelected = true
                        modifierStateListener(modifier.isSelected, modifierGroup, modifier)
                    } else
                        modifier.isSelected = false

                    // Every modifier is re-enabled before the cap below is applied, so modifiers
                    // disabled by earlier state become selectable again. One-choice groups skip
                    // the cap and stay fully enabled.
                    modifier.setEnabled(1)
                }

            if (modifierGroup.modifiers != null)
                if (!modifierGroup.isOneChoiceSelection())
                    getEnabledCount(modifierGroup.maxModifiersNumber, modifierGroup.modifiers!!)

        }

        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return modifierGroups?.size ?: 0
    }


    inner class ModifierGroupViewHolder(private val binding: PickupMenuModifierSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context


        fun bind(modifiersGroup: ModifiersGroup?) {
            if (modifiersGroup != null) {
                binding.modifierGroupName.text = selectLocalizedText(
                    modifiersGroup.enName,
                    modifiersGroup.arName
                )

                if (modifiersGroup.getIsRequired())
                    binding.modifierGroupRequired.visibility = View.VISIBLE
                else
                    binding.modifierGroupRequired.visibility = View.GONE

                bindModifiers(modifiersGroup)
            }
        }


        private fun bindModifiers(modifiersGroup: ModifiersGroup) {
            when {
                // Equal minimum and maximum use the single-number text. Otherwise the text
                // receives maximum first, then minimum.
                modifiersGroup.maxModifiersNumber == modifiersGroup.minModifiersNumber -> {
                    binding.modifierGroupGuide.text = context.getString(
                        R.string.choose_max_modifiers_number,
                        modifiersGroup.maxModifiersNumber
                    )
                }

                else -> {
                    binding.modifierGroupGuide.text = context.getString(
                        R.string.max_modifiers_min_modifiers,
                        modifiersGroup.maxModifiersNumber,
                        modifiersGroup.minModifiersNumber
                    )
                }
            }

            val inflater: LayoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                        LayoutInflater)
            // Lines are inflated anew on every bind, including the rebind after each click, so the
            // old lines must be removed first or they would pile up.
            binding.selectionContent.removeAllViews()

            modifiersGroup.modifiers?.forEachIndexed { index, _ ->
                val checkBoxParent =
                    inflater.inflate(
                        R.layout.menu_modifier_checkbox,
                        binding.selectionContent,
                        false
                    ) as ViewGroup
                val modifierSelector = checkBoxParent.findViewById<ImageView>(R.id.iv_modifier_selector)!!
                val modifierNameTv = checkBoxParent.findViewById<TextView>(R.id.tv_modifier_name)!!
                val modifierPriceTv = checkBoxParent.findViewById<TextView>(R.id.tv_modifier_price)!!
                val modifierContainer = checkBoxParent.findViewById<ConstraintLayout>(R.id.modifier_container)!!
                val itemSeperator = checkBoxParent.findViewById<View>(R.id.item_seperator)!!

                val modifier = modifiersGroup.modifiers!![index]
                modifierNameTv.text = modifier.name

                modifierPriceTv.text = formatPrice(modifier)

                // The last line's separator is INVISIBLE rather than GONE, so it still takes up
                // its space.
                if (index == modifiersGroup.modifiers!!.size - 1)
                    itemSeperator.visibility = View.INVISIBLE
                else
                    itemSeperator.visibility = View.VISIBLE

                // indicate one-choice selection vs multi-choice selection
                if (modifiersGroup.isOneChoiceSelection())
                    modifierSelector.setImageResource(R.drawable.ic_empty_radio)
                else
                    modifierSelector.setImageResource(R.drawable.ic_empty_checkbox)

                // indicate selected state
                if (!modifier.isSelected) {
                    if (modifiersGroup.modifiers!![index].isEnabled()) {
                        enableModifier(modifierSelector, modifierNameTv, modifierPriceTv, modifiersGroup.isOneChoiceSelection())
                    } else {
                        dimModifier(modifierSelector, modifierNameTv, modifierPriceTv)
                    }
                } else {
                    if (modifiersGroup.isOneChoiceSelection())
                        modifierSelector.setImageResource(R.drawable.ic_filled_radio)
                    else
                        modifierSelector.setImageResource(R.drawable.ic_filled_checkbox)
                }

                modifierContainer.setOnClickListener {
                    // Clicks on disabled modifiers do nothing. The handler closes over this
                    // modifier instance, so it changes the shared object, not a copy.
                    if (modifier.isEnabled()) {
                            // uncheck an already checked modifier
                        if (modifier.isSelected) {
                            // In a one-choice group, tapping the selected modifier unselects it
                            // and leaves the group with nothing selected. The cap is recomputed
                            // only for groups that are not one-choice.
                            modifier.isSelected = false

                            if (modifiersGroup.modifiers != null)
                                if (!modifiersGroup.isOneChoiceSelection()) {
                                    getEnabledCount(
                                        modifiersGroup.maxModifiersNumber,
                                        modifiersGroup.modifiers!!
                                    )
                                }
                        } else {
                                // uncheck old checked item in case of one-choice selection
                            if (modifiersGroup.modifiers != null && modifiersGroup.isOneChoiceSelection()) {
                                // This call must come before selectOnlyOne. Afterwards the clicked
                                // modifier would already be selected and would be reported as
                                // deselected.
                                deselectAll(modifiersGroup) // report deselection of previously selected modifiers
                                selectOnlyOne(modifier, modifiersGroup.modifiers!!) // select only the clicked modifier
                            } else {
                                modifier.isSelected = true

                                if (modifiersGroup.modifiers != null)
                                    getEnabledCount(
                                        modifiersGroup.maxModifiersNumber,
                                        modifiersGroup.modifiers!!
                                    )
                            }
                        }

                        // report the new modifier state to the listener
                        modifierStateListener(modifier.isSelected, modifiersGroup, modifier)

                        // Rebinds the whole group row so that the new selection and the recomputed
                        // enabled or dimmed states of every line are drawn.
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }

                binding.selectionContent.addView(checkBoxParent)
            }
        }


        /**
         * Always uses the checkbox image. Modifiers are disabled only by the cap, which
         * submitGroups and the click handler apply only to groups that are not one-choice.
         */
        private fun dimModifier(modifierSelector: ImageView, modifierNameTv: TextView, modifierPriceTv: TextView) {
            modifierPriceTv.setTextColor(getColor(context, R.color._1c1c1e_50percent_opacity))
            modifierNameTv.setTextColor(getColor(context, R.color._1c1c1e_50percent_opacity))
            modifierSelector.setImageResource(R.drawable.ic_dimmed_checkbox)
        }


        private fun enableModifier(modifierSelector: ImageView, modifierNameTv: TextView, modifierPriceTv: TextView,
                             isSingleChoice: Boolean) {
            modifierPriceTv.setTextColor(getColor(context, R.color._1c1c1e))
            modifierNameTv.setTextColor(getColor(context, R.color._1c1c1e))
            if (isSingleChoice)
                modifierSelector.setImageResource(R.drawable.ic_empty_radio)
            else
                modifierSelector.setImageResource(R.drawable.ic_empty_checkbox)
        }


        /**
         * A price whose signum() is zero, such as 0.00, shows no price text. Otherwise the text is
         * "+", the formatted price, a space and the currency symbol for countryCode.
         */
        private fun formatPrice(modifier: Modifier): String {
            if (modifier.price != null && modifier.price!!.signum() == 0)
                return ""
            else
                return "+" + modifier.price?.let { it.formatDecimal() } + " " + getCurrencySymbol(countryCode)
        }


        /**
         * Matches by id, so every modifier sharing the clicked id becomes selected and all others
         * are unselected.
         */
        private fun selectOnlyOne(selectedModifier: Modifier, modifiers: List<Modifier>) {
            modifiers.forEach {
                it.isSelected = it.id == selectedModifier.id
            }
        }


        /**
         * Only reports false for each currently selected modifier. The isSelected flags are left
         * unchanged, and selectOnlyOne sets them afterwards.
         */
        private fun deselectAll(modifiersGroup: ModifiersGroup) {
            if (modifiersGroup.modifiers != null) {
                modifiersGroup.modifiers!!.forEach {
                    if (it.isSelected)
                        modifierStateListener(false, modifiersGroup, it)
                }
            }
        }

    }

}
