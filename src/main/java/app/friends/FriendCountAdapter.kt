/*
 * Supplies a RecyclerView with exactly one row: a FriendCountView passed through setSize and bound
 * to the count and friend type fixed when the adapter is built.
 */
package app.friends

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setSize

class FriendCountAdapter(
    private val listSize: Int,
    private val friendType: FriendCountView.FriendType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders of any other type are skipped by the safe cast, so that row stays unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? FriendViewHolder)?.view?.bindFriendType(listSize, friendType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FriendViewHolder(setSize(FriendCountView(parent.context)))
    }

    override fun getItemCount(): Int { return 1 }

    class FriendViewHolder(val view: FriendCountView) : RecyclerView.ViewHolder(view)

}
