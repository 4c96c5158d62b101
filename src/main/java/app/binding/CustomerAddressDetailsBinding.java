/*
 * Gives typed access to the views of layout_customer_address_details, whose FrameLayout root
 * contains a background and a foreground ConstraintLayout along with icons and text views for an
 * address. inflate creates the tree unattached, adds it to the parent when asked and passes the
 * root to bind. bind resolves eleven children by id in declaration order and throws on the first
 * one that is absent. The flContainer field is never looked up: it is the root itself, so it can
 * never be the reported missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class CustomerAddressDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as flContainer; both are the FrameLayout passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clForeground;

  /**
   * A public alias of the private root, so getRoot() and this field return the same view.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivAddressIcon;

  @NonNull
  public final AppCompatImageView ivChangeAddress;

  @NonNull
  public final AppCompatImageView ivSelectedIcon;

  @NonNull
  public final LinearLayout llNoDelivery;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetails;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvDeleteItemLabel;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so every instance comes from bind and every field has passed a null check or is the
   * root.
   */
  private CustomerAddressDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clForeground,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivAddressIcon,
      @NonNull AppCompatImageView ivChangeAddress, @NonNull AppCompatImageView ivSelectedIcon,
      @NonNull LinearLayout llNoDelivery, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressDetails, @NonNull TextView tvChangeAddress,
      @NonNull TextView tvDeleteItemLabel, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clForeground = clForeground;
    this.flContainer = flContainer;
    this.ivAddressIcon = ivAddressIcon;
    this.ivChangeAddress = ivChangeAddress;
    this.ivSelectedIcon = ivSelectedIcon;
    this.llNoDelivery = llNoDelivery;
    this.tvAddress = tvAddress;
    this.tvAddressDetails = tvAddressDetails;
    this.tvChangeAddress = tvChangeAddress;
    this.tvDeleteItemLabel = tvDeleteItemLabel;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards, so the returned binding wraps
   * the layout root and not the parent. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static CustomerAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerAddressDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search and so holds the failing id at a break. For example, if
    // only tv_delete_item_label is missing, the first ten lookups succeed and id is
    // R.id.tv_delete_item_label.
    missingId: {
      id = R.id.cl_background;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_foreground;
      ConstraintLayout clForeground = ViewBindings.findChildViewById(rootView, id);
      if (clForeground == null) {
        break missingId;
      }

      // Takes the root directly, with no lookup and no null check. The cast throws
      // ClassCastException if the root is not a FrameLayout, and that happens before any later
      // lookup runs.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_address_icon;
      AppCompatImageView ivAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_change_address;
      AppCompatImageView ivChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAddress == null) {
        break missingId;
      }

      id = R.id.iv_selected_icon;
      AppCompatImageView ivSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIcon == null) {
        break missingId;
      }

      id = R.id.ll_no_delivery;
      LinearLayout llNoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llNoDelivery == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_details;
      TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete_item_label;
      TextView tvDeleteItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The rootView and flContainer arguments are the same object, cast twice.
      return new CustomerAddressDetailsBinding((FrameLayout) rootView, clBackground, clForeground,
          flContainer, ivAddressIcon, ivChangeAddress, ivSelectedIcon, llNoDelivery, tvAddress,
          tvAddressDetails, tvChangeAddress, tvDeleteItemLabel, tvPhoneNumber);
    }
    // Converts the id to its resource name for the message. This is reached only through a break,
    // so id always names a view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
