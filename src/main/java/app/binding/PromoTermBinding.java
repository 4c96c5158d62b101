/*
 * Holds the icon and two text views of the discount promo term layout. inflate builds the view
 * without attaching it, adds it to the parent only when asked, and then calls bind. bind looks
 * each view up by id in order and throws NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class PromoTermBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView icon;

    public final TextView cashbackText;

    public final TextView titleText;

    private PromoTermBinding(ConstraintLayout rootView,
                             AppCompatImageView icon, TextView cashbackText,
                             TextView titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.cashbackText = cashbackText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PromoTermBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachParent) {
        // The parent only supplies layout params here; when attachParent is true it must be
        // non-null for the addView call that follows.
        View root = inflater.inflate(R.layout.container_discount_promo_term, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromoTermBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so the exception message names the view that was not
        // found.
        id = R.id.iv_term;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.tv_cashback_amount;
            TextView cashbackText = ViewBindings.findChildViewById(rootView, id);
            if (cashbackText != null) {
                id = R.id.tv_term_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The cast expects the root of this layout to be a ConstraintLayout.
                    return new PromoTermBinding((ConstraintLayout) rootView, icon, cashbackText,
                            titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
