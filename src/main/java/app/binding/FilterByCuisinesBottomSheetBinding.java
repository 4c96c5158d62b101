/*
 * Inflates the cuisine-filter bottom sheet and binds its views by id. Both inflate methods inflate
 * without attaching, add the view to the parent afterwards when asked, then hand the root to bind.
 * bind looks up six child views inside a labelled block. The first lookup that returns null breaks
 * out of the block, and the id of that view is turned into a resource name for a
 * NullPointerException. When every view is found, bind returns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;

public final class FilterByCuisinesBottomSheetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clDataContainer;

  @NonNull
  public final RecyclerView rvCuisines;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View view;

  /**
   * The constructor is private, so a binding only comes from bind, which has already checked every
   * view.
   */
  private FilterByCuisinesBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonApply, @NonNull Button buttonReset,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clDataContainer, @NonNull RecyclerView rvCuisines,
      @NonNull TextView tvLabel, @NonNull View view) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonReset = buttonReset;
    this.rootLayout = rootLayout;
    this.clDataContainer = clDataContainer;
    this.rvCuisines = rvCuisines;
    this.tvLabel = tvLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterByCuisinesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach set to false, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterByCuisinesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout params here, and
    // attaching is done with addView below. Because of that, parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_filter_by_cuisines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterByCuisinesBottomSheetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_apply;
      Button buttonApply = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      // The root itself fills rootLayout rather than a child found by id. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cl_data_container;
      ConstraintLayout clDataContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clDataContainer == null) {
        break missingId;
      }

      id = R.id.rv_cuisines;
      RecyclerView rvCuisines = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvCuisines == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootLayout is passed twice: once as the private rootView that getRoot returns, and once as
      // the public rootLayout field.
      return new FilterByCuisinesBottomSheetBinding(rootLayout, buttonApply,
          buttonReset, rootLayout, clDataContainer, rvCuisines, tvLabel, view);
    }
    // id still holds the last id tried, so the message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
