/*
 * Gives typed access to the profile layout: two CircleImageViews for avatar and badge, a
 * MaterialTextView title, and the root ConstraintLayout, which is exposed again as content.
 * inflate builds the layout and passes its root to bind. bind looks up avatar, badge and title by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class ProfileBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final CircleImageView avatar;

  public final CircleImageView badgeImage;

  public final ConstraintLayout content;

  public final MaterialTextView title;

  private ProfileBinding(ConstraintLayout rootView, CircleImageView avatar,
      CircleImageView badgeImage, ConstraintLayout content, MaterialTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.content = content;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params only; the root is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      CircleImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // content is the root itself. It is cast only after avatar and badge are found, so a missing
      // avatar is reported before a wrong root type.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProfileBinding((ConstraintLayout) rootView, avatar, badgeImage, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
