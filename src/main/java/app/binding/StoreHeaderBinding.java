/*
 * Holds the views of a store header: two shapeable images, a circular avatar, five text views and
 * a ConstraintLayout Group. It also carries a bindable StoreUiModel field for the header's data.
 * It only stores what its protected constructor is given. It declares no inflate method, and being
 * abstract it is created only through a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.model.StoreUiModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StoreHeaderBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing it
   * shows or hides those views together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView ratingText;

  @NonNull
  public final MaterialTextView countText;

  @Bindable
  protected StoreUiModel mViewModel;

  protected StoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, ShapeableImageView thumbnail, ShapeableImageView logo,
      CircleImageView avatar, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView priceText, MaterialTextView ratingText, MaterialTextView countText) {
    // The root and local field count go unchanged to ViewDataBinding before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.thumbnail = thumbnail;
    this.logo = logo;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.countText = countText;
  }
}
