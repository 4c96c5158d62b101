/*
 * Binds one row of a gift inbox message list: a circular store logo, a gift-type icon, and texts
 * for a badge, date, message and store name inside a ConstraintLayout root. inflate builds the row
 * from gift_inbox_message_single_item and hands it to bind, which resolves the six children by ID
 * in order and throws at the first one not found. Otherwise the private constructor stores them in
 * final fields. There is no single-argument inflate, so callers always state the parent and
 * whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class GiftInboxMessageSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup is typed by assignment, so a view of another class under civ_store_logo fails with
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final CircleImageView civStoreLogo;

  @NonNull
  public final AppCompatImageView ivGiftTypeIcon;

  @NonNull
  public final TextView tvBadgeMessages;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvStoreMessage;

  @NonNull
  public final TextView tvStoreName;

  private GiftInboxMessageSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civStoreLogo, @NonNull AppCompatImageView ivGiftTypeIcon,
      @NonNull TextView tvBadgeMessages, @NonNull TextView tvMessageDate,
      @NonNull TextView tvStoreMessage, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.civStoreLogo = civStoreLogo;
    this.ivGiftTypeIcon = ivGiftTypeIcon;
    this.tvBadgeMessages = tvBadgeMessages;
    this.tvMessageDate = tvMessageDate;
    this.tvStoreMessage = tvStoreMessage;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftInboxMessageSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The row is added by addView
    // below only on request, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.gift_inbox_message_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftInboxMessageSingleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_store_logo;
      CircleImageView civStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (civStoreLogo == null) {
        break missingId;
      }

      id = R.id.iv_gift_type_icon;
      AppCompatImageView ivGiftTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_badge_messages;
      TextView tvBadgeMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeMessages == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_store_message;
      TextView tvStoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMessage == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new GiftInboxMessageSingleItemBinding((ConstraintLayout) rootView, civStoreLogo,
          ivGiftTypeIcon, tvBadgeMessages, tvMessageDate, tvStoreMessage, tvStoreName);
    }
    // The message carries the full resource name, such as tech.renlerex.shopx:id/civ_store_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
