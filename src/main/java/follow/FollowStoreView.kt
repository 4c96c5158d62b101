package follow

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The body of the "follow this store" popup: a follow button and a close button. Tapping follow
 * tells the listener, which starts the follow request; showFollowed switches the button to the
 * followed state once the request succeeded.
 */
class FollowStoreView(context: Context) : LinearLayout(context) {

    private var listener: FollowStoreListener? = null

    private val closeButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        setOnClickListener { listener?.onDismiss() }
    }

    private val messageText = TextView(context).apply {
        gravity = Gravity.CENTER
    }

    private val followButton = Button(context).apply {
        text = "Follow"
        setOnClickListener {
            isEnabled = false
            listener?.onFollowClicked()
        }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        addView(messageText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(followButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: FollowStoreListener): FollowStoreView {
        this.listener = listener
        return this
    }

    /** The store is followed now: the button shows it and can't be tapped again. */
    fun showFollowed() {
        followButton.text = "Following"
        followButton.isEnabled = false
    }
}
