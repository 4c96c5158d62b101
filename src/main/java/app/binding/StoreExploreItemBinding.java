/*
 * Abstract data-binding class for an item_store_explore row. It exposes two ConstraintLayouts, a
 * Group, two ShapeableImageViews, a circular profile image and five text views. A generated
 * subclass supplies these through the protected constructor. Callers obtain an instance through
 * inflate, which uses the default binding component and casts the library's result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public abstract class StoreExploreItemBinding extends ViewDataBinding {
    /**
     * A view the layout names root, stored separately from the base class's root argument; the two
     * are separate constructor arguments and need not be the same view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final Group group;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ShapeableImageView storeLogo;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView rating;

    @NonNull
    public final MaterialTextView distance;

    @NonNull
    public final MaterialTextView tag;

    /**
     * Content comes before root in the parameters, although the fields are declared the other way
     * round. Assignment is by name, so callers must follow this parameter order, not the field
     * order.
     */
    protected StoreExploreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout content, ConstraintLayout root, Group group, ShapeableImageView avatar,
            ShapeableImageView storeLogo, CircleImageView profileImage, MaterialTextView title,
            MaterialTextView subtitle, MaterialTextView rating, MaterialTextView distance,
            MaterialTextView tag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.content = content;
        this.group = group;
        this.avatar = avatar;
        this.storeLogo = storeLogo;
        this.profileImage = profileImage;
        this.title = title;
        this.subtitle = subtitle;
        this.rating = rating;
        this.distance = distance;
        this.tag = tag;
    }

    @NonNull
    public static StoreExploreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil, which may be null when none was set.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoreExploreItemBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // If the generated class for item_store_explore does not extend this type, this cast
        // fails.
        return (StoreExploreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_explore, parent, attachToParent, component);
    }
}
