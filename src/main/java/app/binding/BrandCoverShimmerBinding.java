/*
 * Binds a shimmer placeholder rooted in a ConstraintLayout whose single child, found under the id
 * iv_brand_cover_shimmer, is exposed as brandCoverShimmer.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class BrandCoverShimmerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View brandCoverShimmer;

    private BrandCoverShimmerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View brandCoverShimmer) {
        this.rootView = rootView;
        this.brandCoverShimmer = brandCoverShimmer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandCoverShimmerBinding bind(@NonNull View rootView) {

        // With only one view to find, the check is inline rather than in a labelled block;
        // findChildViewById searches only below the root, so a root carrying this id itself does
        // not count and the exception names the id.
        View brandCoverShimmer = ViewBindings.findChildViewById(rootView, R.id.iv_brand_cover_shimmer);
        if (brandCoverShimmer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_brand_cover_shimmer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new BrandCoverShimmerBinding((ConstraintLayout) rootView,
                brandCoverShimmer);
    }
}
