/*
 * Binds a list item whose layout root is itself the mission custom view, so bind does no child
 * lookups. root and missionItem end up holding the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.experiments.userMissions.view.UserMissionCustomView;

public final class UserMissionListItemBinding implements ViewBinding {
  @NonNull
  private final UserMissionCustomView root;

  @NonNull
  public final UserMissionCustomView missionItem;

  private UserMissionListItemBinding(@NonNull UserMissionCustomView root,
      @NonNull UserMissionCustomView missionItem) {
    this.root = root;
    this.missionItem = missionItem;
  }

  @Override
  @NonNull
  public UserMissionCustomView getRoot() {
    return root;
  }

  @NonNull
  public static UserMissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the custom view itself, not the parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_mission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMissionListItemBinding bind(@NonNull View rootView) {
    // Explicit check, since the NonNull annotation is not enforced at run time. A null root fails
    // here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root directly and throws ClassCastException if the layout root is another type.
    // Both fields receive this same reference.
    UserMissionCustomView missionItem = (UserMissionCustomView) rootView;

    return new UserMissionListItemBinding((UserMissionCustomView) rootView, missionItem);
  }
}
