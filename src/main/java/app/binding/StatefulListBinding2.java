/*
 * Abstract data-binding base for a screen that combines a FragmentContainerView, a StatefulLayout,
 * header, sub-header and empty texts, and a nested binding for an included layout. It only stores
 * these references, set once by a subclass through the protected constructor, and declares no
 * variables or setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textview.MaterialTextView;
import com.gturedi.views.StatefulLayout;

public abstract class StatefulListBinding2 extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;
    public final StatefulLayout statefulLayout;
    public final MaterialTextView headerText;
    public final MaterialTextView subHeaderText;
    public final MaterialTextView emptyText;
    /**
     * A binding object for an included layout rather than a plain view, so its children are
     * reached through its own fields.
     */
    public final PointsSummaryBinding emptyStateBinding;

    /**
     * Fields are assigned in parameter order after the superclass call. Nulls pass through
     * unchecked.
     */
    protected StatefulListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   FragmentContainerView fragmentContainer,
                                   StatefulLayout statefulLayout,
                                   MaterialTextView headerText,
                                   MaterialTextView subHeaderText,
                                   MaterialTextView emptyText,
                                   PointsSummaryBinding emptyStateBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.statefulLayout = statefulLayout;
        this.headerText = headerText;
        this.subHeaderText = subHeaderText;
        this.emptyText = emptyText;
        this.emptyStateBinding = emptyStateBinding;
    }

}
