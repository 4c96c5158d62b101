/*
 * Gives typed access to the child views of the dialog_bottom_sheet_choose_checkout_address layout.
 * inflate creates the layout detached, adds it to the parent when asked, and passes it to bind.
 * bind resolves seven children by id in a fixed order and builds the binding once all are found.
 * Otherwise it throws a NullPointerException naming the first id that failed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

/**
 * This class contains all view-based reference to the layout resource 'dialog_bottom_sheet_choose_checkout_address'
 * for easy and type-safe access.
 *
 */
public final class ChooseCheckoutAddressBinding implements ViewBinding {
  /**
   * root and contentRoot end up holding the same view object, since bind passes the cast rootView
   * for both.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * container is the child found under cl_add_new_location, not the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView addNewLocationIcon;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView deliverySubtitle;

  @NonNull
  public final TextView deliveryTitle;

  private ChooseCheckoutAddressBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentRoot,
      @NonNull LinearLayout header, @NonNull AppCompatImageView addNewLocationIcon,
      @NonNull RecyclerView addressList, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView deliverySubtitle, @NonNull TextView deliveryTitle) {
    this.root = root;
    this.container = container;
    this.contentRoot = contentRoot;
    this.header = header;
    this.addNewLocationIcon = addNewLocationIcon;
    this.addressList = addressList;
    this.shimmerContainer = shimmerContainer;
    this.deliverySubtitle = deliverySubtitle;
    this.deliveryTitle = deliveryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_choose_checkout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCheckoutAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_add_new_location;
      // This first lookup runs before contentRoot is assigned, so a layout missing
      // cl_add_new_location fails on that id without any cast of the root.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // contentRoot is the root cast directly. If the root is not a ConstraintLayout,
      // ClassCastException is thrown here, after the first lookup has succeeded.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.cl_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_add_new_location;
      AppCompatImageView addNewLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (addNewLocationIcon == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.tv_delivery_to_subtitle;
      TextView deliverySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverySubtitle == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_delivery_to_title is absent, all six earlier views
      // were found and id still names tv_delivery_to_title when the block exits.
      id = R.id.tv_delivery_to_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      return new ChooseCheckoutAddressBinding((ConstraintLayout) rootView, container, contentRoot,
          header, addNewLocationIcon, addressList, shimmerContainer, deliverySubtitle, deliveryTitle);
    }
    // This line is reached only through a break, so id holds the resource id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
