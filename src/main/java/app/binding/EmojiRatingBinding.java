/*
 * Gives typed access to the five image views and five text views of the emoji rating layout.
 * inflate builds the layout and passes its root to bind. bind looks up each child by ID and
 * constructs the binding only when all ten are found; otherwise it throws. The binding keeps
 * references to the root ConstraintLayout and to each child view, and holds no other state.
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

import tech.renlerex.shopx.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmojiRatingBinding implements ViewBinding {

  /**
   * Root view returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivEmojiBad;

  @NonNull
  public final AppCompatImageView ivEmojiGreat;

  @NonNull
  public final AppCompatImageView ivEmojiOk;

  @NonNull
  public final AppCompatImageView ivEmojiTerrible;

  @NonNull
  public final AppCompatImageView ivEmojiWow;

  @NonNull
  public final TextView tvBadLabel;

  @NonNull
  public final TextView tvGreatLabel;

  @NonNull
  public final TextView tvOkLabel;

  @NonNull
  public final TextView tvTerribleLabel;

  @NonNull
  public final TextView tvWowLabel;

  private EmojiRatingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivEmojiBad, @NonNull AppCompatImageView ivEmojiGreat,
      @NonNull AppCompatImageView ivEmojiOk, @NonNull AppCompatImageView ivEmojiTerrible,
      @NonNull AppCompatImageView ivEmojiWow, @NonNull TextView tvBadLabel,
      @NonNull TextView tvGreatLabel, @NonNull TextView tvOkLabel,
      @NonNull TextView tvTerribleLabel, @NonNull TextView tvWowLabel) {
    this.rootLayout = rootLayout;
    this.ivEmojiBad = ivEmojiBad;
    this.ivEmojiGreat = ivEmojiGreat;
    this.ivEmojiOk = ivEmojiOk;
    this.ivEmojiTerrible = ivEmojiTerrible;
    this.ivEmojiWow = ivEmojiWow;
    this.tvBadLabel = tvBadLabel;
    this.tvGreatLabel = tvGreatLabel;
    this.tvOkLabel = tvOkLabel;
    this.tvTerribleLabel = tvTerribleLabel;
    this.tvWowLabel = tvWowLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmojiRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the view is then
    // added by hand when asked. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_emoji_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups and throws if the inflated layout lacks any required child.
    return bind(root);
  }

  @NonNull
  public static EmojiRatingBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when the labeled block is left early, id still names
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_emoji_bad;
      AppCompatImageView ivEmojiBad = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiBad == null) {
        break missingId;
      }

      id = R.id.iv_emoji_great;
      AppCompatImageView ivEmojiGreat = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiGreat == null) {
        break missingId;
      }

      id = R.id.iv_emoji_ok;
      AppCompatImageView ivEmojiOk = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiOk == null) {
        break missingId;
      }

      id = R.id.iv_emoji_terrible;
      AppCompatImageView ivEmojiTerrible = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiTerrible == null) {
        break missingId;
      }

      id = R.id.iv_emoji_wow;
      AppCompatImageView ivEmojiWow = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiWow == null) {
        break missingId;
      }

      id = R.id.tv_bad_label;
      TextView tvBadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBadLabel == null) {
        break missingId;
      }

      id = R.id.tv_great_label;
      TextView tvGreatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGreatLabel == null) {
        break missingId;
      }

      id = R.id.tv_ok_label;
      TextView tvOkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOkLabel == null) {
        break missingId;
      }

      id = R.id.tv_terrible_label;
      TextView tvTerribleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTerribleLabel == null) {
        break missingId;
      }

      id = R.id.tv_wow_label;
      TextView tvWowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWowLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new EmojiRatingBinding((ConstraintLayout) rootView, ivEmojiBad, ivEmojiGreat, ivEmojiOk,
          ivEmojiTerrible, ivEmojiWow, tvBadLabel, tvGreatLabel, tvOkLabel, tvTerribleLabel,
          tvWowLabel);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error names the
    // missing view. Lookups run in a fixed order, so only the first absent view is reported even
    // if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
