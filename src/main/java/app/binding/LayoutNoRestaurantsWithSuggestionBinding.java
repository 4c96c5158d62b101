/*
 * Abstract data binding for the layout_no_restaurants_with_suggestion layout, exposing a title and
 * a subtitle text view that a subclass supplies through the protected constructor. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal and cast the resulting
 * binding to this type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNoRestaurantsWithSuggestionBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    protected LayoutNoRestaurantsWithSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @androidx.annotation.NonNull
    public static LayoutNoRestaurantsWithSuggestionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Uses the app-wide default DataBindingComponent, which is null when none has been
            // set.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static LayoutNoRestaurantsWithSuggestionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
                @androidx.annotation.Nullable Object bindingComponent) {
        // attachToRoot is passed straight through, so here the inflater itself does the attaching,
        // unlike the ViewBinding classes.
        return (LayoutNoRestaurantsWithSuggestionBinding)ViewDataBinding.inflateInternal(inflater, tech.renlerex.shopx.R.layout.layout_no_restaurants_with_suggestion, root, attachToRoot, bindingComponent);
    }
}
