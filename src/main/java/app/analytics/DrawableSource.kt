package app.analytics

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Represents a source of a drawable, given as a drawable resource ID.
 */
sealed class DrawableSource {

    /**
     * Always resolves to the given drawable resource [resId].
     *
     * @param resId Drawable resource identifier (e.g. `R.drawable.ic_example`)
     */
    data class ResourceDrawable(val resId: Int) : DrawableSource() {
        override fun toString(): String = "ResourceImage(res=$resId)"
    }

    /**
     * Resolves the actual [Drawable] object based on the source configuration.
     *
     * @param context Android [Context] used to access app resources.
     * @return The resolved [Drawable], or null if it could not be loaded.
     */
    fun toDrawable(context: Context): Drawable? {
        // The when has no else because the class is sealed. A new subclass will not compile until
        // a branch for it is added here.
        return when (this) {
            is ResourceDrawable -> ContextCompat.getDrawable(context, resId)
        }
    }
}
