/*
 * Abstract data-binding base that holds eight final view references for a shimmer promo layout. A
 * concrete subclass finds the views and passes them, with its observable count, through the
 * constructor; the fields are set once there and cannot change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public abstract class ShimmerPromoBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final FrameLayout frame;
    public final AppCompatImageView icon;
    public final ShimmerRecyclerView shimmerList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView actionText;

    protected ShimmerPromoBinding(Object dataBindingComponent, View root, int localFieldCount,
            ConstraintLayout container, FrameLayout frame, AppCompatImageView icon,
            ShimmerRecyclerView shimmerList, TextView titleText, TextView subtitleText,
            TextView valueText, TextView actionText) {
        // localFieldCount is handed to ViewDataBinding, which sizes the listener slots a subclass
        // may register observables into.
        super(dataBindingComponent, root, localFieldCount);

        this.container = container;
        this.frame = frame;
        this.icon = icon;
        this.shimmerList = shimmerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }
}
