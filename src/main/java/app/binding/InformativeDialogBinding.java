/*
 * Abstract data-binding base for an informative dialog with two images, a Lottie animation, a
 * button container and three text views. Its static inflate methods create the concrete binding
 * for the informative_dialog layout through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

public abstract class InformativeDialogBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ShapeableImageView topImage;

  public final ShapeableImageView bottomImage;

  public final LottieAnimationView animationView;

  public final LinearLayout buttonContainer;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView footerText;

  /**
   * All eight views are stored after the superclass receives the component, root and local field
   * count.
   */
  protected InformativeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView topImage, ShapeableImageView bottomImage,
      LottieAnimationView animationView, LinearLayout buttonContainer, TextView titleText,
      TextView bodyText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.animationView = animationView;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  public static InformativeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers do not have to use the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformativeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The generic result of inflateInternal is taken as InformativeDialogBinding through the
    // return type. The root and attachToRoot are passed on unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.informative_dialog, root, attachToRoot, component);
  }
}
