/*
 * Builds the FAQ as a map from each localized question to a one-element list holding its answer.
 * Both question and answer are read from string resources through the given context. The instance
 * is a LinkedHashMap returned as a HashMap, so iterating it still yields the thirteen entries in
 * the order they are put. If two questions resolve to the same text, the later answer replaces the
 * earlier one but the entry keeps its first position.
 */
package app.analytics

import android.content.Context
import tech.renlerex.shopx.R

object FaqContent {
    /**
     * Resolves every string anew on each call, so the result follows the context's current locale.
     * Each call returns a new map.
     */
    fun faqs(context: Context): HashMap<String, List<String>> {
        return LinkedHashMap<String, List<String>>().apply {
            // Each answer is wrapped in a list of one.
            put(context.getString(R.string.faq_question_what_is_shopx), listOf(context.getString(R.string.faq_answer_what_is_shopx)))
            put(context.getString(R.string.faq_question_how_do_i_collect_points), listOf(context.getString(R.string.faq_answer_how_do_i_collect_points)))
            put(context.getString(R.string.faq_question_how_can_i_find_stores_that_use_shopx), listOf(context.getString(R.string.faq_answer_how_can_i_find_stores_that_use_shopx)))
            put(context.getString(R.string.faq_question_how_are_points_calculated), listOf(context.getString(R.string.faq_answer_how_are_points_calculated)))
            put(context.getString(R.string.faq_question_where_can_i_find_the_rewards), listOf(context.getString(R.string.faq_answer_where_can_i_find_the_rewards)))
            put(context.getString(R.string.faq_question_how_long_does_it_take_to_unlock_a_reward), listOf(context.getString(R.string.faq_answer_how_long_does_it_take_to_unlock_a_reward)))
            put(context.getString(R.string.faq_question_where_can_i_find_my_points), listOf(context.getString(R.string.faq_answer_where_can_i_find_my_points)))
            put(context.getString(R.string.faq_question_do_points_have_an_expiration_date), listOf(context.getString(R.string.faq_answer_do_points_have_an_expiration_date)))
            put(context.getString(R.string.faq_question_how_do_i_redeem_my_rewards), listOf(context.getString(R.string.faq_answer_how_do_i_redeem_my_rewards)))
            put(context.getString(R.string.faq_question_how_do_i_know_that_i_received_points), listOf(context.getString(R.string.faq_answer_how_do_i_know_that_i_received_points)))
            put(context.getString(R.string.faq_question_how_do_i_know_that_i_unlocked_a_reward), listOf(context.getString(R.string.faq_answer_how_do_i_know_that_i_unlocked_a_reward)))
            put(context.getString(R.string.faq_question_how_can_i_change_the_number_associated_with_my_shopx_account), listOf(context.getString(R.string.faq_answer_how_can_i_change_the_number_associated_with_my_shopx_account)))
            // The last entry, so it is iterated last.
            put(context.getString(R.string.faq_question_the_cashier_didnt_send_me_my_points), listOf(context.getString(R.string.faq_answer_the_cashier_didnt_send_me_my_points)))
        }
    }
}
