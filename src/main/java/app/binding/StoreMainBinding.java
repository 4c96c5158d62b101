/*
 * Wraps the store screen's inflated view tree in one object that holds a direct, typed reference
 * to each view the screen needs, so callers never look views up by id themselves. Callers get an
 * instance either from inflate, which builds the tree from R.layout.activity_store_main and then
 * binds it, or from bind, which takes a tree that already exists. bind looks up every required id
 * under the root in a fixed order. For five of them it wraps the found view in a nested binding
 * from that type's own bind method. If any lookup comes back null it stops at once and throws with
 * that view's resource name, so no instance ever has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.skydoves.androidveil.VeilLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.experiments.upselling.view.UpsellingNextGiftProgressbar;
import tech.renlerex.shopx.ui.container.StoreMenuPromotionUiContainer;
import tech.renlerex.shopx.ui.customView.CustomTabLayout;

/**
 * Every field is final and is set once in the private constructor, so a binding cannot be
 * re-pointed at other views later. To show different content, set the views it holds or create a
 * new binding from a new tree.
 */
public final class StoreMainBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and handed out only through getRoot. It is the same
   * object as the public coordinatorLayout field, because bind passes the one cast rootView for
   * both.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * A nested binding rather than a view: bind finds the view with id alert_you_have_a_gift and
   * passes it to GiftAlertBinding.bind. Reach that view's children through this object's own
   * fields.
   */
  @NonNull
  public final GiftAlertBinding giftAlert;

  /**
   * A ConstraintLayout Group does not draw anything itself; setting its visibility changes the
   * visibility of the views it references in the layout. Changing visibility on those views one by
   * one can therefore be overridden by this Group.
   */
  @NonNull
  public final Group categoriesContainer;

  /**
   * Nested binding built from the view with id cl_delivery_container, not the raw view. The field
   * name drops the cl_ prefix that the id carries.
   */
  @NonNull
  public final DeliveryInfoBinding deliveryContainer;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ConstraintLayout menuPromotion;

  /**
   * Nested binding built from the view with id cl_ongoing_order through
   * OrderStatusInfoBinding.bind.
   */
  @NonNull
  public final OrderStatusInfoBinding ongoingOrder;

  @NonNull
  public final ConstraintLayout orderInfoContainer;

  @NonNull
  public final ConstraintLayout orderType;

  /**
   * Nested binding built from the view with id cl_pickup_container through
   * PickupTimeShimmerBinding.bind.
   */
  @NonNull
  public final PickupTimeShimmerBinding pickupContainer;

  @NonNull
  public final ConstraintLayout collapsedHeaderContainer;

  /**
   * Bound to id container_menu_promotion and typed as the app's own StoreMenuPromotionUiContainer.
   * bind does not convert the view, so the layout has to declare that class for this id.
   */
  @NonNull
  public final StoreMenuPromotionUiContainer menuPromotionContainer;

  @NonNull
  public final ProgressBar coverProgressBar;

  /**
   * Bound to id cv_gift_fab. The field name keeps only the part after the cv_ prefix.
   */
  @NonNull
  public final CardView giftFab;

  /**
   * The follow controls come in pairs, one plain and one with a Collapsed suffix, each bound to
   * its own id such as follow_button and follow_button_collapsed. They are distinct views, so any
   * state set on one has to be set on its partner separately.
   */
  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final LinearLayout followButtonCollapsed;

  @NonNull
  public final AppCompatImageView followDrawable;

  @NonNull
  public final AppCompatImageView followDrawableCollapsed;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final ConstraintLayout followLayoutCollapsed;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followTextCollapsed;

  @NonNull
  public final TextView followersNum;

  @NonNull
  public final TextView followersNumCollapsed;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final TextView followersTextCollapsed;

  @NonNull
  public final AppCompatImageView help;

  @NonNull
  public final AppCompatImageView helpCollapsed;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  @NonNull
  public final AppCompatImageView ivFabGiftIcon;

  @NonNull
  public final AppCompatImageView ivHeaderBack;

  @NonNull
  public final AppCompatImageView ivHeaderSearch;

  @NonNull
  public final AppCompatImageView ivOrderGift;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final AppCompatImageView ivStoreCover;

  /**
   * CircleImageView comes from the hdodenhof library. The view with id iv_store_logo has to be of
   * that class, or the typed lookup in bind fails.
   */
  @NonNull
  public final CircleImageView ivStoreLogo;

  @NonNull
  public final AppCompatImageView ivViewOrderArrowIcon;

  @NonNull
  public final LinearLayout llClosedRestaurantContainer;

  @NonNull
  public final LinearLayout llPointsContainer;

  @NonNull
  public final LinearLayout llViewOrderItemsCount;

  /**
   * Bound to id lottie_fab_gift_animation. A separate Lottie view, lottieFabGiftAnimationFollowed,
   * has its own id, so each animation is started and stopped on its own view.
   */
  @NonNull
  public final LottieAnimationView lottieFabGiftAnimation;

  @NonNull
  public final LottieAnimationView lottieFabGiftAnimationFollowed;

  @NonNull
  public final LottieAnimationView lottieFollowersIcon;

  @NonNull
  public final LottieAnimationView lottieFollowersIconCollapsed;

  /**
   * Nested binding built from the view with id partial_pickup_branch_info through
   * BranchDistanceBinding.bind.
   */
  @NonNull
  public final BranchDistanceBinding partialPickupBranchInfo;

  /**
   * A VeilLayout from the androidveil library, bound to id rating_veil_layout. It is held apart
   * from ratingVeilShimmer, which is a plain TextView with its own id.
   */
  @NonNull
  public final VeilLayout ratingVeilLayout;

  @NonNull
  public final TextView ratingVeilShimmer;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Bound to the resource id spelled seperator in bind. Only this field uses the name separator.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppBarLayout shopAppbar;

  /**
   * Not looked up by id: bind casts rootView itself and passes it here, so this is the same object
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The app's own tab view type, bound to id shop_tabs. It sits beside shopViewPager, but bind
   * does not link the two; any link between them is made elsewhere.
   */
  @NonNull
  public final CustomTabLayout shopTabs;

  @NonNull
  public final ViewPager2 shopViewPager;

  @NonNull
  public final FrameLayout storeCoverContainer;

  /**
   * Bound to id store_rating, not store_rating_layout. The field name adds the Layout suffix.
   */
  @NonNull
  public final LinearLayout storeRatingLayout;

  /**
   * Bound to id tv_header_store_name. Many fields from here on drop the tv_ prefix their ids
   * carry.
   */
  @NonNull
  public final TextView headerStoreName;

  @NonNull
  public final TextView infoClosedStore;

  /**
   * A MaterialButton even though its id is tv_more_info. The lookup in bind is typed as
   * MaterialButton.
   */
  @NonNull
  public final MaterialButton moreInfo;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePoints;

  /**
   * Bound to id tv_store_rating. The Value suffix exists only in the field name.
   */
  @NonNull
  public final TextView storeRatingValue;

  @NonNull
  public final TextView storeRatingCount;

  @NonNull
  public final TextView storeTags;

  @NonNull
  public final TextView viewOrder;

  /**
   * Bound to id tv_view_order_min_order_amount. The field name is a shorter form of that id.
   */
  @NonNull
  public final TextView viewOrderMinAmount;

  /**
   * The app's own progress view type, bound to id upselling_next_gift_progress. It is the last
   * lookup in bind.
   */
  @NonNull
  public final UpsellingNextGiftProgressbar upsellingNextGiftProgress;

  /**
   * Private, so bind is the only way to build an instance. That means every argument has already
   * passed bind's null checks. The argument order must match the call in bind exactly: many
   * neighbouring parameters share a type, so the compiler would not catch two swapped views.
   */
  private StoreMainBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull GiftAlertBinding giftAlert, @NonNull Group categoriesContainer,
      @NonNull DeliveryInfoBinding deliveryContainer, @NonNull ConstraintLayout footer,
      @NonNull ConstraintLayout menuPromotion, @NonNull OrderStatusInfoBinding ongoingOrder,
      @NonNull ConstraintLayout orderInfoContainer, @NonNull ConstraintLayout orderType,
      @NonNull PickupTimeShimmerBinding pickupContainer,
      @NonNull ConstraintLayout collapsedHeaderContainer,
      @NonNull StoreMenuPromotionUiContainer menuPromotionContainer,
      @NonNull ProgressBar coverProgressBar, @NonNull CardView giftFab,
      @NonNull LinearLayout followButton, @NonNull LinearLayout followButtonCollapsed,
      @NonNull AppCompatImageView followDrawable,
      @NonNull AppCompatImageView followDrawableCollapsed, @NonNull ConstraintLayout followLayout,
      @NonNull ConstraintLayout followLayoutCollapsed, @NonNull TextView followText,
      @NonNull TextView followTextCollapsed, @NonNull TextView followersNum,
      @NonNull TextView followersNumCollapsed, @NonNull TextView followersText,
      @NonNull TextView followersTextCollapsed, @NonNull AppCompatImageView help,
      @NonNull AppCompatImageView helpCollapsed, @NonNull AppCompatImageView ivBackIcon,
      @NonNull AppCompatImageView ivFabGiftIcon, @NonNull AppCompatImageView ivHeaderBack,
      @NonNull AppCompatImageView ivHeaderSearch, @NonNull AppCompatImageView ivOrderGift,
      @NonNull AppCompatImageView ivSearchIcon, @NonNull AppCompatImageView ivStoreCover,
      @NonNull CircleImageView ivStoreLogo, @NonNull AppCompatImageView ivViewOrderArrowIcon,
      @NonNull LinearLayout llClosedRestaurantContainer, @NonNull LinearLayout llPointsContainer,
      @NonNull LinearLayout llViewOrderItemsCount,
      @NonNull LottieAnimationView lottieFabGiftAnimation,
      @NonNull LottieAnimationView lottieFabGiftAnimationFollowed,
      @NonNull LottieAnimationView lottieFollowersIcon,
      @NonNull LottieAnimationView lottieFollowersIconCollapsed,
      @NonNull BranchDistanceBinding partialPickupBranchInfo,
      @NonNull VeilLayout ratingVeilLayout, @NonNull TextView ratingVeilShimmer,
      @NonNull RecyclerView rvCategories, @NonNull View separator,
      @NonNull AppBarLayout shopAppbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CustomTabLayout shopTabs, @NonNull ViewPager2 shopViewPager,
      @NonNull FrameLayout storeCoverContainer, @NonNull LinearLayout storeRatingLayout,
      @NonNull TextView headerStoreName, @NonNull TextView infoClosedStore,
      @NonNull MaterialButton moreInfo, @NonNull TextView orderCount,
      @NonNull TextView orderPrice, @NonNull TextView storeName, @NonNull TextView storePoints,
      @NonNull TextView storeRatingValue, @NonNull TextView storeRatingCount,
      @NonNull TextView storeTags, @NonNull TextView viewOrder,
      @NonNull TextView viewOrderMinAmount,
      @NonNull UpsellingNextGiftProgressbar upsellingNextGiftProgress) {
    // Stored as given, and never replaced afterwards.
    this.rootLayout = rootLayout;
    this.giftAlert = giftAlert;
    this.categoriesContainer = categoriesContainer;
    this.deliveryContainer = deliveryContainer;
    this.footer = footer;
    this.menuPromotion = menuPromotion;
    this.ongoingOrder = ongoingOrder;
    this.orderInfoContainer = orderInfoContainer;
    this.orderType = orderType;
    this.pickupContainer = pickupContainer;
    this.collapsedHeaderContainer = collapsedHeaderContainer;
    this.menuPromotionContainer = menuPromotionContainer;
    this.coverProgressBar = coverProgressBar;
    this.giftFab = giftFab;
    this.followButton = followButton;
    this.followButtonCollapsed = followButtonCollapsed;
    this.followDrawable = followDrawable;
    this.followDrawableCollapsed = followDrawableCollapsed;
    this.followLayout = followLayout;
    this.followLayoutCollapsed = followLayoutCollapsed;
    this.followText = followText;
    this.followTextCollapsed = followTextCollapsed;
    this.followersNum = followersNum;
    this.followersNumCollapsed = followersNumCollapsed;
    this.followersText = followersText;
    this.followersTextCollapsed = followersTextCollapsed;
    this.help = help;
    this.helpCollapsed = helpCollapsed;
    this.ivBackIcon = ivBackIcon;
    this.ivFabGiftIcon = ivFabGiftIcon;
    this.ivHeaderBack = ivHeaderBack;
    this.ivHeaderSearch = ivHeaderSearch;
    this.ivOrderGift = ivOrderGift;
    this.ivSearchIcon = ivSearchIcon;
    this.ivStoreCover = ivStoreCover;
    this.ivStoreLogo = ivStoreLogo;
    this.ivViewOrderArrowIcon = ivViewOrderArrowIcon;
    this.llClosedRestaurantContainer = llClosedRestaurantContainer;
    this.llPointsContainer = llPointsContainer;
    this.llViewOrderItemsCount = llViewOrderItemsCount;
    this.lottieFabGiftAnimation = lottieFabGiftAnimation;
    this.lottieFabGiftAnimationFollowed = lottieFabGiftAnimationFollowed;
    this.lottieFollowersIcon = lottieFollowersIcon;
    this.lottieFollowersIconCollapsed = lottieFollowersIconCollapsed;
    this.partialPickupBranchInfo = partialPickupBranchInfo;
    this.ratingVeilLayout = ratingVeilLayout;
    this.ratingVeilShimmer = ratingVeilShimmer;
    this.rvCategories = rvCategories;
    this.separator = separator;
    this.shopAppbar = shopAppbar;
    // The same object as rootLayout, stored a second time under a public name.
    this.coordinatorLayout = coordinatorLayout;
    this.shopTabs = shopTabs;
    this.shopViewPager = shopViewPager;
    this.storeCoverContainer = storeCoverContainer;
    this.storeRatingLayout = storeRatingLayout;
    this.headerStoreName = headerStoreName;
    this.infoClosedStore = infoClosedStore;
    this.moreInfo = moreInfo;
    this.orderCount = orderCount;
    this.orderPrice = orderPrice;
    this.storeName = storeName;
    this.storePoints = storePoints;
    this.storeRatingValue = storeRatingValue;
    this.storeRatingCount = storeRatingCount;
    this.storeTags = storeTags;
    this.viewOrder = viewOrder;
    this.viewOrderMinAmount = viewOrderMinAmount;
    this.upsellingNextGiftProgress = upsellingNextGiftProgress;
  }

  /**
   * Returns the CoordinatorLayout root through the ViewBinding contract. This is the view to hand
   * to setContentView, or to add to a parent, after inflate or bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for inflating with no parent and without attaching. The root then gets no layout
   * params from a parent until something adds it to one.
   */
  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from R.layout.activity_store_main and binds it. When attachToParent is true
   * the root is added to parent here, so the caller must not add it again.
   */
  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than parent. bind needs that root to cast it and search under it. A non-null parent still
    // lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_store_main, parent, false);
    // Adds the view in a separate step rather than letting the inflater attach it. With
    // attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw here. In that case the tree is already inflated,
    // and already attached if attachToParent was true.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView in a fixed order and builds the binding only once
   * all of them are found. Each lookup first stores the resource id in id, so that when a check
   * breaks out of the labeled block, id names the view that was missing. Lookups after the first
   * missing one are never attempted, so only one id is ever reported. For example, if cl_footer
   * were absent, the checks for the four views before it would pass, id would hold R.id.cl_footer,
   * and the exception would name that entry. rootView must be a CoordinatorLayout or the cast in
   * this method fails.
   */
  @NonNull
  public static StoreMainBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id holding the view that was not found.
    int id;
    missingId: {
      // The first lookup. Reordering these blocks changes which id is reported when more than one
      // view is missing, but it does not change the fields that are set.
      id = R.id.alert_you_have_a_gift;
      View alertYouHaveAGift = ViewBindings.findChildViewById(rootView, id);
      if (alertYouHaveAGift == null) {
        break missingId;
      }
      // Wraps the found view in its own binding at once. Any failure inside GiftAlertBinding.bind
      // comes from that method, not from the missingId checks here.
      GiftAlertBinding giftAlert = GiftAlertBinding.bind(alertYouHaveAGift);

      id = R.id.categories_container;
      // findChildViewById is generic, so the result is cast to the declared type without a check
      // at the call. A view of another class under this id would fail with a ClassCastException
      // rather than the missing-view exception.
      Group categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.cl_delivery_container;
      View clDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryContainer == null) {
        break missingId;
      }
      DeliveryInfoBinding deliveryContainer = DeliveryInfoBinding.bind(clDeliveryContainer);

      id = R.id.cl_footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.cl_menu_promotion;
      ConstraintLayout menuPromotion = ViewBindings.findChildViewById(rootView, id);
      if (menuPromotion == null) {
        break missingId;
      }

      id = R.id.cl_ongoing_order;
      View clOngoingOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOngoingOrder == null) {
        break missingId;
      }
      OrderStatusInfoBinding ongoingOrder = OrderStatusInfoBinding.bind(clOngoingOrder);

      id = R.id.cl_order_info_container;
      ConstraintLayout orderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContainer == null) {
        break missingId;
      }

      id = R.id.cl_order_type;
      ConstraintLayout orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.cl_pickup_container;
      View clPickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPickupContainer == null) {
        break missingId;
      }
      PickupTimeShimmerBinding pickupContainer = PickupTimeShimmerBinding.bind(clPickupContainer);

      id = R.id.collapsed_header_container;
      ConstraintLayout collapsedHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsedHeaderContainer == null) {
        break missingId;
      }

      id = R.id.container_menu_promotion;
      // As with the other typed lookups, the layout must declare StoreMenuPromotionUiContainer for
      // container_menu_promotion. A plain ConstraintLayout under this id would not convert.
      StoreMenuPromotionUiContainer menuPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuPromotionContainer == null) {
        break missingId;
      }

      id = R.id.cover_progress_bar;
      ProgressBar coverProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (coverProgressBar == null) {
        break missingId;
      }

      id = R.id.cv_gift_fab;
      CardView giftFab = ViewBindings.findChildViewById(rootView, id);
      if (giftFab == null) {
        break missingId;
      }

      id = R.id.follow_button;
      LinearLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_button_collapsed;
      LinearLayout followButtonCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (followButtonCollapsed == null) {
        break missingId;
      }

      id = R.id.follow_drawable;
      AppCompatImageView followDrawable = ViewBindings.findChildViewById(rootView, id);
      if (followDrawable == null) {
        break missingId;
      }

      id = R.id.follow_drawable_collapsed;
      AppCompatImageView followDrawableCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (followDrawableCollapsed == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_layout_collapsed;
      ConstraintLayout followLayoutCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutCollapsed == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.follow_text_collapsed;
      TextView followTextCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (followTextCollapsed == null) {
        break missingId;
      }

      id = R.id.followers_num;
      TextView followersNum = ViewBindings.findChildViewById(rootView, id);
      if (followersNum == null) {
        break missingId;
      }

      id = R.id.followers_num_collapsed;
      TextView followersNumCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (followersNumCollapsed == null) {
        break missingId;
      }

      id = R.id.followers_text;
      TextView followersText = ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = R.id.followers_text_collapsed;
      TextView followersTextCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (followersTextCollapsed == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help_collapsed;
      AppCompatImageView helpCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (helpCollapsed == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_fab_gift_icon;
      AppCompatImageView ivFabGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFabGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      AppCompatImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.iv_header_search;
      AppCompatImageView ivHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderSearch == null) {
        break missingId;
      }

      id = R.id.iv_order_gift;
      AppCompatImageView ivOrderGift = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderGift == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_store_cover;
      AppCompatImageView ivStoreCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreCover == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      CircleImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.iv_view_order_arrow_icon;
      AppCompatImageView ivViewOrderArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivViewOrderArrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_closed_restaurant_container;
      LinearLayout llClosedRestaurantContainer = ViewBindings.findChildViewById(rootView, id);
      if (llClosedRestaurantContainer == null) {
        break missingId;
      }

      id = R.id.ll_points_container;
      LinearLayout llPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPointsContainer == null) {
        break missingId;
      }

      id = R.id.ll_view_order_items_count;
      LinearLayout llViewOrderItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrderItemsCount == null) {
        break missingId;
      }

      id = R.id.lottie_fab_gift_animation;
      LottieAnimationView lottieFabGiftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieFabGiftAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_fab_gift_animation_followed;
      LottieAnimationView lottieFabGiftAnimationFollowed = ViewBindings.findChildViewById(rootView, id);
      if (lottieFabGiftAnimationFollowed == null) {
        break missingId;
      }

      id = R.id.lottie_followers_icon;
      LottieAnimationView lottieFollowersIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieFollowersIcon == null) {
        break missingId;
      }

      id = R.id.lottie_followers_icon_collapsed;
      LottieAnimationView lottieFollowersIconCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (lottieFollowersIconCollapsed == null) {
        break missingId;
      }

      id = R.id.partial_pickup_branch_info;
      View partialPickupBranchInfo = ViewBindings.findChildViewById(rootView, id);
      if (partialPickupBranchInfo == null) {
        break missingId;
      }
      // The binding_ prefix is needed because the found View already uses the name
      // partialPickupBranchInfo in this block. The binding, not the View, is what goes into the
      // field.
      BranchDistanceBinding binding_partialPickupBranchInfo = BranchDistanceBinding.bind(partialPickupBranchInfo);

      id = R.id.rating_veil_layout;
      VeilLayout ratingVeilLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingVeilLayout == null) {
        break missingId;
      }

      id = R.id.rating_veil_shimmer;
      TextView ratingVeilShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ratingVeilShimmer == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // The local variable and the resource id use the spelling seperator, and it is passed as the
      // separator argument below.
      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.shop_appbar;
      AppBarLayout shopAppbar = ViewBindings.findChildViewById(rootView, id);
      if (shopAppbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and nothing checks it for null. It is cast again
      // in the return below, and both casts yield the same object.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.shop_tabs;
      CustomTabLayout shopTabs = ViewBindings.findChildViewById(rootView, id);
      if (shopTabs == null) {
        break missingId;
      }

      id = R.id.shop_view_pager;
      ViewPager2 shopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shopViewPager == null) {
        break missingId;
      }

      id = R.id.store_cover_container;
      FrameLayout storeCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeCoverContainer == null) {
        break missingId;
      }

      // The id is store_rating, and the view is a LinearLayout. This local is what fills the
      // storeRatingLayout field.
      id = R.id.store_rating;
      LinearLayout storeRating = ViewBindings.findChildViewById(rootView, id);
      if (storeRating == null) {
        break missingId;
      }

      id = R.id.tv_header_store_name;
      TextView tvHeaderStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStoreName == null) {
        break missingId;
      }

      id = R.id.tv_info_closed_store;
      TextView tvInfoClosedStore = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoClosedStore == null) {
        break missingId;
      }

      // Looked up as a MaterialButton even though the id carries a tv_ prefix. The layout has to
      // declare a MaterialButton or a subclass here.
      id = R.id.tv_more_info;
      MaterialButton tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_points;
      TextView tvStorePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePoints == null) {
        break missingId;
      }

      // Id tv_store_rating fills the storeRatingValue field, and tv_store_rating_count fills
      // storeRatingCount right after it.
      id = R.id.tv_store_rating;
      TextView storeRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (storeRatingValue == null) {
        break missingId;
      }

      id = R.id.tv_store_rating_count;
      TextView storeRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (storeRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_store_tags;
      TextView tvStoreTags = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTags == null) {
        break missingId;
      }

      id = R.id.tv_view_order;
      TextView tvViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrder == null) {
        break missingId;
      }

      id = R.id.tv_view_order_min_order_amount;
      TextView tvViewOrderMinOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrderMinOrderAmount == null) {
        break missingId;
      }

      id = R.id.upselling_next_gift_progress;
      UpsellingNextGiftProgressbar upsellingNextGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (upsellingNextGiftProgress == null) {
        break missingId;
      }

      // Reached only when every check above passed, so no argument is null. The arguments are
      // listed in the constructor's parameter order; the locals tvStoreName, tvMoreInfo and
      // similar map to fields without the tv_ prefix.
      return new StoreMainBinding((CoordinatorLayout) rootView, giftAlert, categoriesContainer,
          deliveryContainer, footer, menuPromotion, ongoingOrder, orderInfoContainer, orderType,
          pickupContainer, collapsedHeaderContainer, menuPromotionContainer, coverProgressBar,
          giftFab, followButton, followButtonCollapsed, followDrawable, followDrawableCollapsed,
          followLayout, followLayoutCollapsed, followText, followTextCollapsed, followersNum,
          followersNumCollapsed, followersText, followersTextCollapsed, help, helpCollapsed,
          ivBackIcon, ivFabGiftIcon, ivHeaderBack, ivHeaderSearch, ivOrderGift, ivSearchIcon,
          ivStoreCover, ivStoreLogo, ivViewOrderArrowIcon, llClosedRestaurantContainer,
          llPointsContainer, llViewOrderItemsCount, lottieFabGiftAnimation,
          lottieFabGiftAnimationFollowed, lottieFollowersIcon, lottieFollowersIconCollapsed,
          binding_partialPickupBranchInfo, ratingVeilLayout, ratingVeilShimmer, rvCategories,
          seperator, shopAppbar, coordinatorLayout, shopTabs, shopViewPager, storeCoverContainer,
          storeRating, tvHeaderStoreName, tvInfoClosedStore, tvMoreInfo, tvOrderCount, tvOrderPrice,
          tvStoreName, tvStorePoints, storeRatingValue, storeRatingCount, tvStoreTags, tvViewOrder,
          tvViewOrderMinOrderAmount, upsellingNextGiftProgress);
    }
    // getResourceName turns the numeric id left in id into its name, in the package:type/entry
    // form. This makes the message readable, for example ending in id/cl_footer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the view's name. The
    // exception carries no partial binding, so callers that catch it get no views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
