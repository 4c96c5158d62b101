/*
 * Abstract data-binding holder for the list screen layout: it keeps final references to the
 * screen's layout containers, search field, shimmer placeholder, category list, filter images and
 * labels, plus a bindable ExploreViewModel. The data-binding runtime supplies a concrete subclass
 * that fills these fields through the protected constructor and implements setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gturedi.views.StatefulLayout;

import app.explore2.ExploreViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout retryLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * imageOne to imageFour and labelOne to labelSix are independent views; nothing in this class
   * pairs an image with a label.
   */
  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final ShapeableImageView imageFour;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final View divider;

  /**
   * StatefulLayout from the gturedi views library; this class only holds the reference.
   */
  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final TextInputLayout searchInputLayout;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once, so
   * the filter views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group filterGroup;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelFive;

  @NonNull
  public final MaterialTextView labelSix;

  @NonNull
  public final View separator;

  /**
   * Model set through setViewModel; protected so the concrete subclass can store and read it.
   */
  @Bindable
  protected ExploreViewModel mViewModel;


  /**
   * _localFieldCount is passed to ViewDataBinding and sets how many observable fields the binding
   * can track; every view argument is stored unchanged in its final field.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout emptyLayout,
      ConstraintLayout errorLayout, ConstraintLayout loadingLayout,
      ConstraintLayout retryLayout, ConstraintLayout filterLayout,
      TextInputEditText searchInput, ShapeableImageView imageOne,
      ShapeableImageView imageTwo, ShapeableImageView imageThree,
      ShapeableImageView imageFour, ShimmerFrameLayout shimmerLayout,
      RecyclerView categoryRecyclerView, View divider, StatefulLayout statefulLayout,
      TextInputLayout searchInputLayout, Group filterGroup, MaterialTextView labelOne,
      MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour,
      MaterialTextView labelFive, MaterialTextView labelSix, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.retryLayout = retryLayout;
    this.filterLayout = filterLayout;
    this.searchInput = searchInput;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.shimmerLayout = shimmerLayout;
    this.categoryRecyclerView = categoryRecyclerView;
    this.divider = divider;
    this.statefulLayout = statefulLayout;
    this.searchInputLayout = searchInputLayout;
    this.filterGroup = filterGroup;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.separator = separator;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows a null view model.
   */
  public abstract void setViewModel(@Nullable ExploreViewModel viewModel);

}
