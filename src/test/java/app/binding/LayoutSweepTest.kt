package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R

/**
 * The layouts mended for issue 36, as a screen inflates them: no view reads as the layout's sample
 * text, and each container that the code shows, hides or taps holds its views and has height.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutSweepTest : AppTest() {

    private val activity by lazy {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        screen.get().setTheme(R.style.AppTheme)
        screen.setup().get()
    }

    private fun inflate(layout: Int): View =
        LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false)

    private fun measure(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 1080, root.measuredHeight)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun mendedLayoutsShowNoSampleText() {
        val failures = mutableListOf<String>()
        for (name in MENDED.trim().split(Regex("\\s+"))) {
            val layout = R.layout::class.java.getField(name).getInt(null)
            val root = try { inflate(layout) } catch (e: Throwable) { failures += "$name: $e"; continue }
            for (text in views(root).filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() }) {
                if (text in SAMPLES || SAMPLE_ENDINGS.containsMatchIn(text)) failures += "$name: \"$text\""
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun containersHoldTheirViewsAndHaveHeight() {
        val failures = mutableListOf<String>()
        for ((layout, container, held) in CONTAINERS) {
            val root = inflate(layout)
            val box = root.findViewById<View>(container)!!
            val name = activity.resources.getResourceEntryName(layout) + "/" + activity.resources.getResourceEntryName(container)
            box.visibility = View.VISIBLE
            for (id in held) {
                val view = root.findViewById<View>(id)
                if (view == null || generateSequence(view.parent) { it.parent }.none { it === box }) {
                    failures += "$name does not hold " + activity.resources.getResourceEntryName(id)
                }
                (view as? TextView)?.takeIf { it.text.isEmpty() }?.text = "x"
            }
            measure(root)
            if (box.height <= 0) failures += "$name has no height"
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private companion object {
        val SAMPLES = setOf("Title Text", "Subtitle Text", "Value Text", "Action Button", "Primary Button",
            "Secondary Button", "Tertiary Button", "Neutral Button", "Name Text", "Description Text", "Message Text",
            "Title", "Subtitle", "Header", "Sub header", "Body", "Action", "Name", "Description", "Text View")
        val SAMPLE_ENDINGS = Regex("^Item [0-9]+$|( Text| Button| label| tv| View)$")

        val CONTAINERS = listOf(
            Triple(R.layout.order_history_list_item, R.id.ll_order_details, listOf(R.id.tv_store_name, R.id.order_details_container, R.id.tv_total_paid)),
            Triple(R.layout.ordering_menu_item_bottom_sheet, R.id.fl_add_to_basket_container, listOf(R.id.tv_add_to_basket, R.id.tv_basket_price)),
            Triple(R.layout.ordering_menu_item_bottom_sheet, R.id.header_container, listOf(R.id.iv_header_close, R.id.tv_item_name_header)),
            Triple(R.layout.store_list_item, R.id.layout_points, listOf(R.id.tv_points)),
            Triple(R.layout.store_list_item, R.id.cv_store_cover, listOf(R.id.iv_store_cover, R.id.tv_promotion)),
            Triple(R.layout.view_switch_order_type, R.id.layout_location, listOf(R.id.tv_location, R.id.location_change)),
            Triple(R.layout.view_location_stick, R.id.container, listOf(R.id.titleText, R.id.subtitleText)),
            Triple(R.layout.view_order_tracking, R.id.cv_order_tracking, listOf(R.id.mt_status, R.id.iv_status1, R.id.iv_canceled)),
            Triple(R.layout.view_order_tracking, R.id.layout_shimmer, listOf(R.id.view_order_tracking_placeholder)),
            Triple(R.layout.layout_gender_picker, R.id.female_container, listOf(R.id.iv_female, R.id.tv_female)),
            Triple(R.layout.layout_gender_picker, R.id.male_container, listOf(R.id.iv_male, R.id.tv_male)),
            Triple(R.layout.user_mission_layout, R.id.constraintLayoutGift, listOf(R.id.claimGiftHeaderTextView)),
            Triple(R.layout.user_mission_layout, R.id.constraintLayoutMission, listOf(R.id.textViewMissionHeader, R.id.progressBar)),
            Triple(R.layout.dialog_promo_rejection_popup, R.id.edit_items_container, listOf(R.id.tv_keep_offer)),
            Triple(R.layout.row_my_points, R.id.content_linear, listOf(R.id.my_points_item, R.id.item_name, R.id.item_points)),
            Triple(R.layout.list_item_network_status_for_wallet_transaction_recycler, R.id.shimmer_header, listOf(R.id.skeleton_layout1)),
            Triple(R.layout.list_item_network_status_for_wallet_transaction, R.id.shimmer_transaction, listOf(R.id.v_transaction_skeleton)),
            Triple(R.layout.follow_onboarding_popup, R.id.unfollow_container, emptyList()),
        )

        /** The layouts mended for the issue, each added after the first commit. */
        const val MENDED = """
            activity_add_address activity_addresses activity_app_force_update activity_branches_map
            activity_choose_delivery_zone activity_customer_edit_profile activity_customer_inbox
            activity_entry_points_all_stores activity_faq activity_gift_inbox_conversation
            activity_history activity_jalrotia_experiment_contacts
            activity_jalrotia_experiment_reminder activity_jalrotia_reminder_social_share
            activity_landing_page activity_login activity_maps activity_order_history
            activity_order_history_details activity_otp_web activity_payments
            activity_phone_verification activity_pop_up_leaderboard activity_pop_up_new_points
            activity_popup_leader_board_gifts activity_signup_account_type activity_signup_regular
            activity_store_about activity_store_redeem activity_wallet_transaction_details
            activity_wallet_transactions_history activity_whats_next_brands_list
            alert_far_away_location applicable_promo_restaurants_item
            bottom_dialog_phone_verification_options bottom_sheet_generic_alert
            bottom_sheet_promo_terms_and_conditions branches_map_view browse_ordering_list_item
            button_progress card_percent_32_width_store card_percent_64_width_store contact_item
            container_discount_promo_term container_promo_cash_back_term
            container_promo_multiplier_promotion_term cuisine_list_item custom_branch_marker
            custom_card_view_item_added_quantity custom_promo_details_term
            custom_view_authentication_button custom_view_customer_tracking
            custom_view_order_tracking_delivered_by_info custom_view_order_type_selector
            custom_view_ordering_with_type_location dialog_bottom_account_blocked
            dialog_bottom_receive_order_confirmation dialog_bottom_sheet_action_confirm
            dialog_bottom_sheet_customer_no_show dialog_bottom_sheet_customer_support_confirmation
            dialog_bottom_sheet_date_picker dialog_bottom_sheet_delete_address
            dialog_bottom_sheet_delete_item dialog_bottom_sheet_delete_order
            dialog_bottom_sheet_delivery_locations_history
            dialog_bottom_sheet_delivery_type_confirmation dialog_bottom_sheet_filter_by_cuisines
            dialog_bottom_sheet_missing_account_data dialog_bottom_sheet_order_canceled_by_restaurant
            dialog_bottom_sheet_pickup_loyalty_items_ordering dialog_bottom_sheet_reset_password
            dialog_bottom_sheet_unable_promo_code dialog_bottom_sheet_user_mission
            dialog_bottom_sheet_whats_next_count_down_timer dialog_bottom_sheet_whats_next_reminder
            dialog_fragment_change_language_popup dialog_fragment_gift_ibox_redeem_popup
            dialog_fragment_locked_loyalty_item_popup dialog_fragment_paymnet_failure
            dialog_fragment_registration_help_popup dialog_promo_payment_rejection_popup
            dialog_promo_rejection_popup error_view_layout explore_more_restaurants_big_card
            explore_more_restaurants_small_card explore_store_item filter_item follow_onboarding_popup
            follow_store_dialog fragment_auto_follow_popup fragment_browse_delivery_branches
            fragment_browse_ordering_container fragment_browse_pickup_branches
            fragment_country_city_filter_dialog fragment_customer_explore fragment_entry_points
            fragment_explore fragment_explore_experiment fragment_info fragment_jalrotia_confirmation
            fragment_location_filter fragment_map_locked_un_followed_loyalty_item_dialog
            fragment_missing_data_popup fragment_more fragment_name fragment_nearest_branch_loader
            fragment_new_for_you fragment_new_search_stores fragment_onboarding_survey
            fragment_pickup_map fragment_referral_page fragment_referral_sign_up
            fragment_search_explore fragment_search_stores fragment_store_leader_board
            fragment_story_display fragment_unfollow_confirmation fragment_variant_b
            fragment_whats_next_promo fragment_whats_next_referral gift_addable_followed_single_item
            gift_addable_single_item gift_added_followed_single_item gift_added_single_item
            gift_inbox_conversation_single_item gift_inbox_message_single_item gift_locked_followed_iem
            gift_locked_single_item home_rounded_progress_timer informative_dialog
            item_character_details item_characters_info item_city_filter item_contact
            item_contact_jalrotia_confirmation item_contact_small item_country_filter
            item_favorite_restaurant item_friend_remind item_leader_board_gift
            item_list_review_categories item_location item_log_row item_loyality item_pick_up
            item_saved_money item_store_explore item_year_recap_summary item_year_review
            layout_closed_gps layout_contacts layout_customer_address_details layout_emoji_rating
            layout_explore_store_item layout_gender_picker layout_no_delivery_branches
            layout_no_pickup_branches layout_no_restaurants_with_suggestion
            layout_order_payment_and_reward_info layout_pickup_menu_modifier_section
            layout_recent_search_item layout_store_search_item leader_board_winner_card
            leader_board_winner_circle list_item_branches_map_filter list_item_branches_map_filter_all
            list_item_choose_delivery_place list_item_choose_delivery_zone list_item_for_you_store
            list_item_gift_card list_item_network_status_for_wallet_transaction
            list_item_network_status_for_wallet_transaction_recycler
            list_item_recent_transaction_header list_item_side_menu_payment_card
            list_item_wallet_transaction list_item_wallet_transaction_details_header
            list_item_wallet_transaction_with_date_header menu_modifier_checkbox my_points_row_first
            near_restaurants_item onboarding_main_item order_history_list_item
            ordering_list_section_header_item ordering_menu_item_bottom_sheet
            pickup_list_section_followed_header_item pickup_list_section_nearby_header_item
            popup_points_back_highlight profile referral_header_layout restaurent_item
            review_popup_dialog rounded_progress_timer row_item_quanity row_my_points
            row_order_basket_menu_item row_order_loyalty_item search_item_location shop_branch_item
            store_as_story store_as_story_v1x2 store_list_item store_search_item survey_list_item
            text_item timer_whats_next user_mission_layout view_entry_error view_explore_search_title
            view_friends_on_and_outside_koinz_title view_full_width_store view_location_stick
            view_order_tracking view_order_type_item view_paged_stores_section_header
            view_recent_searches view_scroll_list_section_header view_stories_paginated_section
            view_switch_order_type walkthrough_four walkthrough_one walkthrough_three walkthrough_two
            whats_next_gift_container_fragment whats_next_gift_won
        """
    }
}
