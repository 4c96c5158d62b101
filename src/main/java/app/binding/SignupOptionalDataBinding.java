/*
 * Gives typed access to thirteen child views of the activity_signup_optional_data layout and to
 * its ConstraintLayout root. inflate creates the layout detached, adds it to a parent on request
 * and calls bind, which looks each child up by resource id in a fixed sequence. The binding is
 * built only when all thirteen lookups succeed. The first failure stops the sequence and raises a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.CustomTextInputEditText;
import tech.renlerex.shopx.ui.customView.GenderPickerCustomView;

/**
 * This class contains all view-based reference to the layout resource 'activity_signup_optional_data'
 * for easy and type-safe access.
 *
 */
public final class SignupOptionalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout birthdayContainer;

  @NonNull
  public final Button gettingStartedButton;

  @NonNull
  public final Group emailContainer;

  @NonNull
  public final CustomTextInputEditText emailInput;

  @NonNull
  public final GenderPickerCustomView genderPicker;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView birthdayHeader;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView invalidBirthdate;

  @NonNull
  public final TextView invalidEmail;

  @NonNull
  public final TextView stepAway;

  private SignupOptionalDataBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout birthdayContainer, @NonNull Button gettingStartedButton,
      @NonNull Group emailContainer, @NonNull CustomTextInputEditText emailInput,
      @NonNull GenderPickerCustomView genderPicker, @NonNull TextView birthday,
      @NonNull TextView birthdayHeader, @NonNull TextView doneText, @NonNull TextView emailLabel,
      @NonNull TextView genderLabel, @NonNull TextView invalidBirthdate,
      @NonNull TextView invalidEmail, @NonNull TextView stepAway) {
    this.root = root;
    this.birthdayContainer = birthdayContainer;
    this.gettingStartedButton = gettingStartedButton;
    this.emailContainer = emailContainer;
    this.emailInput = emailInput;
    this.genderPicker = genderPicker;
    this.birthday = birthday;
    this.birthdayHeader = birthdayHeader;
    this.doneText = doneText;
    this.emailLabel = emailLabel;
    this.genderLabel = genderLabel;
    this.invalidBirthdate = invalidBirthdate;
    this.invalidEmail = invalidEmail;
    this.stepAway = stepAway;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent and no attachment, so the root's layout params are not generated from
   * a parent.
   */
  @NonNull
  public static SignupOptionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupOptionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true the view is added
    // afterwards, and bind still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_signup_optional_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupOptionalDataBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives a break and can be
    // reported after the block.
    int id;
    missingId: {
      id = R.id.birthday_container;
      LinearLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = R.id.btn_getting_started;
      Button gettingStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedButton == null) {
        break missingId;
      }

      // The Group is found by id like any other view, so the layout must declare it with
      // email_container or bind fails on this step.
      id = R.id.email_container;
      Group emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.et_email;
      CustomTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // Custom view types go through the same generic lookup. The assignment casts to
      // GenderPickerCustomView, so a view of another type under gender_picker throws
      // ClassCastException.
      id = R.id.gender_picker;
      GenderPickerCustomView genderPicker = ViewBindings.findChildViewById(rootView, id);
      if (genderPicker == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_header;
      TextView birthdayHeader = ViewBindings.findChildViewById(rootView, id);
      if (birthdayHeader == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.tv_invalid_birthdate;
      TextView invalidBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (invalidBirthdate == null) {
        break missingId;
      }

      id = R.id.tv_invalid_email;
      TextView invalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmail == null) {
        break missingId;
      }

      // Thirteenth lookup. For example, a layout lacking only tv_step_away passes twelve checks
      // and then breaks out with id equal to R.id.tv_step_away.
      id = R.id.tv_step_away;
      TextView stepAway = ViewBindings.findChildViewById(rootView, id);
      if (stepAway == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found, so a wrong
      // root type fails only once every id is present.
      return new SignupOptionalDataBinding((ConstraintLayout) rootView, birthdayContainer,
          gettingStartedButton, emailContainer, emailInput, genderPicker, birthday, birthdayHeader,
          doneText, emailLabel, genderLabel, invalidBirthdate, invalidEmail, stepAway);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
