/*
 * Binds the six child views of the generic alert bottom sheet under a LinearLayout root: an icon,
 * a title, a description, a dismiss text, a second-action text and a side text. Both inflate
 * overloads build the layout and pass its root to bind. bind resolves the children in a fixed
 * order and returns an instance only when all six are found. Every field is final and is set once
 * in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class BottomSheetAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlertIcon;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAlertDescription;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSideText;

  private BottomSheetAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAlertIcon, @NonNull TextView tvAction2,
      @NonNull TextView tvAlertDescription, @NonNull TextView tvAlertTitle,
      @NonNull TextView tvDismiss, @NonNull TextView tvSideText) {
    this.rootView = rootView;
    this.ivAlertIcon = ivAlertIcon;
    this.tvAction2 = tvAction2;
    this.tvAlertDescription = tvAlertDescription;
    this.tvAlertTitle = tvAlertTitle;
    this.tvDismiss = tvDismiss;
    this.tvSideText = tvSideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that builds the view tree without a parent, so the root gets no layout params from
    // a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. Attaching is done
    // afterwards by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_generic_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on the absent view. For
    // example, if the first four are found and tv_dismiss is missing, the message carries
    // tv_dismiss's resource name.
    missingId: {
      id = R.id.iv_alert_icon;
      AppCompatImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_alert_description;
      TextView tvAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDescription == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_side_text;
      TextView tvSideText = ViewBindings.findChildViewById(rootView, id);
      if (tvSideText == null) {
        break missingId;
      }

      return new BottomSheetAlertBinding((LinearLayout) rootView, ivAlertIcon, tvAction2,
          tvAlertDescription, tvAlertTitle, tvDismiss, tvSideText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
