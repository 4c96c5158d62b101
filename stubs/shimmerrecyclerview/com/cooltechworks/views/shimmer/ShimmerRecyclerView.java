// Stand-in for com.cooltechworks.views.shimmer.ShimmerRecyclerView (shimmerrecyclerview, not
// served): a RecyclerView that can show a loading state instead of its items. Here the loading
// state simply detaches the real adapter until hideShimmerAdapter() puts it back.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    @Nullable
    private Adapter actualAdapter;
    private boolean shimmerShown;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmerShown) {
            super.setAdapter(adapter);
        }
    }

    /** Shows the loading state: the items are hidden until {@link #hideShimmerAdapter()}. */
    public void showShimmerAdapter() {
        shimmerShown = true;
        super.setAdapter(null);
    }

    /** Leaves the loading state and shows the items of the adapter set last. */
    public void hideShimmerAdapter() {
        shimmerShown = false;
        super.setAdapter(actualAdapter);
    }
}
