package app.onboarding.survey

import android.view.View
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.binding.SurveyListItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.FAQActivity

/** The onboarding survey shows the server's questions and sends the picked answer to the server. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSurveyTest : ServerTest() {

    @Test
    fun pickedAnswerIsSentToTheServer() {
        val token = signedInCustomer()
        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        val fragment = OnboardingSurveyFragment.newInstance("new_customer")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = fragment.binding.viewPager
        fun page() = pager.getChildAt(0)?.let { DataBindingUtil.getBinding<SurveyListItemBinding>(it) }
        fun options() = page()?.optionsGroup?.let { g -> (0 until g.childCount).map { g.getChildAt(it) as RadioButton } } ?: emptyList()
        assertTrue(waitFor { options().isNotEmpty() })
        assertEquals(listOf("A friend", "Social media", "In the store"), options().map { it.text.toString() })

        options()[1].isChecked = true
        page()!!.tvSurveyDescription.performClick()

        // Once the server takes the answer the questions give way to the finish animation.
        assertTrue(waitFor { pager.visibility == View.GONE })
        // An empty list adds nothing and answers with the count the server keeps for this customer.
        val kept = call("POST", "api/customer-survey/responses", """{"customer_responses":[]}""", token)
        assertEquals(1, kept.asJsonObject["answers"].asInt)
    }
}
