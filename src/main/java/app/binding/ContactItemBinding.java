/*
 * Exposes the views of one contact row as typed fields over a ConstraintLayout root, so callers
 * can fill them without searching the hierarchy each time. inflate always inflates detached and
 * passes the new root to bind, which resolves the nine children in a fixed order. The first absent
 * id aborts with an error naming it, and the private constructor stores the views only when every
 * lookup succeeds. The class holds references only and writes no data into the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class ContactItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final CheckBox cbSelector;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvCharacters;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSent;

  private ContactItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierEnd,
      @NonNull Barrier barrierStart, @NonNull CheckBox cbSelector, @NonNull CircleImageView ivIcon,
      @NonNull View separator, @NonNull TextView tvCharacters, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSent) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.cbSelector = cbSelector;
    this.ivIcon = ivIcon;
    this.separator = separator;
    this.tvCharacters = tvCharacters;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSent = tvSent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing the parent lets inflation build the row's layout params from it while still returning
   * the row itself. When attachToParent is true the parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Example: if the layout lacked tv_phone, the seven lookups before it would succeed and id
    // would still be R.id.tv_phone when the break fires. The exception text would then end with
    // that id's full resource name, and tv_sent would never be looked up.
    missingId: {
      id = R.id.barrier_end;
      Barrier barrierEnd = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.cb_selector;
      CheckBox cbSelector = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbSelector == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // This cast throws ClassCastException if the layout declares iv_icon as a different view
      // class; the same holds for every typed cast in this method.
      CircleImageView ivIcon = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_characters;
      TextView tvCharacters = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCharacters == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sent;
      TextView tvSent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSent == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views; the root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new ContactItemBinding((ConstraintLayout) rootView, barrierEnd, barrierStart, cbSelector,
          ivIcon, separator, tvCharacters, tvName, tvPhone, tvSent);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
