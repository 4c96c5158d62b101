/*
 * Callbacks for adding or removing survey answers, basket count changes, and checkout.
 */
package app.callbacks

import survey.SurveyState

interface BasketListener {

    fun onBasketAdd(answer: SurveyState.SurveyModel.Answer?)

    fun onBasketRemove(answer: SurveyState.SurveyModel.Answer?)

    fun onBasketCountChanged(value: Int)

    fun onCheckout()
}
