/*
 * Binds a skeleton placeholder screen made of six identical placeholder blocks under a
 * ConstraintLayout root. Each block is held as its own StorePlaceholderBinding2, not as a raw
 * view. The class has only bind, so callers must inflate the layout themselves and pass in its
 * root. bind resolves the blocks one to six in order and wraps each as soon as it is found. The
 * first missing id stops the process with a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class SkeletonLayoutsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for an included block instead of a View, so callers reach the block's
   * children through it.
   */
  @NonNull
  public final StorePlaceholderBinding2 skeletonLayout1;

  @NonNull
  public final StorePlaceholderBinding2 skeletonLayout2;

  @NonNull
  public final StorePlaceholderBinding2 skeletonLayout3;

  @NonNull
  public final StorePlaceholderBinding2 skeletonLayout4;

  @NonNull
  public final StorePlaceholderBinding2 skeletonLayout5;

  @NonNull
  public final StorePlaceholderBinding2 skeletonLayout6;

  /**
   * Only bind calls this constructor, after all six nested bindings were created.
   */
  private SkeletonLayoutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StorePlaceholderBinding2 skeletonLayout1,
      @NonNull StorePlaceholderBinding2 skeletonLayout2,
      @NonNull StorePlaceholderBinding2 skeletonLayout3,
      @NonNull StorePlaceholderBinding2 skeletonLayout4,
      @NonNull StorePlaceholderBinding2 skeletonLayout5,
      @NonNull StorePlaceholderBinding2 skeletonLayout6) {
    this.rootView = rootView;
    this.skeletonLayout1 = skeletonLayout1;
    this.skeletonLayout2 = skeletonLayout2;
    this.skeletonLayout3 = skeletonLayout3;
    this.skeletonLayout4 = skeletonLayout4;
    this.skeletonLayout5 = skeletonLayout5;
    this.skeletonLayout6 = skeletonLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here, so the root must come from an inflation done elsewhere and
   * contain all six skeleton ids.
   */
  @NonNull
  public static SkeletonLayoutsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that returned null.
      id = R.id.skeleton_layout1;
      View skeletonLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout1 == null) {
        break missingId;
      }
      // The block is bound right after it is found, before the next lookup. An exception thrown
      // inside StorePlaceholderBinding2.bind therefore propagates as is, not as a missing-id
      // error.
      StorePlaceholderBinding2 bindingSkeletonLayout1 = StorePlaceholderBinding2.bind(skeletonLayout1);

      id = R.id.skeleton_layout2;
      View skeletonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout2 == null) {
        break missingId;
      }
      StorePlaceholderBinding2 bindingSkeletonLayout2 = StorePlaceholderBinding2.bind(skeletonLayout2);

      id = R.id.skeleton_layout3;
      View skeletonLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout3 == null) {
        break missingId;
      }
      StorePlaceholderBinding2 bindingSkeletonLayout3 = StorePlaceholderBinding2.bind(skeletonLayout3);

      id = R.id.skeleton_layout4;
      View skeletonLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout4 == null) {
        break missingId;
      }
      StorePlaceholderBinding2 bindingSkeletonLayout4 = StorePlaceholderBinding2.bind(skeletonLayout4);

      // For example, if skeleton_layout5 is missing, blocks one to four have already been bound,
      // but those bindings are dropped when the break jumps to the throw.
      id = R.id.skeleton_layout5;
      View skeletonLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout5 == null) {
        break missingId;
      }
      StorePlaceholderBinding2 bindingSkeletonLayout5 = StorePlaceholderBinding2.bind(skeletonLayout5);

      id = R.id.skeleton_layout6;
      View skeletonLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout6 == null) {
        break missingId;
      }
      StorePlaceholderBinding2 bindingSkeletonLayout6 = StorePlaceholderBinding2.bind(skeletonLayout6);

      // The root cast comes after all six bindings, so a root of the wrong type fails with
      // ClassCastException only once every block was found.
      return new SkeletonLayoutsBinding((ConstraintLayout) rootView, bindingSkeletonLayout1,
          bindingSkeletonLayout2, bindingSkeletonLayout3, bindingSkeletonLayout4,
          bindingSkeletonLayout5, bindingSkeletonLayout6);
    }
    // Converts the stored numeric id into its resource name so the exception message identifies
    // the block that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
