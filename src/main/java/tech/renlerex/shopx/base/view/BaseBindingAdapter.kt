package tech.renlerex.shopx.base.view

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * List adapter whose rows are data bindings. Subclasses create the binding for a view type and
 * bind the item at a position into it.
 */
abstract class BaseBindingAdapter<T : Entity>(
    diffCallback: DiffUtil.ItemCallback<T> = BaseDiffCallback<T>()
) : ListAdapter<T, BindingViewHolder<ViewDataBinding>>(diffCallback) {

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    /** Binds the item at [position]; by default hands over to [bind], which some adapters override instead. */
    open fun bindItem(binding: ViewDataBinding, position: Int) = bind(binding, position)

    open fun bind(binding: ViewDataBinding, position: Int) {}

    open fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> =
        BindingViewHolder(createBinding(parent, viewType))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> =
        createBindingViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        bindItem(holder.binding, position)
        holder.binding.executePendingBindings()
    }
}
