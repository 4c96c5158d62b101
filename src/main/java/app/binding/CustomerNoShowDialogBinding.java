/*
 * Binds the dialog_bottom_sheet_customer_no_show layout: a RelativeLayout root holding an alert
 * image, a ConstraintLayout (btnContactCustomerSupport), an explore-stores button and three text
 * views. inflate creates the view tree and passes its root to bind. bind looks up the six children
 * in a fixed order and either returns a binding holding them all or throws, naming the first
 * missing ID. The root view is kept private and exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class CustomerNoShowDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView alertIv;

  @NonNull
  public final ConstraintLayout btnContactCustomerSupport;

  @NonNull
  public final Button btnExploreStores;

  @NonNull
  public final TextView contactSupportTv;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private CustomerNoShowDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView alertIv,
      @NonNull ConstraintLayout btnContactCustomerSupport, @NonNull Button btnExploreStores,
      @NonNull TextView contactSupportTv, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alertIv = alertIv;
    this.btnContactCustomerSupport = btnContactCustomerSupport;
    this.btnExploreStores = btnExploreStores;
    this.contactSupportTv = contactSupportTv;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNoShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument, so the returned view is the layout
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_customer_no_show, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNoShowDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips the constructor call and lands on the error path,
    // with id set to the failed lookup.
    missingId: {
      id = R.id.alert_iv;
      AppCompatImageView alertIv = ViewBindings.findChildViewById(rootView, id);
      if (alertIv == null) {
        break missingId;
      }

      id = R.id.btn_contact_customer_support;
      // The generic lookup casts on assignment: a view with this ID that is not a ConstraintLayout
      // throws ClassCastException instead of being reported as missing.
      ConstraintLayout btnContactCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCustomerSupport == null) {
        break missingId;
      }

      id = R.id.btn_explore_stores;
      Button btnExploreStores = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreStores == null) {
        break missingId;
      }

      id = R.id.contact_support_tv;
      TextView contactSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTv == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself must be a RelativeLayout or
      // this cast throws.
      return new CustomerNoShowDialogBinding((RelativeLayout) rootView, alertIv,
          btnContactCustomerSupport, btnExploreStores, contactSupportTv, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
