/*
 * Gives typed access to the root ConstraintLayout and twenty child views of the wallet transaction
 * details activity layout, without data binding. Either inflate overload inflates the layout and
 * passes the root to bind; the one-argument form uses no parent. bind looks the children up by id
 * one at a time in a fixed order and builds the instance only when all twenty are found. Otherwise
 * it throws a NullPointerException naming the first missing id. The fields are final and set once
 * in the private constructor, so the binding stays tied to the views found at bind time.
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
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class WalletTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOrderDetails;

  /**
   * A ConstraintLayout Group: its visibility applies to every view it references.
   */
  @NonNull
  public final Group expireDateGroup;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CircleImageView ivStoreImage;

  @NonNull
  public final AppCompatImageView ivTransaction;

  @NonNull
  public final LinearLayout llHelp;

  /**
   * A second Group, looked up and required separately from expireDateGroup.
   */
  @NonNull
  public final Group notesGroup;

  /**
   * Plain View fields: bind accepts whatever view has each id, with no cast.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final View seperator2;

  @NonNull
  public final View seperator3;

  @NonNull
  public final TextView tvAmountStatus;

  @NonNull
  public final TextView tvExpireDate;

  /**
   * tvExpireDate and tvExpiryDate are different ids, each looked up and required on its own.
   */
  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionDetails;

  @NonNull
  public final TextView tvTransactionNote;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private WalletTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOrderDetails, @NonNull Group expireDateGroup,
      @NonNull AppCompatImageView ivBack, @NonNull CircleImageView ivStoreImage,
      @NonNull AppCompatImageView ivTransaction, @NonNull LinearLayout llHelp,
      @NonNull Group notesGroup, @NonNull View seperator, @NonNull View seperator2,
      @NonNull View seperator3, @NonNull TextView tvAmountStatus, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvNotes, @NonNull TextView tvStoreName,
      @NonNull TextView tvTransactionAmount, @NonNull TextView tvTransactionDate,
      @NonNull TextView tvTransactionDetails, @NonNull TextView tvTransactionNote,
      @NonNull TextView tvTransactionType) {
    this.rootView = rootView;
    this.btnOrderDetails = btnOrderDetails;
    this.expireDateGroup = expireDateGroup;
    this.ivBack = ivBack;
    this.ivStoreImage = ivStoreImage;
    this.ivTransaction = ivTransaction;
    this.llHelp = llHelp;
    this.notesGroup = notesGroup;
    this.seperator = seperator;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.tvAmountStatus = tvAmountStatus;
    this.tvExpireDate = tvExpireDate;
    this.tvExpiryDate = tvExpiryDate;
    this.tvNotes = tvNotes;
    this.tvStoreName = tvStoreName;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionDetails = tvTransactionDetails;
    this.tvTransactionNote = tvTransactionNote;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no LayoutParams until it is added
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so a non-null parent still supplies
    // LayoutParams while the add below stays explicit.
    View root = inflater.inflate(R.layout.activity_wallet_transaction_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransactionDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips the constructor call and leaves id on the view that was not found. Lookup
    // order decides what is reported: if both tv_notes and tv_store_name are missing, the message
    // names tv_notes, since it is checked first.
    missingId: {
      id = R.id.btn_order_details;
      // findChildViewById searches only below rootView. If rootView is not a ViewGroup, every
      // lookup returns null and btn_order_details, the first id, is reported.
      TextView btnOrderDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetails == null) {
        break missingId;
      }

      id = R.id.expire_date_group;
      // Cast to Group, so a view of another type with this id throws ClassCastException rather
      // than the missing-view error.
      Group expireDateGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (expireDateGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_store_image;
      CircleImageView ivStoreImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.iv_transaction;
      AppCompatImageView ivTransaction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTransaction == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.notes_group;
      Group notesGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (notesGroup == null) {
        break missingId;
      }

      id = R.id.seperator;
      // No cast: any view type with this id is accepted.
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.seperator2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator3;
      View seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      id = R.id.tv_amount_status;
      TextView tvAmountStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountStatus == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_transaction_amount;
      TextView tvTransactionAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_details;
      TextView tvTransactionDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetails == null) {
        break missingId;
      }

      id = R.id.tv_transaction_note;
      TextView tvTransactionNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNote == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // Every local here is non-null; the root cast is the only check left.
      return new WalletTransactionDetailsBinding((ConstraintLayout) rootView, btnOrderDetails,
          expireDateGroup, ivBack, ivStoreImage, ivTransaction, llHelp, notesGroup, seperator,
          seperator2, seperator3, tvAmountStatus, tvExpireDate, tvExpiryDate, tvNotes, tvStoreName,
          tvTransactionAmount, tvTransactionDate, tvTransactionDetails, tvTransactionNote,
          tvTransactionType);
    }
    // getResourceName gives the package:type/entry form, and it throws Resources.NotFoundException
    // instead of the NullPointerException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
