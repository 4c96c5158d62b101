/*
 * Declares an abstract binding holding twelve public final view references, including a
 * RoadHorizontalProgressBar, all set once by the constructor. It declares no data variables and no
 * inflate methods, so instances exist only as concrete subclasses that pass their views in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.ui.customView.RoadHorizontalProgressBar;

public abstract class RoadProgressLayoutBinding extends ViewDataBinding {
  public final Button actionButton;

  public final CircleImageView civPhoto;

  public final LinearLayout contentContainer;

  public final AppCompatImageView ivUserCoin;

  public final TextView primaryText;

  public final AppCompatImageView ivAmbassadorCoin;

  public final AppCompatImageView ivSecondaryIcon;

  public final RoadHorizontalProgressBar roadHorizontalProgressBar;

  public final TextView secondaryText;

  public final TextView underText;

  public final Button nextButton;

  /**
   * Typed as plain View, so any kind of view is accepted in this slot and callers get only View
   * methods.
   */
  public final View dividerView;

  /**
   * The parameters are positional and several share a type: three image views, three text views
   * and two buttons. A subclass that swaps two of them still compiles but binds the wrong view.
   */
  protected RoadProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CircleImageView civPhoto, LinearLayout contentContainer,
      AppCompatImageView ivUserCoin, TextView primaryText, AppCompatImageView ivAmbassadorCoin,
      AppCompatImageView ivSecondaryIcon,
      RoadHorizontalProgressBar roadHorizontalProgressBar, TextView secondaryText, TextView underText,
      Button nextButton, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.civPhoto = civPhoto;
    this.contentContainer = contentContainer;
    this.ivUserCoin = ivUserCoin;
    this.primaryText = primaryText;
    this.ivAmbassadorCoin = ivAmbassadorCoin;
    this.ivSecondaryIcon = ivSecondaryIcon;
    this.roadHorizontalProgressBar = roadHorizontalProgressBar;
    this.secondaryText = secondaryText;
    this.underText = underText;
    this.nextButton = nextButton;
    this.dividerView = dividerView;
  }
}
