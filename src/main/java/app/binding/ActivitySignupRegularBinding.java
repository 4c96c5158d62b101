/*
 * Wraps the signup form layout in a typed holder. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the nine required child views by id and
 * passes them, with the root, to the private constructor. After that the holder keeps final
 * references to those views and exposes the root through getRoot, so callers reach the button,
 * input fields, error texts and layouts without repeated id lookups. A missing view makes bind
 * throw instead of returning a partial holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.CustomTextInputEditText;

public final class ActivitySignupRegularBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final CustomTextInputEditText passwordEditText;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView invalidEmailText;

  @NonNull
  public final TextView invalidPasswordText;

  private ActivitySignupRegularBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nextButton, @NonNull EditText emailEditText,
      @NonNull EditText fullNameEditText, @NonNull CustomTextInputEditText passwordEditText,
      @NonNull AppCompatImageView backImageView, @NonNull LinearLayout loginLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView invalidEmailText,
      @NonNull TextView invalidPasswordText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.emailEditText = emailEditText;
    this.fullNameEditText = fullNameEditText;
    this.passwordEditText = passwordEditText;
    this.backImageView = backImageView;
    this.loginLayout = loginLayout;
    this.passwordLayout = passwordLayout;
    this.invalidEmailText = invalidEmailText;
    this.invalidPasswordText = invalidPasswordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The parent is still passed
    // so the inflater can build layout parameters for the root. Attaching is done separately by
    // addView, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_signup_regular, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupRegularBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // labeled block, id still holds that view's id for the message below. Views are checked in a
    // fixed order. For example, if both et_email and tv_invalid_pass are absent, the break happens
    // at et_email and only that id is reported.
    missingId: {
      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.et_password;
      CustomTextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tv_invalid_email;
      TextView invalidEmailText = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmailText == null) {
        break missingId;
      }

      id = R.id.tv_invalid_pass;
      TextView invalidPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (invalidPasswordText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast here, so a root that is not
      // a ConstraintLayout fails with ClassCastException only after every child was found.
      return new ActivitySignupRegularBinding((ConstraintLayout) rootView, nextButton, emailEditText,
          fullNameEditText, passwordEditText, backImageView, loginLayout, passwordLayout,
          invalidEmailText, invalidPasswordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
