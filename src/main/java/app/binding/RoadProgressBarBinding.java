/*
 * Declares the five views of the road progress bar layout for data binding: two cards, a start
 * label, an end label and a separator. The class is abstract, and both inflate forms hand the
 * road_progress_bar layout to ViewDataBinding.inflateInternal. The instance returned is the data
 * binding library's binding for that layout, cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import tech.renlerex.shopx.R;

public abstract class RoadProgressBarBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView progressCard;

    @NonNull
    public final CardView progressCardView;

    @NonNull
    public final TextView endText;

    @NonNull
    public final TextView startText;

    @NonNull
    public final View separatorView;

    /**
     * The view parameters follow the field order: progressCard, progressCardView, endText, then
     * startText. Swapping the two text views in a caller would compile, since both are TextView,
     * but would reverse the labels.
     */
    protected RoadProgressBarBinding(
            @Nullable Object bindingComponent,
            @NonNull View rootView,
            int localFieldCount,
            @NonNull MaterialCardView progressCard,
            @NonNull CardView progressCardView,
            @NonNull TextView endText,
            @NonNull TextView startText,
            @NonNull View separatorView
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.progressCard = progressCard;
        this.progressCardView = progressCardView;
        this.endText = endText;
        this.startText = startText;
        this.separatorView = separatorView;
    }

    @NonNull
    public static RoadProgressBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Fills in DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RoadProgressBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // attachToParent is passed directly to the inflater, so with true the layout is added to
        // parent during inflation. A non-null parent is needed in that case.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.road_progress_bar,
                parent,
                attachToParent,
                bindingComponent
        );
    }
}
