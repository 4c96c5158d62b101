/*
 * Abstract data-binding base for a home content layout. It holds eighteen views, including a
 * barrier, an action button, four icons, three labels and a FragmentContainerView for a child
 * fragment, plus a delivery-location view model. A subclass supplies the views through the
 * protected constructor and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import pickuplocation.PickupLocationState;

public abstract class HomeContentBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final Button actionButton;

  public final ConstraintLayout contentLayout;

  public final TextView headerText;

  public final ImageView logoImage;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final AppCompatImageView iconFour;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final ConstraintLayout cardLayout;

  public final FragmentContainerView childContainer;

  public final ConstraintLayout footerLayout;

  public final LinearLayout bottomLayout;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  /**
   * Protected so the concrete subclass can read it while binding. It starts null and nothing in
   * this class assigns it, so its value depends on the subclass's setViewModel.
   */
  protected PickupLocationState.DeliveryLocationInfo mViewModel;

  protected HomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button actionButton, ConstraintLayout contentLayout, TextView headerText,
      ImageView logoImage, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, AppCompatImageView iconFour, LinearLayout sectionOne,
      LinearLayout sectionTwo, ConstraintLayout cardLayout, FragmentContainerView childContainer,
      ConstraintLayout footerLayout, LinearLayout bottomLayout, TextView labelOne, TextView labelTwo,
      TextView labelThree) {
    // The views are stored only after ViewDataBinding has been constructed with the component,
    // root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.logoImage = logoImage;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.cardLayout = cardLayout;
    this.childContainer = childContainer;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * Abstract here; the concrete binding decides how a DeliveryLocationInfo is stored and applied
   * to the views.
   */
  public abstract void setViewModel(
      PickupLocationState.DeliveryLocationInfo viewModel);
}
