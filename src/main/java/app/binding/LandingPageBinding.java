/*
 * Holds direct references to the views of the landing page layout, whose root is a MotionLayout.
 * Both inflate overloads inflate the layout unattached, optionally add it to the parent, and pass
 * the root to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only when all of them are found. The first missing view ends the lookup and is reported
 * by resource name in a NullPointerException. getRoot returns the same root view the binding was
 * built from.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;

public final class LandingPageBinding implements ViewBinding {
  /**
   * Same object as rootMotionLayout, because bind passes the root view for both.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CountryCodePicker btnCountryCode;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clLoginPhoneNumber;

  @NonNull
  public final ConstraintLayout clCountryWithPhoneContainer;

  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final EditText etPhoneField;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivChangeLanguage;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final LinearLayout llChangeLanguage;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ConstraintLayout llCountryCodeContainer;

  @NonNull
  public final LinearLayout llHelp;

  /**
   * Exposed as the root itself rather than as a child found by ID, so no lookup can fail for it.
   */
  @NonNull
  public final MotionLayout rootMotionLayout;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvEnterYourNumber;

  @NonNull
  public final TextView tvGetMore;

  @NonNull
  public final TextView tvSubtitleSecondState;

  /**
   * The argument order differs from the field order, with rootMotionLayout after clPhoneNumber, so
   * callers must pass arguments in exactly this order, as bind does.
   */
  private LandingPageBinding(@NonNull MotionLayout rootView,
      @NonNull CountryCodePicker btnCountryCode, @NonNull Button btnNext,
      @NonNull ConstraintLayout clLoginPhoneNumber,
      @NonNull ConstraintLayout clCountryWithPhoneContainer,
      @NonNull ConstraintLayout clPhoneNumber, @NonNull MotionLayout rootMotionLayout,
      @NonNull EditText etPhoneField, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivChangeLanguage, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivHelp, @NonNull LinearLayout llChangeLanguage,
      @NonNull LinearLayout llClose, @NonNull ConstraintLayout llCountryCodeContainer,
      @NonNull LinearLayout llHelp, @NonNull TextView tvCountryCode,
      @NonNull TextView tvEnterYourNumber, @NonNull TextView tvGetMore,
      @NonNull TextView tvSubtitleSecondState) {
    this.rootView = rootView;
    this.btnCountryCode = btnCountryCode;
    this.btnNext = btnNext;
    this.clLoginPhoneNumber = clLoginPhoneNumber;
    this.clCountryWithPhoneContainer = clCountryWithPhoneContainer;
    this.clPhoneNumber = clPhoneNumber;
    this.etPhoneField = etPhoneField;
    this.ivBackground = ivBackground;
    this.ivChangeLanguage = ivChangeLanguage;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.llChangeLanguage = llChangeLanguage;
    this.llClose = llClose;
    this.llCountryCodeContainer = llCountryCodeContainer;
    this.llHelp = llHelp;
    this.rootMotionLayout = rootMotionLayout;
    this.tvCountryCode = tvCountryCode;
    this.tvEnterYourNumber = tvEnterYourNumber;
    this.tvGetMore = tvGetMore;
    this.tvSubtitleSecondState = tvSubtitleSecondState;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view tree, and the caller adds getRoot() to a parent if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so when a parent is given it
    // only supplies layout params here. With attachToParent true the parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // resource ID that was not found. Reaching the return means every required view exists.
    missingId: {
      id = R.id.btn_country_code;
      // The generic lookup returns the declared type, so a view with this ID but of another class
      // fails with a ClassCastException instead of the missing-view error.
      CountryCodePicker btnCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCountryCode == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_country_with_phone_container;
      ConstraintLayout clCountryWithPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCountryWithPhoneContainer == null) {
        break missingId;
      }

      id = R.id.cl_login_phone_number;
      ConstraintLayout clLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cl_phone_number;
      ConstraintLayout clPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumber == null) {
        break missingId;
      }

      // Cast with no lookup or null check. A root that is not a MotionLayout throws
      // ClassCastException here, before the remaining views are checked.
      MotionLayout rootMotionLayout = (MotionLayout) rootView;

      id = R.id.et_phone_field;
      EditText etPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneField == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_change_language;
      AppCompatImageView ivChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLanguage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_change_language;
      LinearLayout llChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLanguage == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_country_code_container;
      ConstraintLayout llCountryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_enter_your_number;
      TextView tvEnterYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterYourNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_more;
      TextView tvGetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_second_state;
      TextView tvSubtitleSecondState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSecondState == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding's root and once as rootMotionLayout.
      return new LandingPageBinding((MotionLayout) rootView, btnCountryCode, btnNext,
          clLoginPhoneNumber, clCountryWithPhoneContainer, clPhoneNumber, rootMotionLayout,
          etPhoneField, ivBackground, ivChangeLanguage, ivClose, ivHelp, llChangeLanguage, llClose,
          llCountryCodeContainer, llHelp, tvCountryCode, tvEnterYourNumber, tvGetMore,
          tvSubtitleSecondState);
    }
    // Example: if et_phone_field is absent, id still equals R.id.et_phone_field and the message
    // names that resource. The views before it were found, and the ones after it were never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
