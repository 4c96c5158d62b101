/*
 * Abstract data-binding base for a pickup menu product list screen. It offers header icons, a
 * title, a search bar and input, a product RecyclerView, sort and filter texts, and two
 * ConstraintLayout Groups. The groups let whole sets of views, such as the empty state and the
 * results block, be shown or hidden together. A PickupMenuViewModel is the bindable input: it is
 * held in a protected field and set through an abstract setter implemented by a subclass. All view
 * fields are assigned once in the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import menu.pickup.PickupMenuViewModel;

public abstract class ProductListBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's binding code can read it. This class never assigns it.
     */
    protected PickupMenuViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    /**
     * Group is a ConstraintLayout helper: setting its visibility applies to every view it
     * references. Toggling this group and resultGroup switches between the two states.
     */
    public final Group emptyGroup;
    public final AppCompatImageView searchIcon;
    public final TextView titleText;
    public final RecyclerView productRecycler;
    public final LinearLayout searchContainer;
    public final EditText searchInput;
    public final Group resultGroup;
    public final TextView resultCountText;
    public final View divider;
    public final TextView sortText;
    public final TextView filterText;

    /**
     * Stores each argument in the same-named field, after the required superclass call. No
     * argument is checked for null.
     */
    protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout rootLayout,
                                 AppCompatImageView backIcon,
                                 AppCompatImageView closeIcon,
                                 Group emptyGroup,
                                 AppCompatImageView searchIcon,
                                 TextView titleText,
                                 RecyclerView productRecycler,
                                 LinearLayout searchContainer,
                                 EditText searchInput,
                                 Group resultGroup,
                                 TextView resultCountText,
                                 View divider,
                                 TextView sortText,
                                 TextView filterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.emptyGroup = emptyGroup;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.productRecycler = productRecycler;
        this.searchContainer = searchContainer;
        this.searchInput = searchInput;
        this.resultGroup = resultGroup;
        this.resultCountText = resultCountText;
        this.divider = divider;
        this.sortText = sortText;
        this.filterText = filterText;
    }

    /**
     * Abstract, so its effect depends on the subclass. The name differs from the viewModel field,
     * but it is the only bindable input declared here.
     */
    public abstract void setListData(PickupMenuViewModel viewModel);

}
