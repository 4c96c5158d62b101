/*
 * Declares the four views of the entry error layout for data binding: an action button, an icon, a
 * message and a title. It is abstract, so the instance that inflate returns is whatever binding
 * the data binding library builds for view_entry_error. Both inflate forms end in
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public abstract class EntryErrorViewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Passes the component, root and localFieldCount to ViewDataBinding. The remaining parameters
     * are views that the caller has already found, stored as they are.
     */
    protected EntryErrorViewBinding(
            @Nullable Object bindingComponent,
            @NonNull View rootView,
            int localFieldCount,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView iconImage,
            @NonNull MaterialTextView messageText,
            @NonNull MaterialTextView titleText
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil. It is null unless one
     * has been set.
     */
    @NonNull
    public static EntryErrorViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form but takes an explicit component. It is marked deprecated, so
     * the overload above is the one to use.
     */
    @NonNull
    @Deprecated
    public static EntryErrorViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // attachToParent goes straight to the inflater, so with true the layout is added to parent
        // during inflation. The result is cast to this abstract type.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.view_entry_error,
                parent,
                attachToParent,
                bindingComponent
        );
    }
}
