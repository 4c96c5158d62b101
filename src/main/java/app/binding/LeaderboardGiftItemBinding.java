/*
 * Binds one leaderboard gift item, with an image card, the image inside it and three text views
 * for description, name and order. inflate creates the item layout, optionally adds it to the
 * parent, and passes the view to bind. bind finds each child by ID in order and returns the
 * binding with the root cast to ConstraintLayout. It throws a NullPointerException naming the
 * first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class LeaderboardGiftItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CardView giftImageContainer;

  public final AppCompatImageView giftImage;

  public final TextView giftDesc;

  public final TextView giftName;

  public final TextView giftOrder;

  private LeaderboardGiftItemBinding(ConstraintLayout root, CardView giftImageContainer,
      AppCompatImageView giftImage, TextView giftDesc, TextView giftName, TextView giftOrder) {
    this.root = root;
    this.giftImageContainer = giftImageContainer;
    this.giftImage = giftImage;
    this.giftDesc = giftDesc;
    this.giftName = giftName;
    this.giftOrder = giftOrder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LeaderboardGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the item view as the value passed to bind.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_leader_board_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LeaderboardGiftItemBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming that child. If all five are
    // found, the method returns inside the block and never reaches the throw.
    missingId: {
      id = R.id.cv_gift_image_container;
      CardView giftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_order;
      TextView giftOrder = ViewBindings.findChildViewById(rootView, id);
      if (giftOrder == null) {
        break missingId;
      }

      // Relies on the item layout's root being a ConstraintLayout; anything else throws
      // ClassCastException here.
      return new LeaderboardGiftItemBinding((ConstraintLayout) rootView, giftImageContainer,
          giftImage, giftDesc, giftName, giftOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
