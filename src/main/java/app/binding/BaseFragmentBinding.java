/*
 * Holds the views of a fragment layout for a binding subclass: buttons, an image, text views, a
 * toolbar, two VeilLayout containers and an ErrorViewBinding for an included part. Subclasses
 * resolve each view from the inflated layout and pass it through the protected constructor. That
 * constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding, then stores the references unchanged, so no field is reassigned afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.androidveil.VeilLayout;

public abstract class BaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Typed as ErrorViewBinding rather than as a View, so the views behind it are reached through
   * this object's own members.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final VeilLayout loadingLayout;

  @NonNull
  public final VeilLayout shimmerLayout;

  /**
   * Arguments are positional: titleText, subtitleText, actionText and footerText share
   * AppCompatTextView, and loadingLayout and shimmerLayout share VeilLayout. A swapped order still
   * compiles but binds the wrong view.
   */
  protected BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton primaryButton, MaterialButton secondaryButton,
      ErrorViewBinding errorView, ShapeableImageView imageView, LinearLayout containerLayout,
      ConstraintLayout mainLayout, MaterialToolbar toolbar, AppCompatTextView titleText,
      AppCompatTextView subtitleText, TextView labelText, TextView valueText,
      MaterialTextView messageText, AppCompatTextView actionText, AppCompatTextView footerText,
      VeilLayout loadingLayout, VeilLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.errorView = errorView;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.loadingLayout = loadingLayout;
    this.shimmerLayout = shimmerLayout;
  }
}
