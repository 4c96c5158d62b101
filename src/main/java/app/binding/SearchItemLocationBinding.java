/*
 * Declares the views of a location search item for data binding: a title, an icon, and primary and
 * secondary text. The class is abstract, so inflate returns the data binding library's binding for
 * search_item_location, cast to this type. The deprecated overload lets a caller choose the
 * binding component, and the other overload uses the default one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public abstract class SearchItemLocationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final MaterialTextView locationTitle;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * The parameter order is title, then icon, which differs from the order the fields are
     * declared in. Callers must follow the parameter order.
     */
    protected SearchItemLocationBinding(
            @Nullable Object bindingComponent,
            @NonNull View rootView,
            int localFieldCount,
            @NonNull MaterialTextView locationTitle,
            @NonNull ImageView locationIcon,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.locationTitle = locationTitle;
        this.locationIcon = locationIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static SearchItemLocationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchItemLocationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // attachToParent is passed straight through, so with true the inflater adds the layout to
        // parent itself.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.search_item_location,
                parent,
                attachToParent,
                bindingComponent
        );
    }
}
