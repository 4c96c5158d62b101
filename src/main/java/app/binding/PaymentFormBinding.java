/*
 * Abstract data binding that holds the views of a payment form as final fields: an amount input,
 * two radio options in a group, labels, images, buttons and an included sub-layout binding. It
 * declares no variables and no inflate methods. A concrete subclass maps the views and passes them
 * to the protected constructor, which stores each one once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * A nested binding for an included layout; its views are reached through this object rather than
   * as direct fields.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @NonNull
  public final MaterialTextView helperText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final Button payButton;

  /**
   * Plain View fields carry no widget type, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final Button submitButton;

  /**
   * The parameter order differs from the field order; for example, iconView and payButton come
   * before helperText. Subclasses must follow this list, or views of the same type can be swapped
   * without a compile error.
   */
  protected PaymentFormBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull EditText amountInput, @NonNull MaterialTextView footerText,
      @NonNull IncludedLayoutBinding includedLayout, @NonNull AppCompatImageView iconView,
      @NonNull Button payButton, @NonNull MaterialTextView helperText,
      @NonNull ShapeableImageView logoImage, @NonNull View dividerView,
      @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
      @NonNull RadioButton optionOne, @NonNull RadioButton optionTwo,
      @NonNull RadioGroup optionGroup, @NonNull View spacerView,
      @NonNull Button submitButton, @NonNull MaterialTextView titleText) {
    // _localFieldCount tells ViewDataBinding how many observed local fields to track before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.footerText = footerText;
    this.includedLayout = includedLayout;
    this.helperText = helperText;
    this.iconView = iconView;
    this.logoImage = logoImage;
    this.payButton = payButton;
    this.dividerView = dividerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.titleText = titleText;
    this.spacerView = spacerView;
    this.submitButton = submitButton;
  }
}
