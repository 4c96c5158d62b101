/*
 * Abstract data binding holding one RecyclerView; the constructor passes the component, root view
 * and field count to ViewDataBinding and keeps the list.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Representation of Binding for a Recycler View
public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    // Protected Constructor with Parameters
    protected RecyclerBinding(
            Object bindingComponent,
            View view,
            int localFieldIndex,
            RecyclerView recyclerView
    ) {
        super(bindingComponent, view, localFieldIndex);
        this.recyclerView = recyclerView;
    }
}
