/*
 * Looks up fifteen child views of the fragment_jalrotia_confirmation layout and holds them, with
 * the root ConstraintLayout, in final fields. inflate builds the view tree unattached, adds it to
 * the parent when asked, and passes the root to bind. bind checks each id in a fixed order inside
 * a labelled block. It either builds the binding or, at the first missing view, leaves the block
 * and throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;

/**
 * View binding for fragment_jalrotia_confirmation. Every field is resolved once in bind and never
 * reassigned, so a view missing from the layout fails at bind time, not on first use.
 */
public final class JalrotiaConfirmationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTellFriend;

  /**
   * Typed as MotionLayout, so the view carrying cl_container must be one; otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MotionLayout clContainer;

  @NonNull
  public final ConstraintLayout clReceiverDetails;

  @NonNull
  public final ConstraintLayout clTellFriend;

  @NonNull
  public final AppCompatImageView ivCheckIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivKoinzIcon;

  @NonNull
  public final AppCompatImageView ivTellFriendImage;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSentUser;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTellFriendText;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private JalrotiaConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTellFriend, @NonNull MotionLayout clContainer,
      @NonNull ConstraintLayout clReceiverDetails, @NonNull ConstraintLayout clTellFriend,
      @NonNull AppCompatImageView ivCheckIcon, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivKoinzIcon, @NonNull AppCompatImageView ivTellFriendImage,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvMessage, @NonNull TextView tvPoints,
      @NonNull TextView tvSentUser, @NonNull TextView tvStore,
      @NonNull TextView tvTellFriendText, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnTellFriend = btnTellFriend;
    this.clContainer = clContainer;
    this.clReceiverDetails = clReceiverDetails;
    this.clTellFriend = clTellFriend;
    this.ivCheckIcon = ivCheckIcon;
    this.ivClose = ivClose;
    this.ivKoinzIcon = ivKoinzIcon;
    this.ivTellFriendImage = ivTellFriendImage;
    this.rvContacts = rvContacts;
    this.tvMessage = tvMessage;
    this.tvPoints = tvPoints;
    this.tvSentUser = tvSentUser;
    this.tvStore = tvStore;
    this.tvTellFriendText = tvTellFriendText;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalrotiaConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so that inflate returns the layout root itself; any
    // attaching happens afterwards through addView. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_jalrotia_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalrotiaConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // A break jumps past the return to the throw below, with id still holding the failed lookup's
    // resource id. For example, if tv_points is absent, the first ten lookups pass, id equals
    // R.id.tv_points, and the message names that resource.
    missingId: {
      id = R.id.btn_tell_friend;
      // findChildViewById searches the views below rootView. The cast to each field's type comes
      // from the generic assignment, so a view of the wrong class fails here.
      MaterialButton btnTellFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnTellFriend == null) {
        break missingId;
      }

      id = R.id.cl_container;
      MotionLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_receiver_details;
      ConstraintLayout clReceiverDetails = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverDetails == null) {
        break missingId;
      }

      id = R.id.cl_tell_friend;
      ConstraintLayout clTellFriend = ViewBindings.findChildViewById(rootView, id);
      if (clTellFriend == null) {
        break missingId;
      }

      id = R.id.iv_check_icon;
      AppCompatImageView ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_koinz_icon;
      AppCompatImageView ivKoinzIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKoinzIcon == null) {
        break missingId;
      }

      id = R.id.iv_tell_friend_image;
      AppCompatImageView ivTellFriendImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTellFriendImage == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      // Only located here; no adapter or layout manager is set on it in this code.
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_sent_user;
      TextView tvSentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSentUser == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_tell_friend_text;
      TextView tvTellFriendText = ViewBindings.findChildViewById(rootView, id);
      if (tvTellFriendText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // Declared as plain View, so a view of any type carrying view_separator satisfies the
      // lookup.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast assumes the layout's top view is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new JalrotiaConfirmationBinding((ConstraintLayout) rootView, btnTellFriend, clContainer,
          clReceiverDetails, clTellFriend, ivCheckIcon, ivClose, ivKoinzIcon, ivTellFriendImage,
          rvContacts, tvMessage, tvPoints, tvSentUser, tvStore, tvTellFriendText, viewSeparator);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
