/*
 * Gives ViewPager2 pages a rotating-cube look. Each page is first reset, then turned about the
 * edge that faces the current page, and faded by its distance from the centre. Rotation uses the
 * position clamped to -1..1, while alpha uses the raw position.
 */
package explore

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class CubePageTransformer(private val distanceMultiplier: Int = 20 ): ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val clampedPosition = clampPosition(position)
        resetPage(page, clampedPosition)
        // rotationY is 90 × position; for example, at 0.5 the page turns 45 degrees about its left
        // edge, and at -0.5 it turns -45 degrees about its right edge.
        applyCameraEffects(page, clampedPosition)
        applyAlpha(page, position)
    }

    // Apply alpha based on the position
    private fun applyAlpha(view: View, position: Float) {
        view.alpha = when {
            // Pages a full width or more away are hidden; in between, for example, a position of
            // -0.25 gives an alpha of 0.75.
            position <= -1f || position >= 1f -> 0f
            position == 0f -> 1f
            else -> 1 - abs(position)
        }
    }

    // Reset all properties of the view
    private fun resetPage(view: View, position: Float) {
        with(view) {
            rotationX = 0f
            rotationY = 0f
            rotation = 0f
            scaleX = 1f
            scaleY = 1f
            pivotX = 0f
            pivotY = 0f
            translationY = 0f
            translationX = 0f
            alpha = if (position <= -1f || position >= 1f) 0f else 1f
            isEnabled = false
        }
    }

    // Handle 3D camera effects
    private fun applyCameraEffects(view: View, position: Float) {
        with(view) {
            // The camera distance grows with page width, 20 widths by default; larger values
            // flatten the perspective of the rotation.
            cameraDistance = (width * distanceMultiplier).toFloat()
            pivotX = if (position < 0f) width.toFloat() else 0f
            pivotY = height * 0.5f
            rotationY = 90f * position
        }
    }

    // Clamp position to the range [-1, 1]
    private fun clampPosition(position: Float) = when {
        position < -1f -> -1f
        position > 1f -> 1f
        else -> position
    }

}
