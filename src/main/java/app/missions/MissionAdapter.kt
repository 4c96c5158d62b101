/*
 * Feeds a RecyclerView exactly one mission row, inflated through a view binding; onBindViewHolder
 * is empty, so no data is bound into it. When a row is recycled, its holder cancels the jobs held
 * by the row's mission item view.
 */
package app.missions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserMissionListItemBinding
import tech.renlerex.shopx.R

class MissionAdapter(
) : RecyclerView.Adapter<MissionAdapter.MissionViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionViewHolder {
        // The inflater is built once from the first parent's context and reused for every later
        // row.
        if (!this::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        val t = UserMissionListItemBinding.inflate(layoutInflater, parent, false)
        return MissionViewHolder(t)
    }

    override fun onViewRecycled(holder: MissionViewHolder) {
        super.onViewRecycled(holder)
        holder.release()
    }

    override fun onBindViewHolder(holder: MissionViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 1

    /**
     * The layout resource id serves as the view type, so every position reports the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.user_mission_list_item
    }

    class MissionViewHolder(
        private val binding: UserMissionListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun release() {
            binding.missionItem.cancelJobs()
        }
    }
}
