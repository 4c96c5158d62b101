/*
 * Abstract data binding base for the main screen, holding final public references to its views. It
 * keeps two nested bindings as well, RootOnlyBinding and SwitchOrderTypeBinding, whose own views
 * are reached through those objects. The constructor stores every argument as given and passes the
 * component, root and field count to ViewDataBinding. Subclasses supply the actual view objects.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.features.entryPoints.view.components.main.EntryErrorView;
import tech.renlerex.shopx.features.entryPoints.view.components.main.LocationStickView;
import tech.renlerex.shopx.features.entryPoints.view.components.sideBtn.SideButton;
import tech.renlerex.shopx.widgets.CustomSwipeRefreshLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final SideButton sideButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final EntryErrorView entryErrorView;
    /**
     * A nested binding, not a view. Its inner views are reached through this object.
     */
    @NonNull
    public final RootOnlyBinding includedLayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    /**
     * Also a nested binding. Its views are reached through contentSection rather than through
     * fields on this class.
     */
    @NonNull
    public final SwitchOrderTypeBinding contentSection;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final LocationStickView locationStickView;

    /**
     * The arguments follow the field order, and each one is assigned to the field of the same
     * name.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appBar, SideButton sideButton, ConstraintLayout rootLayout,
                                  CollapsingToolbarLayout collapsingToolbar, EntryErrorView entryErrorView,
                                  RootOnlyBinding includedLayout, NestedScrollView nestedScrollView,
                                  SwitchOrderTypeBinding contentSection, CoordinatorLayout coordinatorLayout,
                                  RecyclerView recyclerView, ProgressBar progressBar,
                                  CustomSwipeRefreshLayout swipeRefreshLayout, MaterialTextView titleText,
                                  ShimmerFrameLayout shimmerLayout, LocationStickView locationStickView) {
        // The base class must be set up with the root view and the observable field count before
        // any field is used.
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.sideButton = sideButton;
        this.rootLayout = rootLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.entryErrorView = entryErrorView;
        this.includedLayout = includedLayout;
        this.nestedScrollView = nestedScrollView;
        this.contentSection = contentSection;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = titleText;
        this.shimmerLayout = shimmerLayout;
        this.locationStickView = locationStickView;
    }
}
