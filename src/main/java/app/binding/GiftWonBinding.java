/*
 * Binds a gift-won layout with two circular images, for the gift and the store, and four text
 * views. Only bind is offered, so the caller inflates or includes the layout and passes in its
 * root. bind looks up each child by ID in order and returns a binding with the root cast to
 * ConstraintLayout. The first lookup that returns null makes it throw a NullPointerException with
 * that child's resource name.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class GiftWonBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CircleImageView giftImage;

  public final CircleImageView storeImage;

  public final MaterialTextView fromText;

  public final MaterialTextView giftName;

  public final MaterialTextView storeName;

  public final MaterialTextView youWonText;

  private GiftWonBinding(ConstraintLayout root, CircleImageView giftImage,
      CircleImageView storeImage, MaterialTextView fromText, MaterialTextView giftName,
      MaterialTextView storeName, MaterialTextView youWonText) {
    this.root = root;
    this.giftImage = giftImage;
    this.storeImage = storeImage;
    this.fromText = fromText;
    this.giftName = giftName;
    this.storeName = storeName;
    this.youWonText = youWonText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GiftWonBinding bind(View rootView) {
    // Set before each lookup and declared outside the block, so the failure path knows which ID
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_gift_image;
      CircleImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.iv_store_image;
      CircleImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.tv_from;
      MaterialTextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      MaterialTextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      MaterialTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tv_you_won;
      MaterialTextView youWonText = ViewBindings.findChildViewById(rootView, id);
      if (youWonText == null) {
        break missingId;
      }

      // All six children are present at this point. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new GiftWonBinding((ConstraintLayout) rootView, giftImage, storeImage, fromText,
          giftName, storeName, youWonText);
    }
    // Only a break reaches this point. getResourceName gives the readable name of the last ID
    // tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
