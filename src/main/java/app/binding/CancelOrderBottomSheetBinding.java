/*
 * View binding for a cancel-order bottom sheet. inflate builds the
 * dialog_bottom_sheet_cancel_order layout and passes its root to bind, which looks up five
 * required children by id and returns a holder of them plus the RelativeLayout root. When a child
 * is absent, bind throws a NullPointerException naming that view's resource instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import tech.renlerex.shopx.R;

/**
 * All fields are final and set once by the private constructor, so instances come only from bind
 * or inflate.
 */
public final class CancelOrderBottomSheetBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView alertIcon;

  public final Button cancelOrderButton;

  public final Button keepItButton;

  public final TextView descriptionText;

  public final TextView titleText;

  private CancelOrderBottomSheetBinding(RelativeLayout rootView,
      AppCompatImageView alertIcon, Button cancelOrderButton,
      Button keepItButton, TextView descriptionText,
      TextView titleText) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.cancelOrderButton = cancelOrderButton;
    this.keepItButton = keepItButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CancelOrderBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind always gets the
    // layout's own root rather than the parent. If attachToParent is true and the parent is null,
    // this fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CancelOrderBottomSheetBinding bind(View rootView) {
    // Each lookup leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.alert_iv;
      AppCompatImageView alertIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      Button cancelOrderButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.btn_keep_it;
      Button keepItButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (keepItButton == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all five lookups have succeeded.
      return new CancelOrderBottomSheetBinding((RelativeLayout) rootView, alertIcon, cancelOrderButton, keepItButton,
          descriptionText, titleText);
    }
    // Reached only by a break, so id holds the failing lookup. If btn_keep_it is missing, the
    // first two lookups pass and the message names the btn_keep_it resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
