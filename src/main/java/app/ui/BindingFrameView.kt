/*
 * A FrameLayout that inflates the section-divider layout into itself as soon as it is constructed.
 * bindUiModel then shows or fully collapses that layout from the model's isVisible flag.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.entrypoints5.SectionUiModel
import org.koin.core.component.KoinComponent
import app.binding.EntryPointsViewSectionDividerBinding

class BindingFrameView constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs), KoinComponent {
    private var binding: EntryPointsViewSectionDividerBinding? = null

    init {
        // Initialize the binding in the init block
        binding = EntryPointsViewSectionDividerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindUiModel(uiModel: SectionUiModel.DividerSectionUiModel) {
        // GONE removes the divider from the layout entirely, so it takes up no space, rather than
        // only hiding it.
        binding?.root?.visibility =
            if (uiModel.isVisible) View.VISIBLE else View.GONE
    }
}
