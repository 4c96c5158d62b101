/*
 * Abstract data binding base for the order type switch layout. It holds two order type items with
 * their images and titles, an icon, a container and a search image. Concrete bindings come from
 * the inflate methods through ViewDataBinding, which supplies the views to the protected
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.features.entryPoints.view.components.main.OrderTypeItemView;

public abstract class OrderTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final OrderTypeItemView firstOrderType;

  @NonNull
  public final OrderTypeItemView secondOrderType;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final MaterialTextView firstTitle;

  @NonNull
  public final MaterialTextView secondTitle;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Unlike the other fields, this one is found by id during construction. Field initializers run
   * after the super constructor, so getRoot already returns _root, and they run before the
   * constructor body assigns the other fields.
   */
  @NonNull
  public final ShapeableImageView search = getRoot().findViewById(R.id.search);

  /**
   * The parameter order differs from the field order, with iconView first, so subclasses must pass
   * their views in exactly this order.
   */
  protected OrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, ConstraintLayout container,
      ShapeableImageView firstImage, OrderTypeItemView firstOrderType,
      OrderTypeItemView secondOrderType, ShapeableImageView secondImage,
      MaterialTextView firstTitle, MaterialTextView secondTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.firstImage = firstImage;
    this.firstOrderType = firstOrderType;
    this.secondOrderType = secondOrderType;
    this.secondImage = secondImage;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
  }

  @NonNull
  public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding registered for this layout id and casts it to
    // this type.
    return ViewDataBinding.<OrderTypeBinding>inflateInternal(inflater, R.layout.view_switch_order_type, root, attachToRoot, component);
  }
}
