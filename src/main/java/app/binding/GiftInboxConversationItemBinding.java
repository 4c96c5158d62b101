/*
 * Typed view holder for the gift inbox conversation row layout: inflate builds the layout's view
 * tree and passes it to bind, which finds each required child by ID and stores it in a final
 * field. bind stops at the first ID it cannot find and throws, so a finished instance never holds
 * a null view. getRoot hands back the ConstraintLayout at the top of the tree for adding to a list
 * or parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class GiftInboxConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActionRedeem;

  @NonNull
  public final ConstraintLayout clConversationMessage;

  @NonNull
  public final FrameLayout flGiftInfo;

  @NonNull
  public final AppCompatImageView ivGiftStatusIcon;

  @NonNull
  public final AppCompatImageView ivGiftTypeIcon;

  @NonNull
  public final AppCompatImageView ivGiftTypeIconNonRedeemable;

  @NonNull
  public final LinearLayout llExpirableGift;

  @NonNull
  public final LinearLayout llGiftInfoNonRedeemable;

  @NonNull
  public final LinearLayout llGiftStatus;

  @NonNull
  public final LinearLayout llReplies;

  @NonNull
  public final HorizontalScrollView scrollviewReplies;

  @NonNull
  public final TextView tvExpirableGiftDate;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNameNonRedeemable;

  @NonNull
  public final TextView tvGiftStatus;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvRepliedMessage;

  @NonNull
  public final TextView tvReplyDate;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private GiftInboxConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActionRedeem, @NonNull ConstraintLayout clConversationMessage,
      @NonNull FrameLayout flGiftInfo, @NonNull AppCompatImageView ivGiftStatusIcon,
      @NonNull AppCompatImageView ivGiftTypeIcon,
      @NonNull AppCompatImageView ivGiftTypeIconNonRedeemable,
      @NonNull LinearLayout llExpirableGift, @NonNull LinearLayout llGiftInfoNonRedeemable,
      @NonNull LinearLayout llGiftStatus, @NonNull LinearLayout llReplies,
      @NonNull HorizontalScrollView scrollviewReplies, @NonNull TextView tvExpirableGiftDate,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNameNonRedeemable,
      @NonNull TextView tvGiftStatus, @NonNull TextView tvMessageDate,
      @NonNull TextView tvMessageText, @NonNull TextView tvRepliedMessage,
      @NonNull TextView tvReplyDate) {
    // The constructor only stores references; no view is changed here.
    this.rootView = rootView;
    this.btnActionRedeem = btnActionRedeem;
    this.clConversationMessage = clConversationMessage;
    this.flGiftInfo = flGiftInfo;
    this.ivGiftStatusIcon = ivGiftStatusIcon;
    this.ivGiftTypeIcon = ivGiftTypeIcon;
    this.ivGiftTypeIconNonRedeemable = ivGiftTypeIconNonRedeemable;
    this.llExpirableGift = llExpirableGift;
    this.llGiftInfoNonRedeemable = llGiftInfoNonRedeemable;
    this.llGiftStatus = llGiftStatus;
    this.llReplies = llReplies;
    this.scrollviewReplies = scrollviewReplies;
    this.tvExpirableGiftDate = tvExpirableGiftDate;
    this.tvGiftName = tvGiftName;
    this.tvGiftNameNonRedeemable = tvGiftNameNonRedeemable;
    this.tvGiftStatus = tvGiftStatus;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageText = tvMessageText;
    this.tvRepliedMessage = tvRepliedMessage;
    this.tvReplyDate = tvReplyDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftInboxConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, while parent still supplies the root's layout params; the root is then added by hand
    // if asked.
    View root = inflater.inflate(R.layout.gift_inbox_conversation_single_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the same lookups apply whether or not the root
    // was added to parent.
    return bind(root);
  }

  @NonNull
  public static GiftInboxConversationItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Each lookup either assigns its view or breaks out of this block; reaching the return means
    // all 19 views were found.
    missingId: {
      id = R.id.btn_action_redeem;
      // findChildViewById searches below rootView, so rootView itself never matches; the result is
      // cast by type inference to Button, and a view of another class under this ID fails with
      // ClassCastException.
      Button btnActionRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnActionRedeem == null) {
        // Leaves the block with id still set to R.id.btn_action_redeem, which the error message
        // below then names.
        break missingId;
      }

      id = R.id.cl_conversation_message;
      ConstraintLayout clConversationMessage = ViewBindings.findChildViewById(rootView, id);
      if (clConversationMessage == null) {
        break missingId;
      }

      id = R.id.fl_gift_info;
      FrameLayout flGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (flGiftInfo == null) {
        break missingId;
      }

      id = R.id.iv_gift_status_icon;
      AppCompatImageView ivGiftStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_type_icon;
      AppCompatImageView ivGiftTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_type_icon_non_redeemable;
      AppCompatImageView ivGiftTypeIconNonRedeemable = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTypeIconNonRedeemable == null) {
        break missingId;
      }

      id = R.id.ll_expirable_gift;
      LinearLayout llExpirableGift = ViewBindings.findChildViewById(rootView, id);
      if (llExpirableGift == null) {
        break missingId;
      }

      id = R.id.ll_gift_info_non_redeemable;
      LinearLayout llGiftInfoNonRedeemable = ViewBindings.findChildViewById(rootView, id);
      if (llGiftInfoNonRedeemable == null) {
        break missingId;
      }

      id = R.id.ll_gift_status;
      LinearLayout llGiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (llGiftStatus == null) {
        break missingId;
      }

      id = R.id.ll_replies;
      LinearLayout llReplies = ViewBindings.findChildViewById(rootView, id);
      if (llReplies == null) {
        break missingId;
      }

      id = R.id.scrollview_replies;
      HorizontalScrollView scrollviewReplies = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewReplies == null) {
        break missingId;
      }

      id = R.id.tv_expirable_gift_date;
      TextView tvExpirableGiftDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirableGiftDate == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_non_redeemable;
      TextView tvGiftNameNonRedeemable = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNameNonRedeemable == null) {
        break missingId;
      }

      id = R.id.tv_gift_status;
      TextView tvGiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_text;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tv_replied_message;
      TextView tvRepliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedMessage == null) {
        break missingId;
      }

      id = R.id.tv_reply_date;
      TextView tvReplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a tree whose root is of that
      // class; another root type throws ClassCastException.
      return new GiftInboxConversationItemBinding((ConstraintLayout) rootView, btnActionRedeem,
          clConversationMessage, flGiftInfo, ivGiftStatusIcon, ivGiftTypeIcon,
          ivGiftTypeIconNonRedeemable, llExpirableGift, llGiftInfoNonRedeemable, llGiftStatus,
          llReplies, scrollviewReplies, tvExpirableGiftDate, tvGiftName,
          tvGiftNameNonRedeemable, tvGiftStatus, tvMessageDate, tvMessageText, tvRepliedMessage,
          tvReplyDate);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so a missing
    // reply date view, for example, is reported as its id/tv_reply_date entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, so
    // callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
