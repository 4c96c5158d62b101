/*
 * Gives typed access to the store about screen under a LinearLayout root. The screen has a header
 * with a back icon and store name, the store description, a branches list, and four social page
 * icons with their label. Both inflate overloads build the layout and send its root to bind, which
 * resolves ten required children in a fixed order. bind returns a binding only when every child is
 * found and otherwise throws with the name of the first one absent. The private constructor copies
 * the found views into final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class StoreAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  @NonNull
  public final AppCompatImageView ivFacebookPage;

  @NonNull
  public final AppCompatImageView ivInstagramPage;

  @NonNull
  public final AppCompatImageView ivSnapchatPage;

  @NonNull
  public final AppCompatImageView ivTwitterPage;

  @NonNull
  public final RecyclerView rvBranches;

  @NonNull
  public final TextView tvFollowUsLabel;

  @NonNull
  public final TextView tvHeaderAboutStoreName;

  @NonNull
  public final TextView tvStoreDescription;

  private StoreAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView ivBackIcon,
      @NonNull AppCompatImageView ivFacebookPage, @NonNull AppCompatImageView ivInstagramPage,
      @NonNull AppCompatImageView ivSnapchatPage, @NonNull AppCompatImageView ivTwitterPage,
      @NonNull RecyclerView rvBranches, @NonNull TextView tvFollowUsLabel,
      @NonNull TextView tvHeaderAboutStoreName, @NonNull TextView tvStoreDescription) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivBackIcon = ivBackIcon;
    this.ivFacebookPage = ivFacebookPage;
    this.ivInstagramPage = ivInstagramPage;
    this.ivSnapchatPage = ivSnapchatPage;
    this.ivTwitterPage = ivTwitterPage;
    this.rvBranches = rvBranches;
    this.tvFollowUsLabel = tvFollowUsLabel;
    this.tvHeaderAboutStoreName = tvHeaderAboutStoreName;
    this.tvStoreDescription = tvStoreDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. When attachToParent is true the root
    // is then added through parent.addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_store_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreAboutBinding bind(@NonNull View rootView) {
    int id;
    // Searches stop at the first null and leave id on that child. For example, if cl_header
    // through iv_snapchat_page are found and iv_twitter_page is missing, rv_branches and the later
    // ids are never searched and the message names iv_twitter_page.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_facebook_page;
      AppCompatImageView ivFacebookPage = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookPage == null) {
        break missingId;
      }

      id = R.id.iv_instagram_page;
      AppCompatImageView ivInstagramPage = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramPage == null) {
        break missingId;
      }

      id = R.id.iv_snapchat_page;
      AppCompatImageView ivSnapchatPage = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapchatPage == null) {
        break missingId;
      }

      id = R.id.iv_twitter_page;
      AppCompatImageView ivTwitterPage = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterPage == null) {
        break missingId;
      }

      id = R.id.rv_branches;
      // rv_branches is looked up as a RecyclerView. A view of another type under this id fails the
      // assignment with a ClassCastException.
      RecyclerView rvBranches = ViewBindings.findChildViewById(rootView, id);
      if (rvBranches == null) {
        break missingId;
      }

      id = R.id.tv_follow_us_label;
      TextView tvFollowUsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUsLabel == null) {
        break missingId;
      }

      id = R.id.tv_header_about_store_name;
      TextView tvHeaderAboutStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAboutStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_description;
      TextView tvStoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDescription == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declaration
      // order.
      return new StoreAboutBinding((LinearLayout) rootView, clHeader, ivBackIcon, ivFacebookPage,
          ivInstagramPage, ivSnapchatPage, ivTwitterPage, rvBranches, tvFollowUsLabel,
          tvHeaderAboutStoreName, tvStoreDescription);
    }
    // The numeric id is turned into its full resource name so the error identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
