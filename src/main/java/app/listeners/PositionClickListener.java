/*
 * Forwards a view click to a shared callback together with a fixed position given at construction,
 * so one callback can tell many views apart.
 */
package app.listeners;

import android.view.View;

/**
 * Simple click wrapper for views that need to communicate their position
 */
public final class PositionClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports the stored position, not a freshly computed one, so it matches whatever index
        // was current when this listener was built.
        callback.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View v);
    }
}
