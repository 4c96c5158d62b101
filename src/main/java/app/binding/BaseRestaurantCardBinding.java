/*
 * Abstract data binding base for a restaurant card: it keeps two image views and three text views
 * handed in by a subclass constructor, plus a StoreUiModel field that this class never assigns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.StoreUiModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseRestaurantCardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView firstImage;
  @NonNull
  public final ShapeableImageView secondImage;
  @NonNull
  public final MaterialTextView firstText;
  @NonNull
  public final MaterialTextView secondText;
  @NonNull
  public final MaterialTextView thirdText;
  /**
   * Protected and unset here, so it stays null until other code stores a model in it.
   */
  protected StoreUiModel state;
  protected BaseRestaurantCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView firstImage, ShapeableImageView secondImage, MaterialTextView firstText,
      MaterialTextView secondText, MaterialTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
