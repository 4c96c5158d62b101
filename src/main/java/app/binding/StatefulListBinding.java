/*
 * Abstract data binding base that holds the views of a list screen. These are two included layout
 * bindings, a RecyclerView, a shimmer layout, a swipe-to-refresh container, a StatefulLayout and a
 * title. Subclasses resolve these views and pass them to the protected constructor. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores the
 * rest unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gturedi.views.StatefulLayout;

public abstract class StatefulListBinding extends ViewDataBinding {
  /**
   * These are bindings of included layouts, typed by their own binding classes rather than as
   * plain views.
   */
  @NonNull
  public final ItemActionBinding includedHeader;

  @NonNull
  public final ClosedGpsBinding includedEmpty;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final TextView titleText;

  protected StatefulListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemActionBinding includedHeader, ClosedGpsBinding includedEmpty,
      RecyclerView listRecycler, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout refreshLayout, StatefulLayout statefulLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.includedEmpty = includedEmpty;
    this.listRecycler = listRecycler;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.statefulLayout = statefulLayout;
    this.titleText = titleText;
  }
}
