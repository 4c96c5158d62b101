/*
 * Shows up to the first six stores in a list, binding each StoreUiModel to the item layout through
 * data binding.
 */
package explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExploreStoreItemBinding
import app.stories.model.StoreUiModel

class StoresAdapter(private val stores: List<StoreUiModel>) : RecyclerView.Adapter<StoresAdapter.StoreViewHolder>() {

    class StoreViewHolder(private val binding: ExploreStoreItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindStore(storeModel: StoreUiModel) {
            binding.setViewModel(storeModel)
        }
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bindStore(stores[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = ExploreStoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is the smaller of the list size and 6; for example, 10 stores show 6 and 4
        // stores show 4, so onBindViewHolder never reads past index 5.
        return if (stores.size < 6) {
            stores.size
        } else 6
    }
}
