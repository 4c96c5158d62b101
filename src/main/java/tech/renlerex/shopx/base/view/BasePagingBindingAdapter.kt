/*
 * Base for paging list adapters whose rows are data-binding layouts. onCreateViewHolder wraps the
 * binding from the subclass's inflateBinding in a BindingViewHolder, and onBindViewHolder takes
 * that binding back out and passes it, with the position, to bindItem.
 */
package tech.renlerex.shopx.base.view

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BasePagingBindingAdapter<T: Entity>(
    diffCallback: DiffUtil.ItemCallback<T> = BaseDiffCallback<T>()
): PagingDataAdapter<T, RecyclerView.ViewHolder> (diffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only while createBindingViewHolder returns a BindingViewHolder; an
        // override that returns any other holder fails here with a ClassCastException.
        bindItem((holder as BindingViewHolder<*>).binding, position)
    }

    protected abstract fun bindItem(binding: ViewDataBinding, position: Int)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createBindingViewHolder(parent, viewType)
    }

    abstract fun inflateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    open fun createBindingViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder(inflateBinding(parent, viewType))
}
