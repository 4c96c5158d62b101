/*
 * Wraps the views of the activity_addresses layout in typed fields so callers reach them without
 * repeated lookups. inflate builds the view tree without attaching it, adds it to the parent only
 * when asked, and then passes the root to bind. bind looks up each required child by id in a fixed
 * order. It either builds the binding or throws an exception that names the first id it could not
 * find. After construction the object only holds references and keeps no other state.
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

import tech.renlerex.shopx.R;

/**
 * Instances come only from bind, so every public field has passed a null check before a caller
 * sees it.
 */
public final class AddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding of the included progress layout, not a plain view; it is built by
   * ProgressDialogBinding.bind on the child found under dialog_progress_bar.
   */
  @NonNull
  public final ProgressDialogBinding progressBar;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextView tvAddNewAddress;

  @NonNull
  public final TextView tvAddressesTitle;

  /**
   * Private, so every instance goes through bind and its null checks.
   */
  private AddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressDialogBinding progressBar, @NonNull AppCompatImageView ivBackIcon,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView rvAddresses,
      @NonNull TextView tvAddNewAddress, @NonNull TextView tvAddressesTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ivBackIcon = ivBackIcon;
    this.llEmptyView = llEmptyView;
    this.rvAddresses = rvAddresses;
    this.tvAddNewAddress = tvAddNewAddress;
    this.tvAddressesTitle = tvAddressesTitle;
  }

  /**
   * Returns the layout root, which bind has already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is created with no parent layout params and
   * is not attached.
   */
  @NonNull
  public static AddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root itself, so bind
   * always receives the layout's own root and not the parent. Passing attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static AddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so at a break id still holds the id that came back null.
    // For example, if rv_addresses is absent, the first three lookups succeed and id stays
    // R.id.rv_addresses.
    missingId: {
      id = R.id.dialog_progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressDialogBinding binding_progressBar = ProgressDialogBinding.bind(progressBar);

      id = R.id.iv_back_icon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.tv_add_new_address;
      TextView tvAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.tv_addresses_title;
      TextView tvAddressesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressesTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new AddressesBinding((ConstraintLayout) rootView, binding_progressBar, ivBackIcon,
          llEmptyView, rvAddresses, tvAddNewAddress, tvAddressesTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
