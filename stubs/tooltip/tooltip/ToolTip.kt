// Stand-in for the tooltip library's ToolTip (not served by the Maven registry). Only what the
// app calls: a create DSL (trigger, overlay click, title/message/colours/dismissible/gravity) and
// show/dismiss. It shows the title and message in a PopupWindow next to the anchor view.
package tooltip

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class ToolTip private constructor(private val activity: Activity, private val config: Config) {

    enum class Trigger { CLICK }

    class Overlay {
        internal var clickAction: (() -> Unit)? = null

        fun onClick(action: () -> Unit) {
            clickAction = action
        }
    }

    class Content {
        internal var titleValue: () -> String? = { null }
        internal var messageValue: () -> String? = { null }
        internal var textColorValue: () -> Int = { 0xFFFFFFFF.toInt() }
        internal var backgroundColorValue: () -> Int = { 0xFF000000.toInt() }
        internal var dismissibleValue: () -> Boolean = { true }
        internal var gravityValue: () -> Int = { Gravity.TOP }

        fun title(value: () -> String?) { titleValue = value }
        fun message(value: () -> String?) { messageValue = value }
        fun textColor(value: () -> Int) { textColorValue = value }
        fun backgroundColor(value: () -> Int) { backgroundColorValue = value }
        fun dismissible(value: () -> Boolean) { dismissibleValue = value }
        fun gravity(value: () -> Int) { gravityValue = value }
    }

    class Config {
        internal var trigger: Trigger = Trigger.CLICK
        internal val overlay = Overlay()
        internal val content = Content()

        fun trigger(trigger: Trigger) { this.trigger = trigger }
        fun overlay(block: Overlay.() -> Unit) { overlay.block() }
        fun toolTip(block: Content.() -> Unit) { content.block() }
    }

    private var popup: PopupWindow? = null

    /** Shows the tip above (gravity TOP) or below the anchor; a second show is ignored. */
    fun show(anchor: View): ToolTip {
        if (popup != null || activity.isFinishing) return this
        val content = config.content
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            background = ColorDrawable(content.backgroundColorValue())
        }
        content.titleValue()?.let { text ->
            layout.addView(TextView(activity).apply {
                this.text = text
                setTextColor(content.textColorValue())
                setTypeface(typeface, Typeface.BOLD)
            })
        }
        content.messageValue()?.let { text ->
            layout.addView(TextView(activity).apply {
                this.text = text
                setTextColor(content.textColorValue())
            })
        }
        val window = PopupWindow(
            layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
        )
        val dismissible = content.dismissibleValue()
        window.isOutsideTouchable = dismissible
        window.isFocusable = dismissible
        window.setOnDismissListener {
            // Closed by a touch outside: report it as an overlay click.
            if (popup === window) {
                popup = null
                config.overlay.clickAction?.invoke()
            }
        }
        popup = window
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val yOffset = if (content.gravityValue() and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            -(anchor.height + layout.measuredHeight)
        } else {
            0
        }
        val xOffset = (anchor.width - layout.measuredWidth) / 2
        window.showAsDropDown(anchor, xOffset, yOffset)
        return this
    }

    fun dismiss() {
        val window = popup ?: return
        popup = null
        window.dismiss()
    }

    companion object {
        fun create(activity: Activity, block: Config.() -> Unit): ToolTip =
            ToolTip(activity, Config().apply(block))
    }
}
