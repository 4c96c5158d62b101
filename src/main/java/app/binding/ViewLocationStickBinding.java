/*
 * Declares the views of the location stick layout for data binding and inflates
 * R.layout.view_location_stick, casting the runtime's result to this type. Six views come in
 * through the constructor, while search is looked up by ID on the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public abstract class ViewLocationStickBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final CircleImageView avatar;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * Field initialisers run after the super constructor returns, so getRoot() already gives _root
     * here. findViewById searches the root and its descendants and yields null if no view has
     * R.id.search.
     */
    public final ImageView search = getRoot().findViewById(R.id.search);

    protected ViewLocationStickBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout container, ImageView leftIcon, ImageView rightIcon,
                                       CircleImageView avatar, MaterialTextView titleText,
                                       MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ViewLocationStickBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLocationStickBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the runtime maps view_location_stick to a ViewLocationStickBinding
        // subclass; otherwise it throws ClassCastException.
        return (ViewLocationStickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_location_stick, root, attachToRoot, component);
    }
}
