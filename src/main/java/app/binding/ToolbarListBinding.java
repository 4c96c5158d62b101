/*
 * Abstract data binding for a screen with a toolbar and a list, plus an empty-state sub-layout. It
 * exposes these as final fields that the protected constructor assigns once, and a concrete
 * subclass supplies the mapped views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included empty-state layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MaterialToolbar toolbar;

  protected ToolbarListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout,
      @NonNull EmptyStateBinding emptyState, @NonNull RecyclerView listView,
      @NonNull MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyState = emptyState;
    this.listView = listView;
    this.toolbar = toolbar;
  }
}
