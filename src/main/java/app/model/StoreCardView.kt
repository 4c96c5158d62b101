/*
 * Base layout for store cards: construction inflates the subclass's layoutRes with data binding,
 * attached to this view, and every assignment to store binds it to the layout's 'store' variable
 * immediately.
 */
package app.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class StoreCardView<T : ViewDataBinding> @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  lateinit var binding: T

  var store: StoreUiModel? = null
    set(value) {
      field = value
      bindStore()
    }

  init {
    inflateBinding(attrs, defStyle)
  }

  /**
   * Read from the base init block before subclass fields are set, so overrides must return a
   * constant.
   */
  abstract val layoutRes: Int

  private fun inflateBinding(attrs: AttributeSet?, defStyle: Int) {
    val inflatedBinding = DataBindingUtil.inflate<T>(
      LayoutInflater.from(context),
      layoutRes,
      this,
      true
    )
    binding = inflatedBinding
  }

  protected open fun bindStore() {
    // Assigning null skips binding and leaves the previously bound store on screen.
    store?.let {
      // 25 is the generated data binding id of the 'store' variable
      if (binding.setVariable(25, it).not()) {
        error("You need to set a variable called 'store' of type 'StoreUiModel' inside your data binding layout XML")
      }
      binding.executePendingBindings()
    }
  }
}
