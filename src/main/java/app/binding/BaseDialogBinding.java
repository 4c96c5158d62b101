/*
 * Holds typed references to the views of a dialog layout and does nothing beyond storing them. A
 * concrete subclass looks each view up in the inflated layout and passes them all to the protected
 * constructor, which hands the binding component, root and observed-field count to ViewDataBinding
 * before filling the final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BaseDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  /**
   * Parameters are matched by position, and several share the TextView type, so a subclass that
   * swaps two of them still compiles but wires the wrong view to each field.
   */
  protected BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, MaterialCardView contentCard,
      TextView titleText, MaterialButton actionButton, TextView subtitleText, TextView messageText,
      TextView footerText, MaterialToolbar toolbar, TextView headerText, CardView cardContainer,
      TextView detailText, TextView statusText) {
    // Must run first: ViewDataBinding takes _localFieldCount as the number of observable fields
    // the subclass tracks, and the assignments below only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.contentCard = contentCard;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.cardContainer = cardContainer;
    this.detailText = detailText;
    this.statusText = statusText;
  }
}
