/*
 * Holds final references to the views of the activity_maps layout and declares four bindable
 * variables (query, hint, enabled, loading) whose setters are abstract, so a concrete subclass
 * decides how each value reaches the views. Callers get an instance through inflate, which
 * delegates to inflateInternal, which asks the data binding library to inflate the layout and
 * build the binding. The view fields are fixed in the constructor and never reassigned, while the
 * four protected variables are left for the subclass to write.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import tech.renlerex.shopx.R;

public abstract class ActivityMapsBinding extends ViewDataBinding {
    public final Barrier actionBarrier;

    public final Button actionButton;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final FrameLayout mapContainer;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView searchIcon;

    public final AppCompatImageView locateIcon;

    public final LinearLayout topPanel;

    public final LinearLayout bottomPanel;

    public final ConstraintLayout footerLayout;

    public final FragmentContainerView mapFragment;

    public final ConstraintLayout infoLayout;

    public final LinearLayout addressLayout;

    public final TextView addressText;

    public final TextView distanceText;

    public final TextView hintText;

    /**
     * Backing storage for the setter values. Nothing in this class reads or writes them, so their
     * meaning comes from the subclass's setQuery, setHint, setEnabled and setLoading.
     */
    protected String query;

    protected String hint;

    protected boolean enabled;

    protected boolean loading;

    protected ActivityMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier actionBarrier, Button actionButton, ConstraintLayout contentLayout,
            TextView titleText, FrameLayout mapContainer, AppCompatImageView closeIcon,
            AppCompatImageView backIcon, AppCompatImageView searchIcon,
            AppCompatImageView locateIcon, LinearLayout topPanel, LinearLayout bottomPanel,
            ConstraintLayout footerLayout, FragmentContainerView mapFragment,
            ConstraintLayout infoLayout, LinearLayout addressLayout, TextView addressText,
            TextView distanceText, TextView hintText) {
        // The base class is set up first with the component, root and local field count, which
        // sizes its table of observed fields; the view references are assigned only after that.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarrier = actionBarrier;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.mapContainer = mapContainer;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.locateIcon = locateIcon;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.footerLayout = footerLayout;
        this.mapFragment = mapFragment;
        this.infoLayout = infoLayout;
        this.addressLayout = addressLayout;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.hintText = hintText;
    }

    public abstract void setQuery(String query);

    public abstract void setHint(String hint);

    public abstract void setEnabled(boolean enabled);

    public abstract void setLoading(boolean loading);

    @Deprecated
    public static ActivityMapsBinding inflateInternal(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the returned root is detached and the
        // caller must add it to a hierarchy. The cast throws ClassCastException if the library
        // returns a binding of another type for this layout.
        return (ActivityMapsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_maps, null, false, obj);
    }

    /**
     * The only entry point taking just an inflater; it passes DataBindingUtil.getDefaultComponent() as the last argument.
     */
    public static ActivityMapsBinding inflate(LayoutInflater layoutInflater) {
        return inflateInternal(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
