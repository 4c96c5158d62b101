/*
 * Wraps an inflated leaderboard pop-up layout and exposes each of its required child views as a
 * typed final field. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind. Both routes end in bind, which looks up every child by id
 * in a fixed order and then calls the private constructor. No view is optional: the first id that
 * cannot be found aborts the whole binding with an exception naming that id, so the layout and
 * this class must change together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

/**
 * Instances are immutable holders; once bind returns, every public field refers to a view that was
 * found under the same root.
 */
public final class ActivityPopUpLeaderboardBinding implements ViewBinding {
  /**
   * Same object as leaderboardRoot; it is kept separately so getRoot can return it as the
   * ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSeeTopUsers;

  @NonNull
  public final CircleImageView civStoreIcon;

  @NonNull
  public final ConstraintLayout clLeaderboardPopupTvs;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout leaderboardRoot;

  @NonNull
  public final AppCompatImageView ivCrown;

  @NonNull
  public final AppCompatImageView ivCrownBig;

  @NonNull
  public final AppCompatImageView ivStripe;

  @NonNull
  public final Space marginSpaceButton;

  @NonNull
  public final Space marginSpaceCrownIv;

  @NonNull
  public final Space marginSpaceHurray;

  @NonNull
  public final TextView tvEnrolledLabel;

  @NonNull
  public final TextView tvHurrayLabel;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTopUsersLabel;

  @NonNull
  public final TextView tvYourRankLabel;

  @NonNull
  public final View vCardBackground;

  /**
   * Only reachable from bind, which has already checked every argument for null before
   * construction.
   */
  private ActivityPopUpLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSeeTopUsers, @NonNull CircleImageView civStoreIcon,
      @NonNull ConstraintLayout clLeaderboardPopupTvs, @NonNull ConstraintLayout leaderboardRoot,
      @NonNull AppCompatImageView ivCrown, @NonNull AppCompatImageView ivCrownBig,
      @NonNull AppCompatImageView ivStripe, @NonNull Space marginSpaceButton,
      @NonNull Space marginSpaceCrownIv, @NonNull Space marginSpaceHurray,
      @NonNull TextView tvEnrolledLabel, @NonNull TextView tvHurrayLabel, @NonNull TextView tvRank,
      @NonNull TextView tvStoreName, @NonNull TextView tvTopUsersLabel,
      @NonNull TextView tvYourRankLabel, @NonNull View vCardBackground) {
    this.rootView = rootView;
    this.btnSeeTopUsers = btnSeeTopUsers;
    this.civStoreIcon = civStoreIcon;
    this.clLeaderboardPopupTvs = clLeaderboardPopupTvs;
    this.leaderboardRoot = leaderboardRoot;
    this.ivCrown = ivCrown;
    this.ivCrownBig = ivCrownBig;
    this.ivStripe = ivStripe;
    this.marginSpaceButton = marginSpaceButton;
    this.marginSpaceCrownIv = marginSpaceCrownIv;
    this.marginSpaceHurray = marginSpaceHurray;
    this.tvEnrolledLabel = tvEnrolledLabel;
    this.tvHurrayLabel = tvHurrayLabel;
    this.tvRank = tvRank;
    this.tvStoreName = tvStoreName;
    this.tvTopUsersLabel = tvTopUsersLabel;
    this.tvYourRankLabel = tvYourRankLabel;
    this.vCardBackground = vCardBackground;
  }

  /**
   * Returns the layout root given to bind, not a parent it may have been attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout parameters are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityPopUpLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopUpLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches manually afterwards, so the returned
    // view is the inflated layout rather than the parent, which bind needs in order to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_pop_up_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopUpLeaderboardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was
    // missing, which is what the error message reports.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping construction and falling
    // through to the throw below; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.btn_see_top_users;
      Button btnSeeTopUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeTopUsers == null) {
        break missingId;
      }

      id = R.id.civ_store_icon;
      CircleImageView civStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (civStoreIcon == null) {
        break missingId;
      }

      id = R.id.cl_leaderboard_popup_tvs;
      ConstraintLayout clLeaderboardPopupTvs = ViewBindings.findChildViewById(rootView, id);
      if (clLeaderboardPopupTvs == null) {
        break missingId;
      }

      // Needs no null check, but the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout leaderboardRoot = (ConstraintLayout) rootView;

      id = R.id.iv_crown;
      AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_crown_big;
      AppCompatImageView ivCrownBig = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownBig == null) {
        break missingId;
      }

      id = R.id.iv_stripe;
      AppCompatImageView ivStripe = ViewBindings.findChildViewById(rootView, id);
      if (ivStripe == null) {
        break missingId;
      }

      id = R.id.margin_space_button;
      Space marginSpaceButton = ViewBindings.findChildViewById(rootView, id);
      if (marginSpaceButton == null) {
        break missingId;
      }

      id = R.id.margin_space_crown_iv;
      Space marginSpaceCrownIv = ViewBindings.findChildViewById(rootView, id);
      if (marginSpaceCrownIv == null) {
        break missingId;
      }

      id = R.id.margin_space_hurray;
      Space marginSpaceHurray = ViewBindings.findChildViewById(rootView, id);
      if (marginSpaceHurray == null) {
        break missingId;
      }

      id = R.id.tv_enrolled_label;
      TextView tvEnrolledLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolledLabel == null) {
        break missingId;
      }

      id = R.id.tv_hurray_label;
      TextView tvHurrayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHurrayLabel == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_top_users_label;
      TextView tvTopUsersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUsersLabel == null) {
        break missingId;
      }

      id = R.id.tv_your_rank_label;
      TextView tvYourRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRankLabel == null) {
        break missingId;
      }

      id = R.id.v_card_background;
      View vCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (vCardBackground == null) {
        break missingId;
      }

      return new ActivityPopUpLeaderboardBinding((ConstraintLayout) rootView, btnSeeTopUsers,
          civStoreIcon, clLeaderboardPopupTvs, leaderboardRoot, ivCrown, ivCrownBig, ivStripe,
          marginSpaceButton, marginSpaceCrownIv, marginSpaceHurray, tvEnrolledLabel, tvHurrayLabel,
          tvRank, tvStoreName, tvTopUsersLabel, tvYourRankLabel, vCardBackground);
    }
    // Example: if tv_rank is absent, id still holds R.id.tv_rank, so the message ends with that
    // view's full resource name; the views found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
