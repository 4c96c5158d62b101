/*
 * Abstract data-binding base for a screen with a pull-to-refresh list, a shimmer placeholder, a
 * title and an included layout. The protected constructor stores each view a subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRefreshBinding extends ViewDataBinding {
  /**
   * Holds the nested binding of an included layout, so its views are reached through that binding
   * rather than as direct view fields here.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  protected ShimmerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedLayoutBinding includedLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
