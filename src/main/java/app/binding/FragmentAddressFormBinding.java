/*
 * An abstract data binding for an address form layout. It holds final references to forty views
 * and a protected delivery address view model. The views are set once in the constructor, and the
 * model is set through setViewModel, which each concrete subclass implements. Callers read the
 * public view fields directly; nothing in this class writes data into the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import address.delivery.edit.DeliveryAddressViewModel;
import tech.renlerex.shopx.ui.customView.CustomTextInputEditText;

public abstract class FragmentAddressFormBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass assigns it; the setViewModel annotation allows null here as well.
   */
  protected DeliveryAddressViewModel mViewModel;

  /**
   * Header, body, footer, summary and form are the five ConstraintLayout containers. Each is
   * annotated non-null, so a subclass must pass a real view for every one.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * A ConstraintLayout Barrier is a helper that positions views against the edge of a group of
   * other views; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * Ten CustomTextInputEditText fields follow, one per address or contact value. Their order
   * matches the constructor parameters, and a subclass must keep that order.
   */
  @NonNull
  public final CustomTextInputEditText firstNameInput;

  @NonNull
  public final CustomTextInputEditText lastNameInput;

  @NonNull
  public final CustomTextInputEditText phoneInput;

  @NonNull
  public final CustomTextInputEditText emailInput;

  @NonNull
  public final CustomTextInputEditText addressInput;

  @NonNull
  public final CustomTextInputEditText cityInput;

  @NonNull
  public final CustomTextInputEditText postalCodeInput;

  @NonNull
  public final CustomTextInputEditText districtInput;

  @NonNull
  public final CustomTextInputEditText countryInput;

  @NonNull
  public final CustomTextInputEditText notesInput;

  /**
   * A FrameLayout container, followed by four AppCompatImageView icons.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * ShimmerFrameLayout draws an animated shimmer over its child views.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * Thirteen plain TextView fields run from headerText to statusText, and two bare View fields
   * close the list.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView prefixText;

  @NonNull
  public final TextView suffixText;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View spacerView;

  /**
   * Parameters are assigned to fields one for one. Swapping two of the same type, such as two
   * inputs or two text views, still compiles but wires the wrong view to a field.
   */
  protected FragmentAddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
      Barrier barrier, ConstraintLayout summaryLayout, TextView titleText,
      ConstraintLayout formLayout, CustomTextInputEditText firstNameInput,
      CustomTextInputEditText lastNameInput, CustomTextInputEditText phoneInput,
      CustomTextInputEditText emailInput, CustomTextInputEditText addressInput,
      CustomTextInputEditText cityInput, CustomTextInputEditText postalCodeInput,
      CustomTextInputEditText districtInput, CustomTextInputEditText countryInput,
      CustomTextInputEditText notesInput, FrameLayout progressContainer,
      AppCompatImageView clearIcon, AppCompatImageView searchIcon, AppCompatImageView backIcon,
      AppCompatImageView infoIcon, NestedScrollView scrollView, ShimmerFrameLayout shimmerLayout,
      SwitchCompat toggleSwitch, TextView headerText, TextView subtitleText, TextView hintText,
      TextView errorText, TextView labelText, TextView helperText, TextView captionText,
      TextView actionText, TextView counterText, TextView prefixText, TextView suffixText,
      TextView tooltipText, TextView statusText, View dividerView, View spacerView) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.barrier = barrier;
    this.summaryLayout = summaryLayout;
    this.titleText = titleText;
    this.formLayout = formLayout;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.postalCodeInput = postalCodeInput;
    this.districtInput = districtInput;
    this.countryInput = countryInput;
    this.notesInput = notesInput;
    this.progressContainer = progressContainer;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.backIcon = backIcon;
    this.infoIcon = infoIcon;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.toggleSwitch = toggleSwitch;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.labelText = labelText;
    this.helperText = helperText;
    this.captionText = captionText;
    this.actionText = actionText;
    this.counterText = counterText;
    this.prefixText = prefixText;
    this.suffixText = suffixText;
    this.tooltipText = tooltipText;
    this.statusText = statusText;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
  }

  /**
   * Each concrete subclass supplies this setter. The annotation allows null, which clears the
   * model.
   */
  public abstract void setViewModel(@Nullable DeliveryAddressViewModel viewModel);
}
