/*
 * Lists shop branches and lets the user dial one of a branch's phone numbers. setBranches replaces
 * the whole list and redraws every row, and each row binds its Branch into the data-binding
 * layout. A tap on the branch image opens a single-choice dialog of that branch's numbers, and the
 * chosen entry is handed to the phone dialer.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopBranchItemBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Branch

class BranchPhoneAdapter : RecyclerView.Adapter<BranchPhoneAdapter.BranchViewHolder>() {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setBranches; setBranches may later
     * store null, which getItemCount also counts as 0.
     */
    private var branches: List<Branch>?

    init {
        branches = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchViewHolder {
        val binding: ShopBranchItemBinding =
            ShopBranchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BranchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BranchViewHolder, position: Int) {
        holder.bind(branches!![position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBranches(branches: List<Branch>?) {
        this.branches = branches
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (branches != null) branches!!.size else 0
    }

    inner class BranchViewHolder(private val binding: ShopBranchItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // Only the branch image reacts to taps; the rest of the row has no click listener.
            binding.branchImage.setOnClickListener(this)
        }

        fun bind(branch: Branch?) {
            binding.setBranch(branch)
        }

        override fun onClick(v: View) {
            val context = v.context
            val position = this.bindingAdapterPosition
            Log.d("phoneNumberAdapter", " Clicked $position")
            Log.d("phoneNumberAdapter", " Clicked in  " + v.id)

            // A branch with null numbers gets a toast instead of a dialog, so the non-null
            // assertion below is reached only when numbers exist.
            if (position != RecyclerView.NO_POSITION) {
                val numbers = branches?.get(position)?.numbers
                if (numbers == null) {
                    Toast.makeText(itemView.context, R.string.no_phone_numbers, Toast.LENGTH_SHORT)
                        .show()
                    return
                }
            }
            // NO_POSITION means the row is being removed or is not laid out yet, so there is no
            // branch to read.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            val dialog = MaterialDialog(context)
            dialog.listItemsSingleChoice(items = branches!![position].numbers!!) { dialog, index, s ->
                Log.d(TAG, "listItemsSingleChoice: $index, $s")
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL opens the dialer with the chosen number filled in; the user still
                // has to press call.
                intent.setData(Uri.parse("tel:$s"))
                itemView.context.startActivity(intent)
            }
            dialog.show()
        }
    }

    companion object {
        private val TAG = this::class.simpleName
    }
}
