/*
 * Robolectric test that builds the FAQ screen and reads its expandable list through the list's
 * adapter. It checks the question count, that the first question and its answer match the app's
 * string resources, and that the first group expands.
 */
package tech.renlerex.shopx.ui.activities

import android.widget.ExpandableListView
import tech.renlerex.shopx.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.R

@RunWith(RobolectricTestRunner::class)
class FAQActivityTest : AppTest() {

    @Test
    fun helpShowsEachQuestionAndOpensItsAnswer() {
        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        val list = activity.findViewById<ExpandableListView>(R.id.expandableListView)!!
        val adapter = list.expandableListAdapter

        assertEquals(13, adapter.groupCount)
        // Each question is a group, and its answer is child 0 of that group.
        assertEquals(activity.getString(R.string.faq_question_what_is_shopx), adapter.getGroup(0))
        assertEquals(activity.getString(R.string.faq_answer_what_is_shopx), adapter.getChild(0, 0))
        list.expandGroup(0)
        assertTrue(list.isGroupExpanded(0))
    }
}
