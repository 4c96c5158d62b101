/*
 * Data-binding holder for the branches map layout. It exposes the root container, the Google map
 * view, and the title and subtitle text views. It also exposes an overlay view, looked up by id
 * from the root while fields initialise, which happens after the superclass constructor has run;
 * the lookup gives null if the layout has no such view. Instances come from the inflate methods,
 * which pass the layout resource to the data binding library and cast its result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import tech.renlerex.shopx.R;

public abstract class BranchesMapViewBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final MapView mapView;
    public final TextView subtitleText;
    public final TextView titleText;
    /** Transparent cover over the map that takes the taps meant to open the full map. */
    public final View mapOverlay = getRoot().findViewById(R.id.map_overlay);

    /**
     * Argument order matters: the first TextView becomes titleText and the second becomes
     * subtitleText, so swapping them at a call site swaps the two labels.
     */
    protected BranchesMapViewBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, MapView mapView, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.root = constraintLayout;
        this.mapView = mapView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Uses the app-wide default binding component, so callers need not supply one.
     */
    public static BranchesMapViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BranchesMapViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (BranchesMapViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.branches_map_view, viewGroup, attachToParent, bindingComponent);
    }
}
