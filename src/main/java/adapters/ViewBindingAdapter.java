/*
 * Static background setters for the generated binding classes; both public methods pass the given
 * drawable straight to View.setBackground under two names.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Background setters used by the generated binding classes.
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
