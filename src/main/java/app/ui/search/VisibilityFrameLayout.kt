/*
 * Wraps the explore search title layout in a FrameLayout so callers can show or hide it. The
 * binding inflates and attaches the layout during construction, and setRootVisible then toggles
 * only that inflated root, never the frame itself.
 */
package app.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.ViewExploreSearchTitleBinding

class VisibilityFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewExploreSearchTitleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setRootVisible(visible: Boolean) {
        if (visible) {
            binding.root.setVisible()
        } else {
            binding.root.setGone()
        }
    }
}
