/*
 * Holds the views of a bar with a cuisine section and a search section, each with an icon and a
 * label, plus a divider and a small indicator view. There is no inflate method, so the only entry
 * point is bind on a view tree that already exists. bind checks the eight children in order and
 * builds the binding only when all are found; otherwise it throws with the id of the first missing
 * one.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class CuisineSearchBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The outer view passed to bind. It must be a ConstraintLayout, or the cast in bind fails.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clCuisine;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final AppCompatImageView ivCuisine;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final TextView tvCuisine;

    @NonNull
    public final TextView tvSearch;

    /**
     * This field and the next are typed as plain View, so only generic View operations such as
     * visibility changes are available without a cast.
     */
    @NonNull
    public final View viewDividerLine;

    @NonNull
    public final View viewFilterEnableDot;

    /**
     * Stores the views bind has already verified. The parameter order must match the constructor
     * call in bind.
     */
    private CuisineSearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCuisine,
            @NonNull ConstraintLayout clSearch,
            @NonNull AppCompatImageView ivCuisine,
            @NonNull AppCompatImageView ivSearch,
            @NonNull TextView tvCuisine,
            @NonNull TextView tvSearch,
            @NonNull View viewDividerLine,
            @NonNull View viewFilterEnableDot
    ) {
        this.rootLayout = rootView;
        this.clCuisine = clCuisine;
        this.clSearch = clSearch;
        this.ivCuisine = ivCuisine;
        this.ivSearch = ivSearch;
        this.tvCuisine = tvCuisine;
        this.tvSearch = tvSearch;
        this.viewDividerLine = viewDividerLine;
        this.viewFilterEnableDot = viewFilterEnableDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The caller must already hold the inflated tree, for example one pulled in by another layout.
     * This method never inflates anything.
     */
    @NonNull
    public static CuisineSearchBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup fails, id still names that view for
        // the exception below.
        int id = R.id.cl_cuisine;
        ConstraintLayout clCuisine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (clCuisine != null) {
            id = R.id.cl_search;
            ConstraintLayout clSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clSearch != null) {
                id = R.id.iv_cuisine;
                AppCompatImageView ivCuisine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (ivCuisine != null) {
                    id = R.id.iv_search;
                    AppCompatImageView ivSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (ivSearch != null) {
                        id = R.id.tv_cuisine;
                        TextView tvCuisine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tvCuisine != null) {
                            id = R.id.tv_search;
                            TextView tvSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (tvSearch != null) {
                                id = R.id.view_divider_line;
                                View viewDividerLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (viewDividerLine != null) {
                                    id = R.id.view_filter_enable_dot;
                                    View viewFilterEnableDot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (viewFilterEnableDot != null) {
                                        // Built only after all eight lookups succeed. The root is
                                        // cast at this point.
                                        return new CuisineSearchBinding(
                                                (ConstraintLayout) rootView,
                                                clCuisine,
                                                clSearch,
                                                ivCuisine,
                                                ivSearch,
                                                tvCuisine,
                                                tvSearch,
                                                viewDividerLine,
                                                viewFilterEnableDot
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. The message holds the resource name of the
        // first id that was missing.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
