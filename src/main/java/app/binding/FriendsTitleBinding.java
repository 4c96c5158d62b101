/*
 * Gives typed access to the icon and title of the friends title row through the data binding
 * framework. The three-argument inflate supplies the default binding component and defers to the
 * four-argument form. That form inflates the fixed layout and casts the resulting binding to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

// Binding of the friends list title row
public abstract class FriendsTitleBinding extends ViewDataBinding {
    // Representation of Image View
    @NonNull
    public final AppCompatImageView iconView;

    // Representation of Title View
    @NonNull
    public final MaterialTextView titleView;

    /**
     * The views arrive already located; localFieldCount goes straight to ViewDataBinding, which
     * sizes its observed-field slots from it.
     */
    protected FriendsTitleBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = appCompatImageView;
        this.titleView = materialTextView;
    }

    @NonNull
    public static FriendsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FriendsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding generated for this layout is a subclass of this type.
        return (FriendsTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_friends_on_and_outside_koinz_title, root, attachToRoot, component);
    }

}
