/*
 * Row holder that keeps a data binding and uses its root as the item view.
 */
package tech.renlerex.shopx.base.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<out T: ViewDataBinding>(val binding: T): RecyclerView.ViewHolder(binding.root)
