/*
 * Lists contacts with one of two layouts, fixed for the whole adapter by the source string given
 * at construction. createBinding inflates either the small contact row or the confirmation row.
 * bindItem hands the item to that layout's data-binding variable, and the layout does the drawing.
 */
package app.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.ContactSmallItemBinding
import app.binding.ItemContactJalrotiaConfirmationBinding
import app.uimodel.ContactUiModel
import tech.renlerex.shopx.base.view.BaseBindingAdapter

class SourceAdapter(
  private val source: String
) : BaseBindingAdapter<ContactUiModel>() {

  override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
    // Any source other than the two constants fails when the first row is created.
    return when (source) {
      SOURCE_CONTACTS -> {
        ContactSmallItemBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
      }

      SOURCE_CONFIRMATION -> {
        ItemContactJalrotiaConfirmationBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
      }

      else -> throw IllegalStateException("unsupported view type ..")
    }
  }

  /**
   * A binding of an unexpected type is skipped and its row is left unbound.
   */
  override fun bindItem(binding: ViewDataBinding, position: Int) {
    when (source) {
      SOURCE_CONTACTS -> {
        if (binding is ContactSmallItemBinding)
          binding.contact = getItem(position)
      }

      SOURCE_CONFIRMATION -> {
        if (binding is ItemContactJalrotiaConfirmationBinding)
          binding.viewModel = getItem(position)
      }
    }
  }

  companion object {
    const val SOURCE_CONTACTS = "source_contacts"
    const val SOURCE_CONFIRMATION = "source_confirmation"
  }
}
