package adapters;

import android.view.View;

/**
 * Applies a dimension (in pixels) from a binding expression as the view's start padding.
 */
public final class ViewPropertyAdapter {
    private ViewPropertyAdapter() {
    }

    public static void applyDimension(View view, float dimension) {
        int px = Math.round(dimension);
        view.setPaddingRelative(px, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }
}
