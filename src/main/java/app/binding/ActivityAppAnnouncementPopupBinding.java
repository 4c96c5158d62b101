/*
 * Wraps the inflated announcement popup layout so callers reach its root and its two image views
 * as typed fields instead of repeated lookups. Both inflate overloads inflate the layout and end
 * in bind, and bind can also be handed a root that was already inflated. bind looks up each
 * required view in a fixed order, then either returns a filled instance or throws with the name of
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class ActivityAppAnnouncementPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view, exposed publicly under the layout's own id while rootView
   * itself stays private.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView ivAppAnnouncement;

  @NonNull
  public final AppCompatImageView ivCloseIcon;

  private ActivityAppAnnouncementPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageView ivAppAnnouncement,
      @NonNull AppCompatImageView ivCloseIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivAppAnnouncement = ivAppAnnouncement;
    this.ivCloseIcon = ivCloseIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppAnnouncementPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to derive layout params from and nothing to attach to,
    // so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAnnouncementPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view. Attaching is then done by hand, so attachToParent true with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_app_annoucment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppAnnouncementPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as this layout, so no lookup is needed. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.iv_app_announcement;
      AppCompatImageView ivAppAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAppAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      AppCompatImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      return new ActivityAppAnnouncementPopupBinding((ConstraintLayout) rootView, layout,
          ivAppAnnouncement, ivCloseIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
