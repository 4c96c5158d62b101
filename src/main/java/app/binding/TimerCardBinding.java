/*
 * Declares the views a timer card data binding exposes and leaves all binding logic to concrete
 * subclasses.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.design_system.customViews.timer.KoinzRoundedProgressTimer;

/**
 * Abstract, so it cannot be instantiated; a concrete subclass supplies both the views and the
 * binding passes.
 */
public abstract class TimerCardBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ConstraintLayout container;

  public final KoinzRoundedProgressTimer progressTimer;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  public final View overlay;

  /**
   * Subclasses pass the views they located and the count of observed local fields, which goes
   * straight to ViewDataBinding.
   */
  protected TimerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout container, KoinzRoundedProgressTimer progressTimer,
      MaterialTextView primaryText, MaterialTextView secondaryText, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.progressTimer = progressTimer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.overlay = overlay;
  }
}
