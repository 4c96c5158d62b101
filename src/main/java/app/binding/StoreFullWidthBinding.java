/*
 * Abstract data-binding base for a full-width store view. It holds typed references to the views
 * and two binding variables, a StoreUiModel view state and a FeatureFlags value named actions. A
 * concrete subclass passes twenty views into the constructor and implements setViewState. The
 * constructor looks up six more views by ID on the root, and each is null when the inflated layout
 * has no view with that ID. inflate delegates to ViewDataBinding.inflateInternal with this class's
 * layout and a DataBindingComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.androidveil.VeilLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.StoreUiModel;
import app.config.FeatureFlags;

import tech.renlerex.shopx.R;

public abstract class StoreFullWidthBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ConstraintLayout storeLayout;

  public final ShapeableImageView logo;

  public final ImageView icon;

  public final CircleImageView avatar;

  public final ImageView badge;

  public final LottieAnimationView animation;

  public final TextView subtitle;

  public final MaterialTextView title;

  public final TextView distanceText;

  public final MaterialTextView categoryText;

  public final MaterialTextView priceText;

  public final MaterialTextView ratingText;

  public final MaterialTextView deliveryText;

  public final MaterialTextView descriptionText;

  public final MaterialTextView offerText;

  public final MaterialTextView timeText;

  public final MaterialTextView tagText;

  public final VeilLayout shimmerPrimary;

  public final VeilLayout shimmerSecondary;

  /**
   * This field and the five after it are not constructor parameters. The constructor fills them by
   * ID lookups on the root, so code using them must allow for null.
   */
  public final LinearLayout followersLayout;

  public final LinearLayout followersLayoutRatingDistanceExperiment;

  public final TextView tvDeliveryFees;

  public final TextView tvTime;

  public final VeilLayout veilLayoutRating;

  public final VeilLayout veilLayoutDuration;

  /**
   * Set through the abstract setViewState. It is protected so the implementing class can read it
   * when binding.
   */
  protected StoreUiModel viewState;

  /**
   * Declared here with no setter in this class; only setViewState is declared abstract.
   */
  protected FeatureFlags actions;

  protected StoreFullWidthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout storeLayout, ShapeableImageView logo,
      ImageView icon, CircleImageView avatar, ImageView badge, LottieAnimationView animation,
      TextView subtitle, MaterialTextView title, TextView distanceText,
      MaterialTextView categoryText, MaterialTextView priceText, MaterialTextView ratingText,
      MaterialTextView deliveryText, MaterialTextView descriptionText,
      MaterialTextView offerText, MaterialTextView timeText, MaterialTextView tagText,
      VeilLayout shimmerPrimary, VeilLayout shimmerSecondary) {
    // The superclass is initialized with the root and the count of observed local fields before
    // any view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.storeLayout = storeLayout;
    this.logo = logo;
    this.icon = icon;
    this.avatar = avatar;
    this.badge = badge;
    this.animation = animation;
    this.subtitle = subtitle;
    this.title = title;
    this.distanceText = distanceText;
    this.categoryText = categoryText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.deliveryText = deliveryText;
    this.descriptionText = descriptionText;
    this.offerText = offerText;
    this.timeText = timeText;
    this.tagText = tagText;
    this.shimmerPrimary = shimmerPrimary;
    this.shimmerSecondary = shimmerSecondary;
    // These lookups search _root's hierarchy directly instead of using the passed-in views. A
    // layout without the ID gives null rather than an exception, unlike the view-binding classes
    // here that throw.
    this.followersLayout = _root.findViewById(R.id.followers_layout);
    this.followersLayoutRatingDistanceExperiment = _root.findViewById(R.id.followers_layout_rating_distance_experiment);
    this.tvDeliveryFees = _root.findViewById(R.id.tv_delivery_fees);
    this.tvTime = _root.findViewById(R.id.tv_time);
    this.veilLayoutRating = _root.findViewById(R.id.veil_layout_rating);
    this.veilLayoutDuration = _root.findViewById(R.id.veil_layout_duration);
  }

  /**
   * Implemented by the concrete binding. Callers pass the StoreUiModel whose values the views
   * should show.
   */
  public abstract void setViewState(StoreUiModel viewState);

  public static StoreFullWidthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which DataBindingUtil returns as null unless one was
    // set with setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreFullWidthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent is forwarded to inflateInternal here, which handles attaching itself instead
    // of adding the view by hand as the view-binding classes do.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_full_width_store, parent, attachToParent, component);
  }
}
