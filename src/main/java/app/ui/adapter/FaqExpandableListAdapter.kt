/*
 * Backs an ExpandableListView of FAQ entries. Group rows are the titles in list order. Child rows
 * are the strings stored in the details map under the same title string. Views are plain TextViews
 * built in code: groups use 16sp text with an arrow drawable, answers use 14sp. Row ids are
 * positions, not stable ids.
 */
package app.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * FAQ list: each group is a question title, its children the answer lines of that title.
 * [indicatorPosition] places the expand arrow after the title (1) or before it (-1, right to
 * left text).
 */
class FaqExpandableListAdapter(
    private val context: Context,
    private val titles: List<String>,
    private val details: HashMap<String, List<String>>,
    private val indicatorPosition: Int
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = titles.size

    /**
     * A title with no entry in details has no children, so getChild is never asked for its rows.
     */
    override fun getChildrenCount(groupPosition: Int): Int = details[titles[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): String = titles[groupPosition]

    /**
     * The !! throws NullPointerException if a title has no entry. getChildrenCount keeps the list
     * from asking for children of such a title.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): String =
        details[titles[groupPosition]]!![childPosition]

    /**
     * Ids are positions, which matches hasStableIds returning false.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled TextView is reused; anything else is replaced by a new view with 16sp text.
        val view = (convertView as? TextView) ?: newTextView(16f)
        view.text = getGroup(groupPosition)
        // The arrow points up while the group is expanded and down while it is collapsed.
        val arrow = ContextCompat.getDrawable(
            context,
            if (isExpanded) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float
        )
        // A negative value puts the arrow on the left of the text. Zero or any positive value puts
        // it on the right.
        if (indicatorPosition < 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(arrow, null, null, null)
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null)
        }
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Answer rows use the same reuse rule with 14sp text.
        val view = (convertView as? TextView) ?: newTextView(14f)
        view.text = getChild(groupPosition, childPosition)
        return view
    }

    private fun newTextView(textSizeSp: Float): TextView = TextView(context).apply {
        // Converts 16dp to pixels. At a density of 2.0 that gives 32px side padding, 16px top and
        // bottom padding, and 16px between text and arrow.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        compoundDrawablePadding = padding / 2
    }
}
