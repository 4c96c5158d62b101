/*
 * Wraps an inflated alert layout, holding its ConstraintLayout root and the single required text
 * view that bind finds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class AlertBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView alertText;

    private AlertBinding(ConstraintLayout rootView, TextView alertText) {
        this.rootView = rootView;
        this.alertText = alertText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AlertBinding bind(View rootView) {
        // Searches the root's descendants for R.id.alert; a null result means the layout lacks
        // that view, and the exception names the missing resource.
        TextView alertText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.alert);
        if (alertText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.alert)));
        }

        // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
        return new AlertBinding((ConstraintLayout) rootView, alertText);
    }
}
