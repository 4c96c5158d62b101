/*
 * Holds the views of the filters layout. inflate builds the view tree without attaching it, adds
 * it to the parent only when asked, and passes the root to bind. bind looks up the recycler frame
 * and the section header by id and throws NullPointerException naming the first missing one, so a
 * layout that lacks either view fails here rather than later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.features.entryPoints.view.components.filters.FiltersSectionHeader;
import tech.renlerex.shopx.widgets.customVeilRecycler.VeilRecyclerFrameView;

public final class FiltersBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final VeilRecyclerFrameView filtersRecycler;

    public final FiltersSectionHeader headerView;

    private FiltersBinding(LinearLayout rootView,
                           VeilRecyclerFrameView filtersRecycler,
                           FiltersSectionHeader headerView) {
        this.rootView = rootView;
        this.filtersRecycler = filtersRecycler;
        this.headerView = headerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view; the add happens below, which needs a non-null parent when attachParent is
        // true.
        View root = inflater.inflate(R.layout.filters_layout, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiltersBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so the exception message names the view that was not
        // found.
        id = R.id.filters_recycler;
        VeilRecyclerFrameView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
        if (filtersRecycler != null) {
            id = R.id.header_view;
            FiltersSectionHeader headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                // The cast expects the root of this layout to be a LinearLayout.
                return new FiltersBinding((LinearLayout) rootView, filtersRecycler, headerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
