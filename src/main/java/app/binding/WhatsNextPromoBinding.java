/*
 * Abstract data-binding base for a promo layout. It holds a title, two constraint layouts, a
 * constraint Group, two images, a KoinzRoundedProgressTimer, a progress bar, seven text views and
 * a divider. A subclass passes the mapped views to the protected constructor, which stores them
 * after ViewDataBinding receives the component, root and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.design_system.customViews.timer.KoinzRoundedProgressTimer;

public abstract class WhatsNextPromoBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public final ConstraintLayout timerLayout;

  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so changing
   * timerGroup affects all the views the layout lists for it, not a single view.
   */
  public final Group timerGroup;

  public final ShapeableImageView imageOne;

  public final ShapeableImageView imageTwo;

  public final KoinzRoundedProgressTimer roundTimer;

  public final ProgressBar progressBar;

  public final MaterialTextView textOne;

  public final MaterialTextView textTwo;

  public final MaterialTextView textThree;

  public final MaterialTextView textFour;

  public final MaterialTextView textFive;

  public final MaterialTextView textSix;

  public final MaterialTextView textSeven;

  public final View dividerView;

  /**
   * The sixteen views arrive in the same order as the fields are declared, and each is assigned to
   * the field of the same name.
   */
  protected WhatsNextPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, ConstraintLayout timerLayout, ConstraintLayout contentLayout,
      Group timerGroup, ShapeableImageView imageOne, ShapeableImageView imageTwo,
      KoinzRoundedProgressTimer roundTimer, ProgressBar progressBar, MaterialTextView textOne,
      MaterialTextView textTwo, MaterialTextView textThree, MaterialTextView textFour,
      MaterialTextView textFive, MaterialTextView textSix, MaterialTextView textSeven,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.timerLayout = timerLayout;
    this.contentLayout = contentLayout;
    this.timerGroup = timerGroup;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.roundTimer = roundTimer;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.dividerView = dividerView;
  }
}
