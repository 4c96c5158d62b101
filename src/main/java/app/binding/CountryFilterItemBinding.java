/*
 * Binds the country filter row layout for data binding. It holds the row's image view and text
 * view. Its inflate overloads hand the layout to the data binding runtime, which builds the
 * concrete binding subclass and fills these two fields through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class CountryFilterItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView countryIcon;

    @NonNull
    public final TextView countryName;

    protected CountryFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView countryIcon,
      TextView countryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryIcon = countryIcon;
    this.countryName = countryName;
  }

    @NonNull
    public static CountryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component, so callers need not supply one; it delegates to
        // the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static CountryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_country_filter
    , root, attachToRoot, bindingComponent);
  }
}
