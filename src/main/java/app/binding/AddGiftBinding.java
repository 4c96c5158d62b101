/*
 * Holds typed references to the views of a gift prompt layout whose root is a ConstraintLayout.
 * The static bind method looks up each required child by ID and stops at the first one it cannot
 * find, throwing with that ID's resource name. When every child is found it builds the immutable
 * binding, and getRoot returns the same view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class AddGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddGift;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivAddIcon;

  @NonNull
  public final TextView tvDontMissYourGifts;

  private AddGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAddGift,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivAddIcon,
      @NonNull TextView tvDontMissYourGifts) {
    this.rootView = rootView;
    this.clAddGift = clAddGift;
    this.container = container;
    this.ivAddIcon = ivAddIcon;
    this.tvDontMissYourGifts = tvDontMissYourGifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_add_gift;
      ConstraintLayout clAddGift = ViewBindings.findChildViewById(rootView, id);
      if (clAddGift == null) {
        break missingId;
      }

      // container is the root view itself, taken by cast rather than by lookup, so it is the same
      // object getRoot returns. A root of another type fails with ClassCastException before any
      // ID-based error can be raised.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_add_icon;
      AppCompatImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_dont_miss_your_gifts;
      TextView tvDontMissYourGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvDontMissYourGifts == null) {
        break missingId;
      }

      return new AddGiftBinding((ConstraintLayout) rootView, clAddGift, container, ivAddIcon,
          tvDontMissYourGifts);
    }
    // Reached only through a break, so id still holds the last ID assigned and the message names
    // the first absent view; for example, iv_add_icon when cl_add_gift was found but the icon was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
