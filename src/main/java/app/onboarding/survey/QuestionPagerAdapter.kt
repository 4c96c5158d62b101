/*
 * Builds one ViewPager page per survey question: each page inflates a SurveyListItemBinding, fills
 * its radio group with one button per answer and wires its views to the BasketListener passed in.
 * instantiateItem stores the container's context, which addOptions and the checked-change listener
 * then read, so it must run before either of them. Picking an option restyles the submit view, and
 * tapping that view hands the matched answer to the listener. The page's root view itself serves
 * as the pager's key object.
 */
package app.onboarding.survey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics.setVisible
import app.binding.SurveyListItemBinding
import app.callbacks.BasketListener
import survey.SurveyState
import tech.renlerex.shopx.R

class QuestionPagerAdapter(
    private val swipeListener: BasketListener,
    private val questions: List<SurveyState.SurveyModel>
) : PagerAdapter(){
    
    /**
     * Set on each instantiateItem call; as a lateinit field it throws if read before the first
     * page is built.
     */
    private lateinit var context: Context
    
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        context = container.context
        val binding = SurveyListItemBinding.inflate(LayoutInflater.from(context))
        // Only pages after the first are shown the title through setVisible; page 0 keeps the
        // layout's own visibility for it.
        if (position > 0) binding.tvSurveyTitle.setVisible()
        binding.position = position
        binding.survey = questions[position]

        addOptions(binding, questions[position])
        bindListeners(binding, position)
        container.addView(binding.root)
        return binding.root
    }
    
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container as ViewPager
        // The object is the root view that instantiateItem returned, so removing it undoes that
        // page's addView.
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = questions.size

    private fun bindListeners(binding: SurveyListItemBinding, position: Int){
        binding.tvSurveyTitle.setOnClickListener {
            swipeListener.onBasketCountChanged(position)
        }
        binding.tvSurveyDescription.setOnClickListener {
            // Nothing to submit until an answer is picked
            if (binding.optionsGroup.checkedRadioButtonId == View.NO_ID) return@setOnClickListener
            (position < count-1).also {
                // With three questions, pages 0 and 1 pass the answer to onBasketRemove and page
                // 2, the last, passes it to onBasketAdd.
                if (it) swipeListener.onBasketRemove(getSelectedAnswer(binding, position))
                else swipeListener.onBasketAdd(getSelectedAnswer(binding, position))
            }
        }
        binding.tvOptionB.setOnClickListener {
            swipeListener.onCheckout()
        }
        // Any change of checked option gives the submit view its active look; the style is never
        // set back, since the listener ignores which id is checked.
        binding.optionsGroup.setOnCheckedChangeListener { _, _ ->
            binding.tvSurveyDescription.setBackgroundResource(R.drawable.button_rounded_primary_a)
            binding.tvSurveyDescription.setTextColor(ContextCompat.getColor(context, R.color.grey_w))
        }
    }

    private fun getSelectedAnswer(binding: SurveyListItemBinding, position: Int):
            SurveyState.SurveyModel.Answer? {
        val selectedRadioButton = binding.root
            .findViewById<RadioButton>(binding.optionsGroup.checkedRadioButtonId)
        // The answer is matched by button text, which addOptions sets to the answer text. The result
        // is null if nothing matches.
        return questions[position]
            .answers.firstOrNull { it.answer == selectedRadioButton?.text.toString() }
    }
    
    private fun addOptions(binding: SurveyListItemBinding, question: SurveyState.SurveyModel){
        // Spread the options over a quarter of the screen height
        val margin = context.resources.displayMetrics.heightPixels / 4 / question.answers.size
        for (i in question.answers.indices){
            val radioButton = RadioButton(context)
            radioButton.text = question.answers[i].answer
            // A fresh id per button lets getSelectedAnswer find the checked button through
            // checkedRadioButtonId.
            radioButton.id = View.generateViewId()
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = margin
            binding.optionsGroup.addView(radioButton, params)
        }
    }
}
