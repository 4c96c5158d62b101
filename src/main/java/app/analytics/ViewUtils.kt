/*
 * Extension and helper functions that show, hide or fill views, including a localized, sorted line
 * of store tags.
 */
package app.analytics

import android.view.View
import android.widget.TextView
import app.util.sortStoreTags
import app.util2.CommonUtils
import tech.renlerex.shopx.data.models.StoreTag

fun TextView.setStoreTags(
    storeTags: List<StoreTag>?, delimiter: String
) {
    if (storeTags.isNullOrEmpty()) {
        setGone(this)
    }
    else {
        setVisible(this)
        // Sorting works on a copy, so the caller's list keeps its order.
        val sortedTags = mutableListOf(*storeTags.toTypedArray()).apply { sortStoreTags() }
        val builder = StringBuilder()
        sortedTags.forEachIndexed { idx, element ->
            builder.append(CommonUtils.selectLocalizedText(element.nameEn, element.nameAr))
            // The delimiter, padded with spaces, goes only between tags: a, b and c with a bar
            // give a | b | c.
            if (idx < sortedTags.size - 1) {
                builder.append(" $delimiter ")
            }
        }
        text = builder
    }
}

fun Float.scaleByDensity(view: View): Float {
    // Scales by half the display density, e.g. 10 at density 3 gives 15.
    return this * view.resources.displayMetrics.density / 2
}

fun TextView.setTextOrGone(text: String?) {
    if (text != null) {
        setVisible(this)
        this.text = text
    } else {
        setGone(this)
    }
}

/**
 * A null view is ignored by each of these visibility setters.
 */
fun setVisible(view: View?) {
    view?.visibility = View.VISIBLE
}

fun setInvisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

fun setGone(view: View?) {
    view?.visibility = View.GONE
}

fun setVisibleIf(view: View?, visibility: Boolean) {
    when (visibility) {
        true -> setVisible(view)
        false -> setGone(view)
    }
}
