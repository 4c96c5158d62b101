/*
 * Binds each Store to a row that shows its name and an image loaded with Glide. The image URL is a
 * fixed base address followed by the store's storeImage path. The item count follows the size of
 * the list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import app.binding.RestaurantItemBinding
import tech.renlerex.shopx.base.view.BaseBindingAdapter
import tech.renlerex.shopx.base.view.Entity
import tech.renlerex.shopx.data.database.models.Store

class StoreListAdapter(private val stores: List<Store>) : BaseBindingAdapter<Entity>() {

    override fun bindItem(
        binding: ViewDataBinding,
        position: Int
    ) {
        // The cast holds because createBinding only ever inflates RestaurantItemBinding.
        val viewBinding = binding as RestaurantItemBinding

        viewBinding.text.text = stores[position].getName()

        Glide.with(viewBinding.root.context)
            .load("https://api-core.service.example/" +stores[position].storeImage)
            .into(viewBinding.image)
        val displayMetrics = viewBinding.root.context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // The name is a quarter of the screen width wide; a 1080 px wide screen gives 270 px.
        viewBinding.text.width = (screenWidth * 0.25).toInt()

    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding =
        RestaurantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun getItemCount() = stores.size
}
