/*
 * Shows the title row for a group of friends. The view inflates its layout into itself, and
 * bindFriendType chooses the title text and the icon's visibility from the friend type.
 */
package app.friends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.FriendsTitleBinding
import tech.renlerex.shopx.R

class FriendCountView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class FriendType { APP_USER, NON_APP_USER }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private val binding: FriendsTitleBinding = FriendsTitleBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindFriendType(count: Int, friendType: FriendType) {
        // Both branches set the icon's visibility and the title text, so a reused view keeps
        // nothing from a previous type.
        when (friendType) {
            FriendType.APP_USER -> binding.apply {
                iconView.setVisible()
                titleView.text = root.context.getString(R.string.friends_on_koinz, count)
            }
            FriendType.NON_APP_USER -> binding.apply {
                iconView.setGone()
                titleView.text = root.context.getString(R.string.friends_outside_koinz, count)
            }
        }
    }

}
