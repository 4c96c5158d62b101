/*
 * View binding for activity_signup_account_type: a ConstraintLayout root with two
 * AuthenticationButtonCustomView sign-up buttons, a close icon and four text views. Both inflate
 * forms end in bind; the one-argument form uses no parent and no attachment. bind looks up the
 * seven views in a fixed order and throws at the first missing one, naming its resource. As a
 * result, a partly built binding is never returned.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.AuthenticationButtonCustomView;

public final class SignupAccountTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids: emailSignupButton is cv_email_signup and
   * googleSignupButton is cv_google_signup. A search for the field name will not find the layout
   * entry.
   */
  @NonNull
  public final AuthenticationButtonCustomView emailSignupButton;

  @NonNull
  public final AuthenticationButtonCustomView googleSignupButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView signupMethodLabel;

  @NonNull
  public final TextView termsAndPrivacy;

  /**
   * Private, and called only from bind, which passes each view after its null check.
   */
  private SignupAccountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthenticationButtonCustomView emailSignupButton,
      @NonNull AuthenticationButtonCustomView googleSignupButton,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView phoneNumber,
      @NonNull TextView phoneNumberLabel, @NonNull TextView signupMethodLabel,
      @NonNull TextView termsAndPrivacy) {
    this.rootView = rootView;
    this.emailSignupButton = emailSignupButton;
    this.googleSignupButton = googleSignupButton;
    this.closeIcon = closeIcon;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLabel = phoneNumberLabel;
    this.signupMethodLabel = signupMethodLabel;
    this.termsAndPrivacy = termsAndPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params, and false keeps addView from
    // being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_signup_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupAccountTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order, so if several views are missing the error names the
    // earliest. For example, cv_google_signup is reported before tv_terms_and_privacy.
    missingId: {
      id = R.id.cv_email_signup;
      AuthenticationButtonCustomView emailSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignupButton == null) {
        break missingId;
      }

      id = R.id.cv_google_signup;
      AuthenticationButtonCustomView googleSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignupButton == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      // phoneNumber and phoneNumberLabel are separate views with their own ids, and both are
      // required.
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_signup_method_label;
      TextView signupMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (signupMethodLabel == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_privacy;
      TextView termsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacy == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if the layout root is a
      // different type, even after every lookup has passed.
      return new SignupAccountTypeBinding((ConstraintLayout) rootView, emailSignupButton,
          googleSignupButton, closeIcon, phoneNumber, phoneNumberLabel, signupMethodLabel,
          termsAndPrivacy);
    }
    // The failure is a NullPointerException whose message carries the full resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
