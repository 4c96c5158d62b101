/*
 * Abstract data binding for a store search result row. It exposes the row's layouts, badge group,
 * banner, logo and avatar images, and name, address and rating texts, along with a field for the
 * store model. The static inflate methods build the store_search_item layout through the data
 * binding library, which returns a concrete subclass. That subclass must implement setStoreModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.explore.StoreUiModel;

import tech.renlerex.shopx.R;

public abstract class StoreSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final Group badgeGroup;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView ratingText;

  /**
   * Protected so that subclasses can store and read the bound store model.
   */
  protected StoreUiModel mStoreModel;

  /**
   * Parameters arrive in a different order from the field declarations, so each one is stored by
   * name.
   */
  protected StoreSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, Group badgeGroup,
      ShapeableImageView logoImage, ShapeableImageView bannerImage, CircleImageView avatarImage,
      MaterialTextView nameText, MaterialTextView addressText, MaterialTextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.avatarImage = avatarImage;
    this.badgeGroup = badgeGroup;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.addressText = addressText;
    this.nameText = nameText;
    this.ratingText = ratingText;
  }

  public abstract void setStoreModel(@Nullable StoreUiModel storeModel);

  public static StoreSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. attachToRoot
    // is passed straight through to the inflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.store_search_item, root, attachToRoot, component);
  }

}
