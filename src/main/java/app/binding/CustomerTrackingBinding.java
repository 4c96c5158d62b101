/*
 * Holds direct references to every view in the activity_customer_tracking layout, plus the
 * screen's view model, so callers can reach views without looking them up by id. A concrete
 * subclass supplies the views through the protected constructor and implements setViewModel. The
 * static inflate methods build an instance from the layout resource through the data binding
 * library. The public view fields are final, so each keeps the same view from construction onward.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import store.CustomerTrackingViewModel;

import tech.renlerex.shopx.R;

/**
 * Abstract because setViewModel and the binding pass are not implemented here; this class only
 * stores the views and offers the factory methods.
 */
public abstract class CustomerTrackingBinding extends ViewDataBinding {
  /**
   * Every view field is annotated NonNull, so the concrete subclass must pass a real view for each
   * constructor argument.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final CircleImageView secondAvatar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CircleImageView thumbImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Unlike the other fields, this is a nested binding for an included layout, so its own views are
   * reached through it rather than directly from this class.
   */
  @NonNull
  public final ToolbarBinding headerInclude;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final CheckBox listCheck;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final AppCompatImageView stateIcon;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final View stateDivider;

  @NonNull
  public final MaterialTextView stateNote;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout animationLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView bannerSub;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tagCount;

  /**
   * Returned by getViewModel and written only by subclasses, since setViewModel is abstract; it
   * stays null until one assigns a model.
   */
  protected CustomerTrackingViewModel viewModel;

  /**
   * Takes the binding component, root view and count of observed fields for the base class, then
   * one argument per view field in declaration order. Swapping two arguments of the same type,
   * such as two TextViews, would still compile but wire the wrong view to a field.
   */
  protected CustomerTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, AppBarLayout appBar, View divider,
      ConstraintLayout contentLayout, TextView titleText, CircleImageView avatarImage,
      CoordinatorLayout coordinatorLayout, LinearLayout leftContainer,
      LinearLayout rightContainer, CheckBox selectCheckBox, CircleImageView secondAvatar,
      TextView subtitleText, TextView detailText, TextView statusText, TextView amountText,
      MaterialTextView descriptionText, TextView countText, AppCompatImageView iconImage,
      CircleImageView thumbImage, TextView labelText, ConstraintLayout footerLayout,
      ToolbarBinding headerInclude, TextView footerText, LinearLayout sectionLayout,
      ConstraintLayout cardLayout, TextView leftText, TextView rightText, MaterialTextView noteText,
      ConstraintLayout actionLayout, ConstraintLayout bottomLayout, ProgressBar progressBar,
      ProgressBar loadingBar, CheckBox checkOne, CheckBox checkTwo, LinearLayout groupLayout,
      TextView groupText, LinearLayout listLayout, CheckBox listCheck,
      ConstraintLayout emptyLayout, TextView emptyText, ConstraintLayout stateLayout,
      AppCompatImageView stateIcon, TextView stateText, View stateDivider,
      MaterialTextView stateNote, LottieAnimationView animationView,
      ConstraintLayout animationLayout, TextView bannerText, TextView bannerSub,
      ConstraintLayout bannerLayout, TextView bannerTitle, TextView addressText,
      TextView phoneText, LinearLayout tagLayout, TextView tagText, TextView tagCount) {
    // The assignments below only copy references into the final fields; no views are created or
    // looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.appBar = appBar;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.coordinatorLayout = coordinatorLayout;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.selectCheckBox = selectCheckBox;
    this.secondAvatar = secondAvatar;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.countText = countText;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
    this.headerInclude = headerInclude;
    this.footerText = footerText;
    this.sectionLayout = sectionLayout;
    this.cardLayout = cardLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.noteText = noteText;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.groupLayout = groupLayout;
    this.groupText = groupText;
    this.listLayout = listLayout;
    this.listCheck = listCheck;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.stateLayout = stateLayout;
    this.stateIcon = stateIcon;
    this.stateText = stateText;
    this.stateDivider = stateDivider;
    this.stateNote = stateNote;
    this.animationView = animationView;
    this.animationLayout = animationLayout;
    this.bannerText = bannerText;
    this.bannerSub = bannerSub;
    this.bannerLayout = bannerLayout;
    this.bannerTitle = bannerTitle;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.tagCount = tagCount;
  }

  /**
   * The parameter is Nullable, so null is an accepted value. Any logic that pushes the model into
   * the views lives in the concrete subclass.
   */
  public abstract void setViewModel(@Nullable CustomerTrackingViewModel viewModel);

  /**
   * Returns the stored reference directly, with no lock or rebind, so it reflects whatever a
   * subclass last wrote to viewModel.
   */
  @Nullable
  public CustomerTrackingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Forwards to the two-argument version with the library's default binding component, so callers
   * that set no component get the global default.
   */
  @NonNull
  public static CustomerTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_customer_tracking with no parent and attachToRoot false, so the returned
   * root is detached and the caller must add it to a window or parent, for example by passing
   * getRoot to setContentView. The one-argument overload is the non-deprecated entry point.
   */
  @NonNull
  @Deprecated
  public static CustomerTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters declared on the layout's root element are not
    // applied at inflation time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_tracking, null, false, component);
  }
}
