package adapters;

import android.view.View;

/**
 * Visibility setter used by the generated binding classes: hidden views are GONE.
 */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
