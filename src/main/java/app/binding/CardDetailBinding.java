/*
 * Abstract data-binding base that keeps typed references to the views of a card detail layout,
 * plus a ViewModelState variable. A concrete subclass finds the views and passes them to the
 * protected constructor. That constructor hands the binding component, root and local field count
 * to ViewDataBinding, then stores each view in a public final field. Callers then reach views
 * through these fields instead of looking them up by id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.uimodel.ViewModelState;

import tech.renlerex.shopx.design_system.customViews.timer.KoinzRoundedProgressTimer;

/**
 * Being abstract, it leaves ViewDataBinding's binding work, such as executeBindings, to a
 * subclass.
 */
public abstract class CardDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final KoinzRoundedProgressTimer progressTimer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView captionText;

  /**
   * Not final and not set here, so it stays null until a subclass assigns it.
   */
  protected ViewModelState viewModel;

  /**
   * The views arrive in the same order as the fields and are stored unchanged. Nothing here checks
   * them against null, so the subclass must pass views it has already found.
   */
  protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout headerLayout, AppCompatImageView closeIcon,
      ConstraintLayout contentLayout, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      CircleImageView avatarImage, AppCompatImageView badgeIcon,
      KoinzRoundedProgressTimer progressTimer, LottieAnimationView animationView,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView priceText,
      MaterialTextView detailText, MaterialTextView statusText, MaterialTextView noteText,
      MaterialTextView captionText) {
    // Java requires the super call first; _localFieldCount tells ViewDataBinding how many
    // observable fields it must track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.avatarImage = avatarImage;
    this.badgeIcon = badgeIcon;
    this.progressTimer = progressTimer;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.captionText = captionText;
  }
}
