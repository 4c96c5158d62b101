/*
 * Abstract binding for a layout with an image, a recycler view, a divider and a toolbar. A
 * subclass hands the four views to the constructor in field order, and each is stored in a final
 * field that callers read directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding{
    @NonNull public final ShapeableImageView image;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View divider;
    @NonNull public final MaterialToolbar toolbar;

    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ShapeableImageView image, RecyclerView recyclerView, View divider,
                                     MaterialToolbar toolbar) {
        // The base constructor receives the component, the root and the count of observed fields
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.toolbar = toolbar;
    }
}
