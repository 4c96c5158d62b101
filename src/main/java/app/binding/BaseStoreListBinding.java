/*
 * Abstract data binding base for a store list layout, exposing a divider, three image views, two
 * text views and a RecyclerView. A subclass supplies every view through the protected constructor,
 * and each one is kept in a final field, so the set of views cannot change after construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding base class holding the views of a store list layout.
 */

public abstract class BaseStoreListBinding extends ViewDataBinding {
  @NonNull public final View dividerView;
  @NonNull public final AppCompatImageView firstImage;
  @NonNull public final AppCompatImageView secondImage;
  @NonNull public final AppCompatImageView thirdImage;
  @NonNull public final MaterialTextView firstText;
  @NonNull public final MaterialTextView secondText;
  @NonNull public final RecyclerView recyclerView;

  protected BaseStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, AppCompatImageView firstImage, AppCompatImageView secondImage,
      AppCompatImageView thirdImage, MaterialTextView firstText, MaterialTextView secondText,
      RecyclerView recyclerView) {
    // _localFieldCount is passed through unchanged to the base binding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.recyclerView = recyclerView;
  }
}
