/*
 * A single-row adapter that shows one nullable string as the referral code in a
 * ReferralHeaderBinding. setValue stores the text and triggers a rebind, and onBindViewHolder
 * pushes the stored value into the row.
 */
package invite.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReferralHeaderBinding

class TextAdapter : RecyclerView.Adapter<TextAdapter.TextViewHolder>() {

    /**
     * Null until setValue is called, and bound as null until then.
     */
    private var value: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val binding = ReferralHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(value)
    }

    /**
     * notifyDataSetChanged rebinds the only row, and the suppression silences the lint warning
     * about full refreshes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setValue(value: String?) {
        this.value = value
        notifyDataSetChanged()
    }

    /**
     * One row is shown even while value is null.
     */
    override fun getItemCount(): Int = 1

    class TextViewHolder(private val binding: ReferralHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(txt: String?) {
            binding.setReferralCode(txt)
        }

    }
}
