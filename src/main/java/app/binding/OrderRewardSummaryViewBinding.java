/*
 * Holds typed references to every child of an order reward summary layout, so callers can fill in
 * points, promo code and multiplier values without their own id lookups. inflate creates the
 * layout, optionally adds it to a parent, and hands it to bind. bind looks up twenty-four required
 * children in a fixed order and throws NullPointerException naming the first one missing. The root
 * is cast, not searched for. Both header variants (single and double image, solid and transparent
 * background) are bound together; deciding which one shows is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

public final class OrderRewardSummaryViewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Some field names differ from their resource ids. This field is found under
   * cl_promocode_points, subtotalPointsLayout under cl_subtotal_points, and earnedPointsSection
   * under ll_earned_points_section. ivPointsIcon also uses an id whose name differs from the
   * field, so search by id when tracing these in the layout.
   */
  @NonNull
  public final ConstraintLayout promocodePointsLayout;

  @NonNull
  public final ConstraintLayout subtotalPointsLayout;

  /**
   * Kept as a plain View, so the layout may use any view class for this id without a cast failing.
   */
  @NonNull
  public final View descriptionBottomSpace;

  @NonNull
  public final TextView getExtraPointsTextView;

  @NonNull
  public final AppCompatImageView ivPointsIcon;

  @NonNull
  public final LinearLayout earnedPointsSection;

  @NonNull
  public final TextView orderSummaryDescription;

  /**
   * Two image views belong to the double-image header and one to the single-image header. All
   * three must exist in the layout, even when only one header style is visible.
   */
  @NonNull
  public final ShapeableImageView pointsDoubleImageFirst;

  /**
   * pointsDoubleImageHeader and pointsImageHeaderContainer are separate containers with separate
   * ids, and both are required.
   */
  @NonNull
  public final ConstraintLayout pointsDoubleImageHeader;

  @NonNull
  public final ShapeableImageView pointsDoubleImageSecond;

  @NonNull
  public final TextView pointsHeaderTotalPointsTextView;

  @NonNull
  public final ConstraintLayout pointsImageHeaderContainer;

  /**
   * Not the same view as tvMultiplierApplied. Each has its own id, and bind fails if either is
   * missing.
   */
  @NonNull
  public final TextView pointsMultiplierApplied;

  @NonNull
  public final ShapeableImageView pointsSingleImageHeader;

  @NonNull
  public final ConstraintLayout rewardContentContainer;

  /**
   * The solid and transparent header containers are both bound; this binding holds no state saying
   * which one is in use.
   */
  @NonNull
  public final ConstraintLayout solidBackgroundHeaderContainer;

  @NonNull
  public final ConstraintLayout transparentBackgroundHeaderContainer;

  @NonNull
  public final TextView tvMultiplierApplied;

  @NonNull
  public final TextView tvPromocodeLabel;

  @NonNull
  public final TextView tvPromocodePoints;

  @NonNull
  public final TextView tvSubtotalPoints;

  @NonNull
  public final TextView tvTotalRewardPoints;

  @NonNull
  public final TextView tvYouWillEarnLabel;

  /**
   * Distinct from tvYouWillEarnLabel. The two ids differ only in naming style, and each must be
   * present.
   */
  @NonNull
  public final TextView youWillEarnLabel;

  /**
   * Private, so bind is the only way to build an instance, which guarantees that every field
   * passed its lookup. Parameter order must match the call at the end of bind. Many neighbouring
   * parameters share a type, so a swap would still compile.
   */
  private OrderRewardSummaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout promocodePointsLayout,
      @NonNull ConstraintLayout subtotalPointsLayout, @NonNull View descriptionBottomSpace,
      @NonNull TextView getExtraPointsTextView, @NonNull AppCompatImageView ivPointsIcon,
      @NonNull LinearLayout earnedPointsSection, @NonNull TextView orderSummaryDescription,
      @NonNull ShapeableImageView pointsDoubleImageFirst,
      @NonNull ConstraintLayout pointsDoubleImageHeader,
      @NonNull ShapeableImageView pointsDoubleImageSecond,
      @NonNull TextView pointsHeaderTotalPointsTextView,
      @NonNull ConstraintLayout pointsImageHeaderContainer,
      @NonNull TextView pointsMultiplierApplied,
      @NonNull ShapeableImageView pointsSingleImageHeader,
      @NonNull ConstraintLayout rewardContentContainer,
      @NonNull ConstraintLayout solidBackgroundHeaderContainer,
      @NonNull ConstraintLayout transparentBackgroundHeaderContainer,
      @NonNull TextView tvMultiplierApplied, @NonNull TextView tvPromocodeLabel,
      @NonNull TextView tvPromocodePoints, @NonNull TextView tvSubtotalPoints,
      @NonNull TextView tvTotalRewardPoints, @NonNull TextView tvYouWillEarnLabel,
      @NonNull TextView youWillEarnLabel) {
    this.rootView = rootView;
    this.promocodePointsLayout = promocodePointsLayout;
    this.subtotalPointsLayout = subtotalPointsLayout;
    this.descriptionBottomSpace = descriptionBottomSpace;
    this.getExtraPointsTextView = getExtraPointsTextView;
    this.ivPointsIcon = ivPointsIcon;
    this.earnedPointsSection = earnedPointsSection;
    this.orderSummaryDescription = orderSummaryDescription;
    this.pointsDoubleImageFirst = pointsDoubleImageFirst;
    this.pointsDoubleImageHeader = pointsDoubleImageHeader;
    this.pointsDoubleImageSecond = pointsDoubleImageSecond;
    this.pointsHeaderTotalPointsTextView = pointsHeaderTotalPointsTextView;
    this.pointsImageHeaderContainer = pointsImageHeaderContainer;
    this.pointsMultiplierApplied = pointsMultiplierApplied;
    this.pointsSingleImageHeader = pointsSingleImageHeader;
    this.rewardContentContainer = rewardContentContainer;
    this.solidBackgroundHeaderContainer = solidBackgroundHeaderContainer;
    this.transparentBackgroundHeaderContainer = transparentBackgroundHeaderContainer;
    this.tvMultiplierApplied = tvMultiplierApplied;
    this.tvPromocodeLabel = tvPromocodeLabel;
    this.tvPromocodePoints = tvPromocodePoints;
    this.tvSubtotalPoints = tvSubtotalPoints;
    this.tvTotalRewardPoints = tvTotalRewardPoints;
    this.tvYouWillEarnLabel = tvYouWillEarnLabel;
    this.youWillEarnLabel = youWillEarnLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRewardSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. The add is done explicitly below.
    View root = inflater.inflate(R.layout.order_reward_summary_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so an inflated layout is checked the same way as a root supplied
    // from elsewhere.
    return bind(root);
  }

  @NonNull
  public static OrderRewardSummaryViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried. The success path returns from inside the block, so the lines after it run only on
    // failure. For example, if the first two containers exist but descriptionBottomSpace does not,
    // the third check breaks, the message names descriptionBottomSpace, and the remaining
    // twenty-one ids are never searched.
    missingId: {
      id = R.id.cl_promocode_points;
      // findChildViewById searches only below rootView. A view with this id whose class is not
      // ConstraintLayout throws ClassCastException at the cast, not the missing-view exception.
      ConstraintLayout promocodePointsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promocodePointsLayout == null) {
        break missingId;
      }

      id = R.id.cl_subtotal_points;
      ConstraintLayout subtotalPointsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtotalPointsLayout == null) {
        break missingId;
      }

      id = R.id.descriptionBottomSpace;
      // No cast here, because the field is a plain View.
      View descriptionBottomSpace = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottomSpace == null) {
        break missingId;
      }

      id = R.id.getExtraPointsTextView;
      TextView getExtraPointsTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (getExtraPointsTextView == null) {
        break missingId;
      }

      id = R.id.iv_koinz_icon;
      // The id name and the field name differ; the layout must keep this exact id for the icon to
      // be found.
      AppCompatImageView ivPointsIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPointsIcon == null) {
        break missingId;
      }

      id = R.id.ll_earned_points_section;
      // The cast requires a LinearLayout; any other ViewGroup under this id throws
      // ClassCastException.
      LinearLayout earnedPointsSection = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (earnedPointsSection == null) {
        break missingId;
      }

      id = R.id.orderSummaryDescription;
      TextView orderSummaryDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryDescription == null) {
        break missingId;
      }

      id = R.id.pointsDoubleImageFirst;
      // The three header images are ShapeableImageView, so replacing one with a plain ImageView in
      // the layout breaks its cast.
      ShapeableImageView pointsDoubleImageFirst = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsDoubleImageFirst == null) {
        break missingId;
      }

      id = R.id.pointsDoubleImageHeader;
      ConstraintLayout pointsDoubleImageHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsDoubleImageHeader == null) {
        break missingId;
      }

      id = R.id.pointsDoubleImageSecond;
      ShapeableImageView pointsDoubleImageSecond = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsDoubleImageSecond == null) {
        break missingId;
      }

      id = R.id.pointsHeaderTotalPointsTextView;
      TextView pointsHeaderTotalPointsTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsHeaderTotalPointsTextView == null) {
        break missingId;
      }

      id = R.id.pointsImageHeaderContainer;
      ConstraintLayout pointsImageHeaderContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsImageHeaderContainer == null) {
        break missingId;
      }

      id = R.id.pointsMultiplierApplied;
      TextView pointsMultiplierApplied = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsMultiplierApplied == null) {
        break missingId;
      }

      id = R.id.pointsSingleImageHeader;
      ShapeableImageView pointsSingleImageHeader = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsSingleImageHeader == null) {
        break missingId;
      }

      id = R.id.rewardContentContainer;
      ConstraintLayout rewardContentContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rewardContentContainer == null) {
        break missingId;
      }

      id = R.id.solidBackgroundHeaderContainer;
      ConstraintLayout solidBackgroundHeaderContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (solidBackgroundHeaderContainer == null) {
        break missingId;
      }

      id = R.id.transparentBackgroundHeaderContainer;
      ConstraintLayout transparentBackgroundHeaderContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (transparentBackgroundHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_multiplier_applied;
      TextView tvMultiplierApplied = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplierApplied == null) {
        break missingId;
      }

      id = R.id.tv_promocode_label;
      TextView tvPromocodeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPromocodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_promocode_points;
      TextView tvPromocodePoints = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPromocodePoints == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_points;
      TextView tvSubtotalPoints = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_reward_points;
      TextView tvTotalRewardPoints = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRewardPoints == null) {
        break missingId;
      }

      id = R.id.tv_you_will_earn_label;
      TextView tvYouWillEarnLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvYouWillEarnLabel == null) {
        break missingId;
      }

      id = R.id.youWillEarnLabel;
      // This is the last lookup; reaching the return below means all twenty-four children were
      // found.
      TextView youWillEarnLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (youWillEarnLabel == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails late, with ClassCastException.
      return new OrderRewardSummaryViewBinding((ConstraintLayout) rootView, promocodePointsLayout,
          subtotalPointsLayout, descriptionBottomSpace, getExtraPointsTextView, ivPointsIcon,
          earnedPointsSection, orderSummaryDescription, pointsDoubleImageFirst,
          pointsDoubleImageHeader, pointsDoubleImageSecond, pointsHeaderTotalPointsTextView,
          pointsImageHeaderContainer, pointsMultiplierApplied, pointsSingleImageHeader,
          rewardContentContainer, solidBackgroundHeaderContainer, transparentBackgroundHeaderContainer,
          tvMultiplierApplied, tvPromocodeLabel, tvPromocodePoints, tvSubtotalPoints, tvTotalRewardPoints,
          tvYouWillEarnLabel, youWillEarnLabel);
    }
    // Resolves the numeric id to its full resource name, only on the failure path, so the message
    // names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
