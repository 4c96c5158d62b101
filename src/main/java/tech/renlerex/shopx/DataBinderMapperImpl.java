/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding subclass
 * instance. A static table translates each known R.layout id into a compact local id from 1 to
 * 139. getDataBinder splits that local id into blocks of fifty and hands it to one of three
 * factory methods, and each factory checks the view's tag against the single string expected for
 * that layout before constructing the binding. Layout ids missing from the table yield null, and
 * collectDependencies lists four other mappers that the data binding runtime can consult as well.
 * The only shared state is the lookup table, which is filled once during class initialization and
 * only read afterwards.
 */
package tech.renlerex.shopx;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivitySignupBinding;
import app.binding.AddressEditBinding;
import app.binding.AllStoresBinding;
import app.binding.ArrowDotBinding;
import app.binding.BeforeNameBindingImpl;
import app.binding.BottomDialogPhoneVerificationOptionsBinding;
import app.binding.BranchInfoBinding;
import app.binding.BreadcrumbBinding;
import app.binding.CardBindingImpl;
import app.binding.CashbackStatusBinding;
import app.binding.ChangeOrderingLocationBinding;
import app.binding.ClockItemBinding;
import app.binding.CompleteSignupBinding;
import app.binding.ContainerBinding;
import app.binding.PromoCardBinding;
import app.binding.DeliveryBinding;
import app.binding.DeliveryLocationBinding;
import app.binding.DeliveryTimeBinding;
import app.binding.DeliveryTimeBindingImpl;
import app.binding.EarnedPointsBinding;
import app.binding.EntryHomeBinding;
import app.binding.ExploreMoreBinding;
import app.binding.FilterItemBinding2;
import app.binding.FilterItemBindingImpl;
import app.binding.FlagNameBinding;
import app.binding.FollowConfirmationBinding;
import app.binding.FollowDialogBinding;
import app.binding.FollowersBannerBinding;
import app.binding.AnnouncementCardBinding;
import app.binding.ActivityWhatsNextBindingImpl;
import app.binding.FrameLayoutBinding;
import app.binding.FriendGiftItemBinding;
import app.binding.FriendsSectionTitleBinding;
import app.binding.GiftCelebrationBinding;
import app.binding.GiftImageBindingImpl;
import app.binding.GiftItemBinding;
import app.binding.GiftAddableFollowedItemBindingImpl;
import app.binding.WhatsNextGiftContainerBindingImpl;
import app.binding.GiftAddableItemBindingImpl;
import app.binding.GiftAddedFollowedItemBindingImpl;
import app.binding.GiftAddedItemBindingImpl;
import app.binding.GiftLockedFollowedItemBindingImpl;
import app.binding.GiftLockedItemBindingImpl;
import app.binding.PickupLockedUnfollowedLoyaltyItemBindingImpl;
import app.binding.GiftPromoBinding;
import app.binding.GiftsLayoutBinding;
import app.binding.HeaderTextBinding;
import app.binding.ImageCardBinding;
import app.binding.ImageNameItemBinding;
import app.binding.ImageTextBinding;
import app.binding.ImageTitleBodyActionBinding;
import app.binding.InformativeDialogBindingImpl;
import app.binding.ItemContactBinding;
import app.binding.LandingBinding;
import app.binding.LayoutAppBarNormalBinding;
import app.binding.LinearLayoutBinding;
import app.binding.ListToolbarBinding;
import app.binding.LoadingErrorBinding;
import app.binding.LocationErrorBinding;
import app.binding.LocationFilterBinding;
import app.binding.LocationHeaderBinding;
import app.binding.PickupNearbyHeaderBindingImpl;
import app.binding.SearchPickupLocationBindingImpl;
import app.binding.LoginPhoneBinding;
import app.binding.ReferralSignUpBindingImpl;
import app.binding.LoyaltyItemBinding;
import app.binding.PickupRedeemableLoyaltyItemBindingImpl;
import app.binding.PickupLoyaltyItemBindingImpl;
import app.binding.PickupLockedFollowedLoyaltyItemBindingImpl;
import app.binding.PickupLockedLoyaltyItemBindingImpl;
import app.binding.MapLocationBinding;
import app.binding.NavHostBinding;
import app.binding.NearbyEmptyStateBinding;
import app.binding.OnboardingMainItemBinding;
import app.binding.OnboardingSurveyBindingImpl;
import app.binding.OrderCardBinding;
import app.binding.OrderDeliveryBinding;
import app.binding.OrderDetailBindingImpl;
import app.binding.OrderStatusBinding;
import app.binding.OrderTrackingBinding;
import app.binding.OrderTrackingCardBinding;
import app.binding.ViewLocationStickBindingImpl;
import app.binding.OrderWhatYouLoveBinding;
import app.binding.OrderingHeaderBinding;
import app.binding.OrderingHeaderBindingImpl;
import app.binding.OrderingMethodBindingImpl;
import app.binding.PhoneLoginBinding;
import app.binding.PickupBranchesBinding;
import app.binding.SingleContainerBinding;
import app.binding.PickupLocationBinding;
import app.binding.BranchesMapViewBindingImpl;
import app.binding.PickupBranchesItemBinding;
import app.binding.PickupsBinding;
import app.binding.PointsBinding;
import app.binding.ProductQuantityBinding;
import app.binding.PromoBannerBinding;
import app.binding.WhatsNextPromoBindingImpl;
import app.binding.ActivityWhatsNextBrandsListBindingImpl;
import app.binding.PromoPopupBindingImpl;
import app.binding.PromoSummaryBinding;
import app.binding.QuantityControlBinding;
import app.binding.ItemAddedQuantityCardViewBindingImpl;
import app.binding.RecentSearchBinding;
import app.binding.RecyclerListBinding;
import app.binding.RedDotItemBinding;
import app.binding.ReferralPageBindingImpl;
import app.binding.ReminderListBinding;
import app.binding.RestaurantsEmptyBindingImpl;
import app.binding.RestaurantsListBinding;
import app.binding.RewardCardsBindingImpl;
import app.binding.RoadProgressBarBindingImpl;
import app.binding.ScratchRewardBindingImpl;
import app.binding.SearchBinding;
import app.binding.SearchFragmentBinding;
import app.binding.SearchResultsBinding;
import app.binding.SelectLabelFormBinding;
import app.binding.SelectableIconItemBinding;
import app.binding.ServiceStatusItemBinding;
import app.binding.ShareContactsBinding;
import app.binding.SignupNameBinding;
import app.binding.EntryHeaderShimmerBindingImpl;
import app.binding.StoreCardBinding;
import app.binding.StoreExploreItemBindingImpl;
import app.binding.StoreCoverBinding;
import app.binding.StoreDetailsBinding;
import app.binding.StoreFollowBinding;
import app.binding.StoreSearchItemBindingImpl;
import app.binding.StoreItemBinding;
import app.binding.StoreLogoItemBinding;
import app.binding.StoreLoyaltyCardBinding;
import app.binding.StoreSearchBinding;
import app.binding.StoreVeilBinding;
import app.binding.StoryBindingImpl;
import app.binding.StoryDisplayBindingImpl;
import app.binding.StoryPagerBinding;
import app.binding.EntryHeaderBindingImpl;
import app.binding.TextOnlyBinding;
import app.binding.UnfollowPromoBinding;
import app.binding.UpdatePromptBinding;

/**
 * Implements the DataBinderMapper contract for the layouts in the table below: getDataBinder
 * answers with a new binding or null, and keeps no reference to the view or the binding it
 * creates. There are no instance fields, so separate instances behave identically and all of them
 * read the one static table, which class initialization completes before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout resource ids, which are large arbitrary ints, to compact local ids 1 through
   * 139, so the factories can switch on small consecutive cases. SparseIntArray.get returns 0 for
   * a key that was never put, and because no local id is 0, a zero result is how getDataBinder
   * recognizes a layout this mapper does not own. The argument 139 is only the initial capacity; a
   * 140th put grows the array instead of failing.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(139);

  static {
    // Each put pairs one layout with its local id, and that number alone decides which factory
    // method and which case handle the layout. A new layout therefore needs both an entry here and
    // a matching case in the factory whose range covers its number. Putting the same layout twice
    // would overwrite the earlier local id and leave the first number's case unused.
    layoutIdLookup.put(R.layout.activity_add_address, 1);
    layoutIdLookup.put(R.layout.activity_app_force_update, 2);
    // The numbers carry no meaning beyond picking a block and a case. Here activity_branches_map
    // gets 3, so it lands in block (3 - 1) / 50 = 0 and is built by case 3 of
    // createBindingForIds1To50.
    layoutIdLookup.put(R.layout.activity_branches_map, 3);
    layoutIdLookup.put(R.layout.activity_change_pickup_location, 4);
    layoutIdLookup.put(R.layout.activity_customer_tracking, 5);
    layoutIdLookup.put(R.layout.activity_entry_points_all_stores, 6);
    layoutIdLookup.put(R.layout.activity_initial, 7);
    layoutIdLookup.put(R.layout.activity_maps, 8);
    layoutIdLookup.put(R.layout.activity_pickup_store_branches, 9);
    layoutIdLookup.put(R.layout.activity_signup, 10);
    layoutIdLookup.put(R.layout.activity_store_items_search, 11);
    layoutIdLookup.put(R.layout.activity_jalrotia_experiment_contacts, 12);
    layoutIdLookup.put(R.layout.activity_jalrotia_experiment_reminder, 13);
    layoutIdLookup.put(R.layout.activity_jalrotia_reminder_social_share, 14);
    layoutIdLookup.put(R.layout.activity_whats_next, 15);
    layoutIdLookup.put(R.layout.activity_whats_next_brands_list, 16);
    layoutIdLookup.put(R.layout.applicable_promo_restaurants_item, 17);
    layoutIdLookup.put(R.layout.bottom_dialog_phone_verification_options, 18);
    layoutIdLookup.put(R.layout.branches_map_view, 19);
    layoutIdLookup.put(R.layout.browse_ordering_list_item, 20);
    layoutIdLookup.put(R.layout.card_percent_32_width_store, 21);
    layoutIdLookup.put(R.layout.card_percent_40_width_store, 22);
    layoutIdLookup.put(R.layout.card_percent_64_width_store, 23);
    layoutIdLookup.put(R.layout.container_store_menu_promotion, 24);
    layoutIdLookup.put(R.layout.custom_card_view_item_added_quantity, 25);
    layoutIdLookup.put(R.layout.custom_view_customer_tracking, 26);
    layoutIdLookup.put(R.layout.custom_view_item_added_quantity, 27);
    layoutIdLookup.put(R.layout.custom_view_order_tracking_delivered_by_info, 28);
    layoutIdLookup.put(R.layout.custom_view_ordering_reward_points_summary2, 29);
    layoutIdLookup.put(R.layout.dialog_bottom_sheet_whats_next_count_down_timer, 30);
    layoutIdLookup.put(R.layout.dialog_bottom_sheet_whats_next_reminder, 31);
    layoutIdLookup.put(R.layout.entry_points_view_section_divider, 32);
    layoutIdLookup.put(R.layout.explore_more_restaurants_big_card, 33);
    layoutIdLookup.put(R.layout.explore_more_restaurants_small_card, 34);
    layoutIdLookup.put(R.layout.explore_store_item, 35);
    // Worked example: R.layout.filter_item maps to 36, and getDataBinder computes (36 - 1) / 50 =
    // 0. createBindingForIds1To50 then takes case 36, and the view must carry the tag
    // layout/filter_item_0 to yield a FilterItemBinding2.
    layoutIdLookup.put(R.layout.filter_item, 36);
    layoutIdLookup.put(R.layout.follow_onboarding_popup, 37);
    layoutIdLookup.put(R.layout.follow_store_dialog, 38);
    layoutIdLookup.put(R.layout.fragment_auto_follow_popup, 39);
    layoutIdLookup.put(R.layout.fragment_browse_delivery_branches, 40);
    layoutIdLookup.put(R.layout.fragment_browse_pickup_branches, 41);
    layoutIdLookup.put(R.layout.fragment_carousel_announcement, 42);
    layoutIdLookup.put(R.layout.fragment_eligble_promo_stores, 43);
    layoutIdLookup.put(R.layout.fragment_entry_points, 44);
    layoutIdLookup.put(R.layout.fragment_experiment_onboarding_journey, 45);
    layoutIdLookup.put(R.layout.fragment_explore, 46);
    layoutIdLookup.put(R.layout.fragment_explore_experiment, 47);
    layoutIdLookup.put(R.layout.fragment_explore_stories, 48);
    layoutIdLookup.put(R.layout.fragment_info, 49);
    layoutIdLookup.put(R.layout.fragment_intro_jalrotia, 50);
    layoutIdLookup.put(R.layout.fragment_location_filter, 51);
    layoutIdLookup.put(R.layout.fragment_main_story, 52);
    layoutIdLookup.put(R.layout.fragment_map_locked_un_followed_loyalty_item_dialog, 53);
    layoutIdLookup.put(R.layout.fragment_name, 54);
    layoutIdLookup.put(R.layout.fragment_nearest_branch_loader, 55);
    layoutIdLookup.put(R.layout.fragment_new_for_you, 56);
    layoutIdLookup.put(R.layout.fragment_new_search_stores, 57);
    layoutIdLookup.put(R.layout.fragment_onboarding_survey, 58);
    layoutIdLookup.put(R.layout.fragment_ordering_bottom_sheet, 59);
    layoutIdLookup.put(R.layout.fragment_pickup_map, 60);
    layoutIdLookup.put(R.layout.fragment_referral_page, 61);
    layoutIdLookup.put(R.layout.fragment_referral_sign_up, 62);
    layoutIdLookup.put(R.layout.fragment_search_pickup_location, 63);
    layoutIdLookup.put(R.layout.fragment_story_display, 64);
    layoutIdLookup.put(R.layout.fragment_unfollow_confirmation, 65);
    layoutIdLookup.put(R.layout.fragment_variant_a, 66);
    layoutIdLookup.put(R.layout.fragment_variant_b, 67);
    layoutIdLookup.put(R.layout.fragment_variant_c, 68);
    layoutIdLookup.put(R.layout.fragment_whats_next_promo, 69);
    layoutIdLookup.put(R.layout.fragment_whats_next_referral, 70);
    layoutIdLookup.put(R.layout.fragment_whats_next_v5x0, 71);
    layoutIdLookup.put(R.layout.fragment_whats_next_v5x1, 72);
    layoutIdLookup.put(R.layout.fragment_whats_next_v5x2, 73);
    layoutIdLookup.put(R.layout.gift_addable_followed_single_item, 74);
    layoutIdLookup.put(R.layout.gift_addable_single_item, 75);
    layoutIdLookup.put(R.layout.gift_added_followed_single_item, 76);
    layoutIdLookup.put(R.layout.gift_added_single_item, 77);
    // The layout name is used exactly as spelled here, and the tag string in case 78 repeats the
    // same spelling. Renaming the layout resource means changing both this put and that tag
    // literal, or the tag check will reject every view.
    layoutIdLookup.put(R.layout.gift_locked_followed_iem, 78);
    layoutIdLookup.put(R.layout.gift_locked_single_item, 79);
    layoutIdLookup.put(R.layout.gift_locked_unfollowed_item, 80);
    layoutIdLookup.put(R.layout.informative_dialog, 81);
    layoutIdLookup.put(R.layout.item_city_filter, 82);
    layoutIdLookup.put(R.layout.item_contact, 83);
    layoutIdLookup.put(R.layout.item_contact_small, 84);
    layoutIdLookup.put(R.layout.item_contact_jalrotia_confirmation, 85);
    layoutIdLookup.put(R.layout.item_country_filter, 86);
    layoutIdLookup.put(R.layout.item_entry_points_full_width_store, 87);
    layoutIdLookup.put(R.layout.item_friend_remind, 88);
    layoutIdLookup.put(R.layout.item_store_explore, 89);
    layoutIdLookup.put(R.layout.layout_app_bar_normal, 90);
    layoutIdLookup.put(R.layout.layout_closed_gps, 91);
    layoutIdLookup.put(R.layout.layout_entry_header, 92);
    // layout_entry_header_shimmer gets 93, which falls in block (93 - 1) / 50 = 1. It is therefore
    // built by createBindingForIds51To100, not by the method for ids 1 to 50.
    layoutIdLookup.put(R.layout.layout_entry_header_shimmer, 93);
    layoutIdLookup.put(R.layout.layout_no_delivery_branches, 94);
    layoutIdLookup.put(R.layout.layout_no_pickup_branches, 95);
    layoutIdLookup.put(R.layout.layout_no_restaurants_with_suggestion, 96);
    layoutIdLookup.put(R.layout.layout_order_tracking_shimmer, 97);
    layoutIdLookup.put(R.layout.list_item_branches_map_filter, 98);
    layoutIdLookup.put(R.layout.list_item_branches_map_filter_all, 99);
    // 100 sits on a block edge: (100 - 1) / 50 = 1 keeps list_item_for_you_store in the second
    // factory.
    layoutIdLookup.put(R.layout.list_item_for_you_store, 100);
    // 101 starts the third block, since (101 - 1) / 50 = 2, so list_item_gift_card is handled by
    // createBindingForIds101To139.
    layoutIdLookup.put(R.layout.list_item_gift_card, 101);
    layoutIdLookup.put(R.layout.near_restaurants_item, 102);
    layoutIdLookup.put(R.layout.onboarding_main_item, 103);
    layoutIdLookup.put(R.layout.onboarding_secondary_item, 104);
    layoutIdLookup.put(R.layout.order_details_bottom_sheet, 105);
    layoutIdLookup.put(R.layout.order_tracking_item, 106);
    layoutIdLookup.put(R.layout.ordering_list_section_header_item, 107);
    layoutIdLookup.put(R.layout.pager_layout, 108);
    layoutIdLookup.put(R.layout.pickup_list_section_faraway_header_item, 109);
    layoutIdLookup.put(R.layout.pickup_list_section_followed_header_item, 110);
    layoutIdLookup.put(R.layout.pickup_list_section_nearby_header_item, 111);
    layoutIdLookup.put(R.layout.pickup_store_branches_item, 112);
    layoutIdLookup.put(R.layout.promotional_banner, 113);
    layoutIdLookup.put(R.layout.referral_header_layout, 114);
    layoutIdLookup.put(R.layout.restaurent_item, 115);
    layoutIdLookup.put(R.layout.road_progress_bar, 116);
    layoutIdLookup.put(R.layout.row_item_quanity, 117);
    layoutIdLookup.put(R.layout.row_pickup_locked_followed_loyalty_item, 118);
    layoutIdLookup.put(R.layout.row_pickup_locked_loyalty_item, 119);
    layoutIdLookup.put(R.layout.row_pickup_locked_unfollowed_loyalty_item, 120);
    layoutIdLookup.put(R.layout.row_pickup_opened_redeemable_loyalty_item, 121);
    layoutIdLookup.put(R.layout.row_pickup_selected_redeemable_loyalty_item, 122);
    layoutIdLookup.put(R.layout.row_pickup_unlocked_followed_loyalty_item, 123);
    layoutIdLookup.put(R.layout.search_item_location, 124);
    layoutIdLookup.put(R.layout.shop_branch_item, 125);
    layoutIdLookup.put(R.layout.store_as_story, 126);
    layoutIdLookup.put(R.layout.store_as_story_v1x2, 127);
    layoutIdLookup.put(R.layout.store_list_item, 128);
    layoutIdLookup.put(R.layout.store_search_item, 129);
    layoutIdLookup.put(R.layout.survey_list_item, 130);
    layoutIdLookup.put(R.layout.view_entry_error, 131);
    layoutIdLookup.put(R.layout.view_friends_on_and_outside_koinz_title, 132);
    layoutIdLookup.put(R.layout.view_full_width_store, 133);
    layoutIdLookup.put(R.layout.view_location_stick, 134);
    layoutIdLookup.put(R.layout.view_order_type_item, 135);
    layoutIdLookup.put(R.layout.view_recent_searches, 136);
    layoutIdLookup.put(R.layout.view_scroll_list_section_header, 137);
    layoutIdLookup.put(R.layout.view_switch_order_type, 138);
    // 139 is the highest local id and the last case in createBindingForIds101To139. The next new
    // layout would take 140, which (140 - 1) / 50 = 2 still sends to that method. Ids from 151
    // upward give block 3, for which getDataBinder has no branch, so they would return null until
    // a fourth factory and branch exist.
    layoutIdLookup.put(R.layout.whats_next_gift_container_fragment, 139);
  }

  /**
   * Builds the binding for local ids 1 to 50. For the given id it requires the view's tag to equal
   * the exact string recorded for that layout and throws IllegalArgumentException on any other
   * tag. Otherwise it constructs the binding class assigned to that id from the caller's component
   * and view. getDataBinder has already rejected a null tag before calling here.
   */
  private ViewDataBinding createBindingForIds1To50(
      DataBindingComponent component, View view, int viewId, Object tag) {
    switch (viewId) {
      // Local id 1 is R.layout.activity_add_address, and (1 - 1) / 50 = 0 is what routes it to
      // this method.
      case 1:
        // The literal string is the receiver of equals. A tag of another type, such as an Integer,
        // therefore compares unequal and leads to the exception below, not to a ClassCastException
        // or NullPointerException.
        if (!"layout/activity_add_address_0".equals(tag)) {
          // Throwing before the constructor runs means no binding is created for a view whose tag
          // names another layout. The message names the layout this id expects and appends the tag
          // actually found, which shows when a view was inflated from a different layout than the
          // id passed in.
          throw new IllegalArgumentException(
              "The tag for activity_add_address is invalid. Received: " + tag);
        }
        // The binding class is fixed by this case alone. The component and view are passed
        // straight through, and the new object is returned without being cached, so each call
        // yields a fresh binding.
        return new AddressEditBinding(component, view);
      case 2:
        if (!"layout/activity_app_force_update_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_app_force_update is invalid. Received: " + tag);
        }
        return new UpdatePromptBinding(component, view);
      case 3:
        if (!"layout/activity_branches_map_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_branches_map is invalid. Received: " + tag);
        }
        return new StoreDetailsBinding(component, view);
      case 4:
        if (!"layout/activity_change_pickup_location_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_change_pickup_location is invalid. Received: " + tag);
        }
        // Case 4 accepts only layout/activity_change_pickup_location_0 and produces
        // NavHostBinding. Which class belongs to which layout is set solely by these return
        // statements, not by any match between the class name and the layout name.
        return new NavHostBinding(component, view);
      case 5:
        if (!"layout/activity_customer_tracking_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_customer_tracking is invalid. Received: " + tag);
        }
        return new OrderStatusBinding(component, view);
      case 6:
        if (!"layout/activity_entry_points_all_stores_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_entry_points_all_stores is invalid. Received: " + tag);
        }
        return new AllStoresBinding(component, view);
      case 7:
        if (!"layout/activity_initial_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_initial is invalid. Received: " + tag);
        }
        return new FrameLayoutBinding(component, view);
      case 8:
        if (!"layout/activity_maps_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_maps is invalid. Received: " + tag);
        }
        return new DeliveryLocationBinding(component, view);
      case 9:
        if (!"layout/activity_pickup_store_branches_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_pickup_store_branches is invalid. Received: " + tag);
        }
        return new PickupBranchesBinding(component, view);
      case 10:
        if (!"layout/activity_signup_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_signup is invalid. Received: " + tag);
        }
        return new ActivitySignupBinding(component, view);
      case 11:
        if (!"layout/activity_store_items_search_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_store_items_search is invalid. Received: " + tag);
        }
        return new SearchFragmentBinding(component, view);
      case 12:
        if (!"layout/activity_jalrotia_experiment_contacts_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_jalrotia_experiment_contacts is invalid. Received: " + tag);
        }
        return new ShareContactsBinding(component, view);
      case 13:
        if (!"layout/activity_jalrotia_experiment_reminder_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_jalrotia_experiment_reminder is invalid. Received: " + tag);
        }
        return new ReminderListBinding(component, view);
      case 14:
        if (!"layout/activity_jalrotia_reminder_social_share_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_jalrotia_reminder_social_share is invalid. Received: " + tag);
        }
        return new GiftPromoBinding(component, view);
      case 15:
        if (!"layout/activity_whats_next_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_whats_next is invalid. Received: " + tag);
        }
        // Ids 15 and 16 construct classes whose names end in Impl, while the cases before them
        // construct plain-named classes. Callers receive whatever concrete type is built here,
        // typed only as ViewDataBinding.
        return new ActivityWhatsNextBindingImpl(component, view);
      case 16:
        if (!"layout/activity_whats_next_brands_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_whats_next_brands_list is invalid. Received: " + tag);
        }
        return new ActivityWhatsNextBrandsListBindingImpl(component, view);
      case 17:
        if (!"layout/applicable_promo_restaurants_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for applicable_promo_restaurants_item is invalid. Received: " + tag);
        }
        return new ServiceStatusItemBinding(component, view);
      case 18:
        if (!"layout/bottom_dialog_phone_verification_options_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for bottom_dialog_phone_verification_options is invalid. Received: " + tag);
        }
        return new BottomDialogPhoneVerificationOptionsBinding(component, view);
      case 19:
        if (!"layout/branches_map_view_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for branches_map_view is invalid. Received: " + tag);
        }
        return new BranchesMapViewBindingImpl(component, view);
      case 20:
        if (!"layout/browse_ordering_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for browse_ordering_list_item is invalid. Received: " + tag);
        }
        return new StoreCardBinding(component, view);
      case 21:
        if (!"layout/card_percent_32_width_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for card_percent_32_width_store is invalid. Received: " + tag);
        }
        return new ClockItemBinding(component, view);
      case 22:
        if (!"layout/card_percent_40_width_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for card_percent_40_width_store is invalid. Received: " + tag);
        }
        // Local id 22 builds DeliveryTimeBinding, while id 31 further down builds
        // DeliveryTimeBindingImpl. These two layouts yield different concrete classes despite the
        // close names, and editing one case does not affect the other.
        return new DeliveryTimeBinding(component, view);
      case 23:
        if (!"layout/card_percent_64_width_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for card_percent_64_width_store is invalid. Received: " + tag);
        }
        return new CashbackStatusBinding(component, view);
      case 24:
        if (!"layout/container_store_menu_promotion_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for container_store_menu_promotion is invalid. Received: " + tag);
        }
        return new PromoCardBinding(component, view);
      case 25:
        if (!"layout/custom_card_view_item_added_quantity_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for custom_card_view_item_added_quantity is invalid. Received: " + tag);
        }
        return new ItemAddedQuantityCardViewBindingImpl(component, view);
      case 26:
        if (!"layout/custom_view_customer_tracking_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for custom_view_customer_tracking is invalid. Received: " + tag);
        }
        return new OrderTrackingCardBinding(component, view);
      case 27:
        if (!"layout/custom_view_item_added_quantity_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for custom_view_item_added_quantity is invalid. Received: " + tag);
        }
        return new QuantityControlBinding(component, view);
      case 28:
        if (!"layout/custom_view_order_tracking_delivered_by_info_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for custom_view_order_tracking_delivered_by_info is invalid. Received: "
                  + tag);
        }
        return new OrderDeliveryBinding(component, view);
      case 29:
        if (!"layout/custom_view_ordering_reward_points_summary2_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for custom_view_ordering_reward_points_summary2 is invalid. Received: "
                  + tag);
        }
        return new EarnedPointsBinding(component, view);
      case 30:
        if (!"layout/dialog_bottom_sheet_whats_next_count_down_timer_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for dialog_bottom_sheet_whats_next_count_down_timer is invalid. Received: "
                  + tag);
        }
        return new PromoPopupBindingImpl(component, view);
      case 31:
        if (!"layout/dialog_bottom_sheet_whats_next_reminder_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for dialog_bottom_sheet_whats_next_reminder is invalid. Received: " + tag);
        }
        return new DeliveryTimeBindingImpl(component, view);
      case 32:
        if (!"layout/entry_points_view_section_divider_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for entry_points_view_section_divider is invalid. Received: " + tag);
        }
        return new ContainerBinding(component, view);
      case 33:
        if (!"layout/explore_more_restaurants_big_card_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for explore_more_restaurants_big_card is invalid. Received: " + tag);
        }
        return new OrderWhatYouLoveBinding(component, view);
      case 34:
        if (!"layout/explore_more_restaurants_small_card_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for explore_more_restaurants_small_card is invalid. Received: " + tag);
        }
        return new ExploreMoreBinding(component, view);
      case 35:
        if (!"layout/explore_store_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for explore_store_item is invalid. Received: " + tag);
        }
        return new ImageCardBinding(component, view);
      case 36:
        if (!"layout/filter_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for filter_item is invalid. Received: " + tag);
        }
        // filter_item produces FilterItemBinding2, while list_item_branches_map_filter at id 98
        // produces FilterItemBindingImpl. These are separate mappings, and a tag from one layout
        // never passes the other's check.
        return new FilterItemBinding2(component, view);
      case 37:
        if (!"layout/follow_onboarding_popup_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for follow_onboarding_popup is invalid. Received: " + tag);
        }
        return new UnfollowPromoBinding(component, view);
      case 38:
        if (!"layout/follow_store_dialog_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for follow_store_dialog is invalid. Received: " + tag);
        }
        return new FollowDialogBinding(component, view);
      case 39:
        if (!"layout/fragment_auto_follow_popup_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_auto_follow_popup is invalid. Received: " + tag);
        }
        return new StoreFollowBinding(component, view);
      case 40:
        if (!"layout/fragment_browse_delivery_branches_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_browse_delivery_branches is invalid. Received: " + tag);
        }
        return new DeliveryBinding(component, view);
      case 41:
        if (!"layout/fragment_browse_pickup_branches_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_browse_pickup_branches is invalid. Received: " + tag);
        }
        return new PickupsBinding(component, view);
      case 42:
        if (!"layout/fragment_carousel_announcement_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_carousel_announcement is invalid. Received: " + tag);
        }
        return new AnnouncementCardBinding(component, view);
      case 43:
        if (!"layout/fragment_eligble_promo_stores_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_eligble_promo_stores is invalid. Received: " + tag);
        }
        return new ListToolbarBinding(component, view);
      case 44:
        if (!"layout/fragment_entry_points_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_entry_points is invalid. Received: " + tag);
        }
        return new EntryHomeBinding(component, view);
      case 45:
        if (!"layout/fragment_experiment_onboarding_journey_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_experiment_onboarding_journey is invalid. Received: " + tag);
        }
        // Ids 45 to 47 come from onboarding and explore fragments and map to RecyclerListBinding,
        // StoreSearchBinding and SearchBinding in turn. fragment_explore and
        // fragment_explore_experiment share a prefix, but their tags differ, so each view gets
        // only its own class.
        return new RecyclerListBinding(component, view);
      case 46:
        if (!"layout/fragment_explore_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_explore is invalid. Received: " + tag);
        }
        return new StoreSearchBinding(component, view);
      case 47:
        if (!"layout/fragment_explore_experiment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_explore_experiment is invalid. Received: " + tag);
        }
        return new SearchBinding(component, view);
      case 48:
        if (!"layout/fragment_explore_stories_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_explore_stories is invalid. Received: " + tag);
        }
        return new StoryBindingImpl(component, view);
      case 49:
        if (!"layout/fragment_info_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_info is invalid. Received: " + tag);
        }
        return new CompleteSignupBinding(component, view);
      // Local id 50 is the last one this method handles, since (50 - 1) / 50 = 0. Without the
      // minus one in getDataBinder, 50 / 50 = 1 would send it to the second factory, where no case
      // matches and null comes back.
      case 50:
        if (!"layout/fragment_intro_jalrotia_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_intro_jalrotia is invalid. Received: " + tag);
        }
        return new GiftCelebrationBinding(component, view);
    }
    // Reached only for an id with no case above. getDataBinder passes only ids 1 to 50 here, and
    // each has a case, so in that flow every call either returns a binding or throws.
    return null;
  }

  /**
   * Same contract as createBindingForIds1To50, but for local ids 51 to 100. getDataBinder routes
   * them here because (id - 1) / 50 equals 1 for exactly that range.
   */
  private ViewDataBinding createBindingForIds51To100(
      DataBindingComponent component, View view, int viewId, Object tag) {
    switch (viewId) {
      // 51 is the first id of this block: (51 - 1) / 50 = 1.
      case 51:
        if (!"layout/fragment_location_filter_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_location_filter is invalid. Received: " + tag);
        }
        return new LocationFilterBinding(component, view);
      case 52:
        if (!"layout/fragment_main_story_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_main_story is invalid. Received: " + tag);
        }
        return new StoryPagerBinding(component, view);
      case 53:
        if (!"layout/fragment_map_locked_un_followed_loyalty_item_dialog_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_map_locked_un_followed_loyalty_item_dialog is invalid. Received: "
                  + tag);
        }
        return new FollowersBannerBinding(component, view);
      case 54:
        if (!"layout/fragment_name_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_name is invalid. Received: " + tag);
        }
        return new SignupNameBinding(component, view);
      case 55:
        if (!"layout/fragment_nearest_branch_loader_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_nearest_branch_loader is invalid. Received: " + tag);
        }
        return new LoadingErrorBinding(component, view);
      case 56:
        if (!"layout/fragment_new_for_you_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_new_for_you is invalid. Received: " + tag);
        }
        return new GiftsLayoutBinding(component, view);
      case 57:
        if (!"layout/fragment_new_search_stores_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_new_search_stores is invalid. Received: " + tag);
        }
        return new SearchResultsBinding(component, view);
      case 58:
        if (!"layout/fragment_onboarding_survey_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_onboarding_survey is invalid. Received: " + tag);
        }
        return new OnboardingSurveyBindingImpl(component, view);
      case 59:
        if (!"layout/fragment_ordering_bottom_sheet_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_ordering_bottom_sheet is invalid. Received: " + tag);
        }
        return new OrderingMethodBindingImpl(component, view);
      case 60:
        if (!"layout/fragment_pickup_map_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_pickup_map is invalid. Received: " + tag);
        }
        return new MapLocationBinding(component, view);
      case 61:
        if (!"layout/fragment_referral_page_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_referral_page is invalid. Received: " + tag);
        }
        return new ReferralPageBindingImpl(component, view);
      case 62:
        if (!"layout/fragment_referral_sign_up_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_referral_sign_up is invalid. Received: " + tag);
        }
        return new ReferralSignUpBindingImpl(component, view);
      case 63:
        if (!"layout/fragment_search_pickup_location_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_search_pickup_location is invalid. Received: " + tag);
        }
        return new SearchPickupLocationBindingImpl(component, view);
      case 64:
        if (!"layout/fragment_story_display_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_story_display is invalid. Received: " + tag);
        }
        return new StoryDisplayBindingImpl(component, view);
      case 65:
        if (!"layout/fragment_unfollow_confirmation_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_unfollow_confirmation is invalid. Received: " + tag);
        }
        return new FollowConfirmationBinding(component, view);
      // Ids 66, 67 and 68 come from three layouts that differ only in their final letter, and each
      // maps to its own class: LandingBinding, PhoneLoginBinding and LoginPhoneBinding. A view
      // inflated from one variant fails the tag check of the other two.
      case 66:
        if (!"layout/fragment_variant_a_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_variant_a is invalid. Received: " + tag);
        }
        return new LandingBinding(component, view);
      case 67:
        if (!"layout/fragment_variant_b_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_variant_b is invalid. Received: " + tag);
        }
        return new PhoneLoginBinding(component, view);
      case 68:
        if (!"layout/fragment_variant_c_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_variant_c is invalid. Received: " + tag);
        }
        return new LoginPhoneBinding(component, view);
      case 69:
        if (!"layout/fragment_whats_next_promo_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_whats_next_promo is invalid. Received: " + tag);
        }
        return new WhatsNextPromoBindingImpl(component, view);
      case 70:
        if (!"layout/fragment_whats_next_referral_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_whats_next_referral is invalid. Received: " + tag);
        }
        return new RewardCardsBindingImpl(component, view);
      case 71:
        if (!"layout/fragment_whats_next_v5x0_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_whats_next_v5x0 is invalid. Received: " + tag);
        }
        return new PointsBinding(component, view);
      case 72:
        if (!"layout/fragment_whats_next_v5x1_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_whats_next_v5x1 is invalid. Received: " + tag);
        }
        return new PromoBannerBinding(component, view);
      case 73:
        if (!"layout/fragment_whats_next_v5x2_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_whats_next_v5x2 is invalid. Received: " + tag);
        }
        return new ScratchRewardBindingImpl(component, view);
      // Ids 74 through 80 cover seven gift item layouts, each with its own class. Id 80,
      // gift_locked_unfollowed_item, builds GiftImageBindingImpl, so the class cannot be inferred
      // from the layout name.
      case 74:
        if (!"layout/gift_addable_followed_single_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for gift_addable_followed_single_item is invalid. Received: " + tag);
        }
        return new GiftAddableFollowedItemBindingImpl(component, view);
      case 75:
        if (!"layout/gift_addable_single_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for gift_addable_single_item is invalid. Received: " + tag);
        }
        return new GiftAddableItemBindingImpl(component, view);
      case 76:
        if (!"layout/gift_added_followed_single_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for gift_added_followed_single_item is invalid. Received: " + tag);
        }
        return new GiftAddedFollowedItemBindingImpl(component, view);
      case 77:
        if (!"layout/gift_added_single_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for gift_added_single_item is invalid. Received: " + tag);
        }
        return new GiftAddedItemBindingImpl(component, view);
      case 78:
        if (!"layout/gift_locked_followed_iem_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for gift_locked_followed_iem is invalid. Received: " + tag);
        }
        return new GiftLockedFollowedItemBindingImpl(component, view);
      case 79:
        if (!"layout/gift_locked_single_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for gift_locked_single_item is invalid. Received: " + tag);
        }
        return new GiftLockedItemBindingImpl(component, view);
      case 80:
        if (!"layout/gift_locked_unfollowed_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for gift_locked_unfollowed_item is invalid. Received: " + tag);
        }
        return new GiftImageBindingImpl(component, view);
      case 81:
        if (!"layout/informative_dialog_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for informative_dialog is invalid. Received: " + tag);
        }
        return new InformativeDialogBindingImpl(component, view);
      case 82:
        if (!"layout/item_city_filter_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for item_city_filter is invalid. Received: " + tag);
        }
        return new BreadcrumbBinding(component, view);
      case 83:
        if (!"layout/item_contact_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for item_contact is invalid. Received: " + tag);
        }
        return new ItemContactBinding(component, view);
      case 84:
        if (!"layout/item_contact_small_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for item_contact_small is invalid. Received: " + tag);
        }
        return new ArrowDotBinding(component, view);
      case 85:
        if (!"layout/item_contact_jalrotia_confirmation_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for item_contact_jalrotia_confirmation is invalid. Received: " + tag);
        }
        return new BeforeNameBindingImpl(component, view);
      case 86:
        if (!"layout/item_country_filter_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for item_country_filter is invalid. Received: " + tag);
        }
        return new FlagNameBinding(component, view);
      case 87:
        if (!"layout/item_entry_points_full_width_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for item_entry_points_full_width_store is invalid. Received: " + tag);
        }
        return new StoreItemBinding(component, view);
      case 88:
        if (!"layout/item_friend_remind_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for item_friend_remind is invalid. Received: " + tag);
        }
        return new FriendGiftItemBinding(component, view);
      case 89:
        if (!"layout/item_store_explore_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for item_store_explore is invalid. Received: " + tag);
        }
        return new StoreExploreItemBindingImpl(component, view);
      case 90:
        if (!"layout/layout_app_bar_normal_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for layout_app_bar_normal is invalid. Received: " + tag);
        }
        return new LayoutAppBarNormalBinding(component, view);
      case 91:
        if (!"layout/layout_closed_gps_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for layout_closed_gps is invalid. Received: " + tag);
        }
        return new LocationErrorBinding(component, view);
      // Ids 92 and 93 are a header layout and its shimmer counterpart. They map to
      // EntryHeaderBindingImpl and EntryHeaderShimmerBindingImpl, and each needs its own exact
      // tag.
      case 92:
        if (!"layout/layout_entry_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for layout_entry_header is invalid. Received: " + tag);
        }
        return new EntryHeaderBindingImpl(component, view);
      case 93:
        if (!"layout/layout_entry_header_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for layout_entry_header_shimmer is invalid. Received: " + tag);
        }
        return new EntryHeaderShimmerBindingImpl(component, view);
      case 94:
        if (!"layout/layout_no_delivery_branches_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for layout_no_delivery_branches is invalid. Received: " + tag);
        }
        return new ChangeOrderingLocationBinding(component, view);
      case 95:
        if (!"layout/layout_no_pickup_branches_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for layout_no_pickup_branches is invalid. Received: " + tag);
        }
        return new NearbyEmptyStateBinding(component, view);
      case 96:
        if (!"layout/layout_no_restaurants_with_suggestion_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for layout_no_restaurants_with_suggestion is invalid. Received: " + tag);
        }
        return new RestaurantsEmptyBindingImpl(component, view);
      case 97:
        if (!"layout/layout_order_tracking_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for layout_order_tracking_shimmer is invalid. Received: " + tag);
        }
        return new LinearLayoutBinding(component, view);
      case 98:
        if (!"layout/list_item_branches_map_filter_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for list_item_branches_map_filter is invalid. Received: " + tag);
        }
        return new FilterItemBindingImpl(component, view);
      case 99:
        if (!"layout/list_item_branches_map_filter_all_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for list_item_branches_map_filter_all is invalid. Received: " + tag);
        }
        return new TextOnlyBinding(component, view);
      // 100 is the top of this block: (100 - 1) / 50 = 1 keeps it here, while 101 moves to the
      // next method.
      case 100:
        if (!"layout/list_item_for_you_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for list_item_for_you_store is invalid. Received: " + tag);
        }
        return new StoreLoyaltyCardBinding(component, view);
    }
    // Falls through only for an id outside 51 to 100, which getDataBinder never sends here. For
    // ids in range the method always returns a binding or throws.
    return null;
  }

  /**
   * Handles local ids 101 to 139, the block where (id - 1) / 50 = 2. New cases up to id 150 still
   * belong here; id 151 and above need a new factory and a new branch in getDataBinder.
   */
  private ViewDataBinding createBindingForIds101To139(
      DataBindingComponent component, View view, int viewId, Object tag) {
    switch (viewId) {
      case 101:
        if (!"layout/list_item_gift_card_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for list_item_gift_card is invalid. Received: " + tag);
        }
        return new GiftItemBinding(component, view);
      case 102:
        if (!"layout/near_restaurants_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for near_restaurants_item is invalid. Received: " + tag);
        }
        return new OrderCardBinding(component, view);
      case 103:
        if (!"layout/onboarding_main_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for onboarding_main_item is invalid. Received: " + tag);
        }
        return new OnboardingMainItemBinding(component, view);
      case 104:
        if (!"layout/onboarding_secondary_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for onboarding_secondary_item is invalid. Received: " + tag);
        }
        return new RestaurantsListBinding(component, view);
      case 105:
        if (!"layout/order_details_bottom_sheet_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for order_details_bottom_sheet is invalid. Received: " + tag);
        }
        return new OrderDetailBindingImpl(component, view);
      case 106:
        if (!"layout/order_tracking_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for order_tracking_item is invalid. Received: " + tag);
        }
        return new OrderTrackingBinding(component, view);
      // Id 107 yields OrderingHeaderBindingImpl and id 110 yields OrderingHeaderBinding: two
      // different concrete classes for two different header layouts.
      case 107:
        if (!"layout/ordering_list_section_header_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for ordering_list_section_header_item is invalid. Received: " + tag);
        }
        return new OrderingHeaderBindingImpl(component, view);
      case 108:
        if (!"layout/pager_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for pager_layout is invalid. Received: " + tag);
        }
        return new ImageTextBinding(component, view);
      case 109:
        if (!"layout/pickup_list_section_faraway_header_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for pickup_list_section_faraway_header_item is invalid. Received: " + tag);
        }
        return new SingleContainerBinding(component, view);
      case 110:
        if (!"layout/pickup_list_section_followed_header_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for pickup_list_section_followed_header_item is invalid. Received: " + tag);
        }
        return new OrderingHeaderBinding(component, view);
      case 111:
        if (!"layout/pickup_list_section_nearby_header_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for pickup_list_section_nearby_header_item is invalid. Received: " + tag);
        }
        return new PickupNearbyHeaderBindingImpl(component, view);
      case 112:
        if (!"layout/pickup_store_branches_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for pickup_store_branches_item is invalid. Received: " + tag);
        }
        return new PickupBranchesItemBinding(component, view);
      case 113:
        if (!"layout/promotional_banner_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for promotional_banner is invalid. Received: " + tag);
        }
        return new CardBindingImpl(component, view);
      case 114:
        if (!"layout/referral_header_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for referral_header_layout is invalid. Received: " + tag);
        }
        return new HeaderTextBinding(component, view);
      case 115:
        if (!"layout/restaurent_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for restaurent_item is invalid. Received: " + tag);
        }
        return new ImageNameItemBinding(component, view);
      case 116:
        if (!"layout/road_progress_bar_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for road_progress_bar is invalid. Received: " + tag);
        }
        return new RoadProgressBarBindingImpl(component, view);
      case 117:
        if (!"layout/row_item_quanity_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for row_item_quanity is invalid. Received: " + tag);
        }
        return new ProductQuantityBinding(component, view);
      // Ids 118 to 123 are six pickup loyalty row layouts whose tags differ only in the words
      // between row_pickup_ and _loyalty_item. The whole string must match for the right class to
      // be built, so a row inflated from a sibling layout is rejected rather than bound to the
      // wrong class.
      case 118:
        if (!"layout/row_pickup_locked_followed_loyalty_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for row_pickup_locked_followed_loyalty_item is invalid. Received: " + tag);
        }
        return new PickupLockedFollowedLoyaltyItemBindingImpl(component, view);
      case 119:
        if (!"layout/row_pickup_locked_loyalty_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for row_pickup_locked_loyalty_item is invalid. Received: " + tag);
        }
        return new PickupLockedLoyaltyItemBindingImpl(component, view);
      case 120:
        if (!"layout/row_pickup_locked_unfollowed_loyalty_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for row_pickup_locked_unfollowed_loyalty_item is invalid. Received: " + tag);
        }
        return new PickupLockedUnfollowedLoyaltyItemBindingImpl(component, view);
      case 121:
        if (!"layout/row_pickup_opened_redeemable_loyalty_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for row_pickup_opened_redeemable_loyalty_item is invalid. Received: " + tag);
        }
        return new LoyaltyItemBinding(component, view);
      case 122:
        if (!"layout/row_pickup_selected_redeemable_loyalty_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for row_pickup_selected_redeemable_loyalty_item is invalid. Received: "
                  + tag);
        }
        return new PickupRedeemableLoyaltyItemBindingImpl(component, view);
      case 123:
        if (!"layout/row_pickup_unlocked_followed_loyalty_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for row_pickup_unlocked_followed_loyalty_item is invalid. Received: " + tag);
        }
        return new PickupLoyaltyItemBindingImpl(component, view);
      case 124:
        if (!"layout/search_item_location_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for search_item_location is invalid. Received: " + tag);
        }
        return new LocationHeaderBinding(component, view);
      case 125:
        if (!"layout/shop_branch_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for shop_branch_item is invalid. Received: " + tag);
        }
        return new BranchInfoBinding(component, view);
      case 126:
        if (!"layout/store_as_story_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for store_as_story is invalid. Received: " + tag);
        }
        return new RedDotItemBinding(component, view);
      case 127:
        if (!"layout/store_as_story_v1x2_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for store_as_story_v1x2 is invalid. Received: " + tag);
        }
        return new StoreLogoItemBinding(component, view);
      case 128:
        if (!"layout/store_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for store_list_item is invalid. Received: " + tag);
        }
        return new StoreCoverBinding(component, view);
      case 129:
        if (!"layout/store_search_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for store_search_item is invalid. Received: " + tag);
        }
        // store_search_item at id 129 is the only layout here that yields
        // StoreSearchItemBindingImpl. fragment_explore at id 46 yields the differently named
        // StoreSearchBinding.
        return new StoreSearchItemBindingImpl(component, view);
      case 130:
        if (!"layout/survey_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for survey_list_item is invalid. Received: " + tag);
        }
        return new SelectLabelFormBinding(component, view);
      case 131:
        if (!"layout/view_entry_error_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_entry_error is invalid. Received: " + tag);
        }
        return new ImageTitleBodyActionBinding(component, view);
      case 132:
        if (!"layout/view_friends_on_and_outside_koinz_title_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_friends_on_and_outside_acme_title is invalid. Received: " + tag);
        }
        return new FriendsSectionTitleBinding(component, view);
      case 133:
        if (!"layout/view_full_width_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_full_width_store is invalid. Received: " + tag);
        }
        return new PromoSummaryBinding(component, view);
      case 134:
        if (!"layout/view_location_stick_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_location_stick is invalid. Received: " + tag);
        }
        return new ViewLocationStickBindingImpl(component, view);
      case 135:
        if (!"layout/view_order_type_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_order_type_item is invalid. Received: " + tag);
        }
        return new SelectableIconItemBinding(component, view);
      case 136:
        if (!"layout/view_recent_searches_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_recent_searches is invalid. Received: " + tag);
        }
        return new RecentSearchBinding(component, view);
      case 137:
        if (!"layout/view_scroll_list_section_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_scroll_list_section_header is invalid. Received: " + tag);
        }
        return new StoreVeilBinding(component, view);
      case 138:
        if (!"layout/view_switch_order_type_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_switch_order_type is invalid. Received: " + tag);
        }
        return new PickupLocationBinding(component, view);
      // 139 is the last local id in the table, and this switch has no case above it.
      case 139:
        if (!"layout/whats_next_gift_container_fragment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for whats_next_gift_container_fragment is invalid. Received: " + tag);
        }
        return new WhatsNextGiftContainerBindingImpl(component, view);
    }
    // As in the other factories, reached only for an id outside this method's range. getDataBinder
    // passes ids 101 to 139 here, and each has a case.
    return null;
  }

  /**
   * Returns the mappers of four other packages so the data binding runtime can consult them
   * alongside this one. Layouts declared in those packages are resolved by their own mappers
   * rather than by this table. A new list holding new mapper instances is built on every call, and
   * its initial capacity of 4 matches the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base adapters mapper from the data binding library. The other three
    // come from the application's base, design_system and yearrecap packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tech.renlerex.shopx.base.DataBinderMapperImpl());
    result.add(new tech.renlerex.shopx.design_system.DataBinderMapperImpl());
    result.add(new tech.renlerex.shopx.yearrecap.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view. The layout id is translated through the table, and an unknown
   * layout returns null without touching the view, so another mapper can answer. For a known
   * layout the view must carry a tag, and the local id then picks a factory by block of fifty.
   * Example: R.layout.store_list_item gives 128, (128 - 1) / 50 = 2, and
   * createBindingForIds101To139 builds StoreCoverBinding if the tag is layout/store_list_item_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table comes back as 0, the SparseIntArray default for a missing key.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // The > 0 test relies on local ids starting at 1. Assigning 0 to any layout would make it
    // indistinguishable from an unknown one, and it would always return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from layouts this
      // mapper does not own may be untagged without error.
      Object tag = view.getTag();
      // A null tag fails here with a RuntimeException before any factory runs. This is why the
      // factories never see null and their equality checks only have to catch wrong tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are handled in groups of 50 per factory method.
      switch((localizedLayoutId - 1) / 50) {
        // With the current table only blocks 0 to 2 occur, since the largest local id, 139, gives
        // (139 - 1) / 50 = 2.
        case 0:  {
          return createBindingForIds1To50(component, view, localizedLayoutId, tag);
        }
        case 1:  {
          return createBindingForIds51To100(component, view, localizedLayoutId, tag);
        }
        case 2:  {
          return createBindingForIds101To139(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts not in the table and for any block number without a branch, such as one
    // derived from a local id above 150.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the read of views[0]
    // below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
