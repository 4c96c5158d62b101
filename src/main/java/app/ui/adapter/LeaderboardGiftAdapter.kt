/*
 * Shows leaderboard gifts as rows with a name, a description, a rank number and an image loaded by
 * Glide. An optional store-wide colour tints every rank number.
 */
package app.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeaderboardGiftItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.LeaderboardGift
import java.util.Locale

class LeaderboardGiftAdapter(
    private val leaderBoardGifts: ArrayList<LeaderboardGift>,
    private val storeColor: String?
) : RecyclerView.Adapter<LeaderboardGiftAdapter.GiftViewHolder>() {


    override fun onBindViewHolder(viewHolder: GiftViewHolder, position: Int) {
        viewHolder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = LeaderboardGiftItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return GiftViewHolder(binding)
    }

    override fun getItemCount()=leaderBoardGifts.size

    inner class GiftViewHolder(private val binding: LeaderboardGiftItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(): ViewTarget<ImageView, Drawable> {
            val item = leaderBoardGifts[adapterPosition]
            binding.giftName.text = item.giftName
            binding.giftDesc.text = item.giftDescription
            // Adds one to giftRank, so a giftRank of 0 shows as "1". Locale.ENGLISH keeps the
            // digits ASCII whatever the device language.
            binding.giftOrder.text = String.format(Locale.ENGLISH,"%d",item.giftRank+1)
            // With a null storeColor, the layout's text colour is kept. A non-null value must be a
            // form Color.parseColor accepts, such as "#FF8800", or it throws
            // IllegalArgumentException.
            if(storeColor!=null)binding.giftOrder.setTextColor(Color.parseColor(storeColor))

             // The image path is appended to the fixed base URL, and the placeholder shows until
             // the load completes. Glide cancels an earlier request on the same ImageView when a
             // recycled row is bound again. onBindViewHolder ignores the returned target.
             return Glide.with(binding.root)
                 .load("https://api.leaderboard.example/"+item.giftImage)
                 .placeholder(R.drawable.leaderboard_gift_placeholder)
                 .into(binding.giftImage)
        }
    }
}
