/*
 * Holds the views of the store list card as public final fields for a subclass to fill, and
 * inflates that layout through the data-binding runtime. The three-argument inflate supplies the
 * default binding component and delegates to the four-argument one. That overload has
 * inflateInternal create the layout and casts the binding it returns to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import tech.renlerex.shopx.R;

/**
 * Base binding of store_list_item (a store card with cover, name, points and followers); the views
 * are passed in by the subclass in the order of the constructor, each named after its view id.
 */
public abstract class StoreListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvStoreCover;

  /**
   * A Group sets the visibility of all the views it references at once, so those views can be
   * shown or hidden together.
   */
  @NonNull
  public final Group groupFollowers;

  @NonNull
  public final AppCompatImageView ivPointsIcon;

  @NonNull
  public final AppCompatImageView ivStoreCover;

  @NonNull
  public final ConstraintLayout layoutPoints;

  @NonNull
  public final LottieAnimationView lottieFollowersIcon;

  @NonNull
  public final TextView tvAdditionalOrderingInfo;

  @NonNull
  public final TextView tvClosedBranch;

  @NonNull
  public final TextView tvFollowersNum;

  @NonNull
  public final TextView tvFollowersText;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTags;

  @NonNull
  public final View viewDividerLine;

  protected StoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvStoreCover, Group groupFollowers, AppCompatImageView ivPointsIcon,
      AppCompatImageView ivStoreCover, ConstraintLayout layoutPoints,
      LottieAnimationView lottieFollowersIcon, TextView tvAdditionalOrderingInfo,
      TextView tvClosedBranch, TextView tvFollowersNum, TextView tvFollowersText,
      TextView tvPoints, TextView tvPromotion, TextView tvStoreName, TextView tvStoreTags,
      View viewDividerLine) {
    // The super call must come first, so the fields are assigned only after the base state is set
    // up.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvStoreCover = cvStoreCover;
    this.groupFollowers = groupFollowers;
    this.ivPointsIcon = ivPointsIcon;
    this.ivStoreCover = ivStoreCover;
    this.layoutPoints = layoutPoints;
    this.lottieFollowersIcon = lottieFollowersIcon;
    this.tvAdditionalOrderingInfo = tvAdditionalOrderingInfo;
    this.tvClosedBranch = tvClosedBranch;
    this.tvFollowersNum = tvFollowersNum;
    this.tvFollowersText = tvFollowersText;
    this.tvPoints = tvPoints;
    this.tvPromotion = tvPromotion;
    this.tvStoreName = tvStoreName;
    this.tvStoreTags = tvStoreTags;
    this.viewDividerLine = viewDividerLine;
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally through DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root during inflation. The cast throws if the
    // binding made for store_list_item is not a subclass of this class.
    return (StoreListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_list_item, root, attachToRoot, component);
  }
}
