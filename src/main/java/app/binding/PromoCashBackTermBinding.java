/*
 * Binds the cashback term row layout. inflate creates the view tree, and bind locates three
 * required children under a ConstraintLayout root: the term icon, the cashback amount text and the
 * term title text. These are exposed as final fields. A missing child makes bind throw a
 * NullPointerException naming that view's resource, so the layout and these ID lookups must change
 * together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class PromoCashBackTermBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView termIcon;

    public final TextView cashbackAmountText;

    public final TextView termTitleText;

    private PromoCashBackTermBinding(ConstraintLayout rootView,
                                     AppCompatImageView termIcon,
                                     TextView cashbackAmountText,
                                     TextView termTitleText) {
        this.rootView = rootView;
        this.termIcon = termIcon;
        this.cashbackAmountText = cashbackAmountText;
        this.termTitleText = termTitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PromoCashBackTermBinding bind(View rootView) {
        int id;
        // id is advanced before each lookup, so on falling out of this block it names the first
        // view not found. For example, if iv_term is absent, the search stops there and
        // tv_cashback_amount is never looked up.
        missingId: {
            id = R.id.iv_term;
            AppCompatImageView termIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_term);
            if (termIcon != null) {
                id = R.id.tv_cashback_amount;
                TextView cashbackAmountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_cashback_amount);
                if (cashbackAmountText != null) {
                    id = R.id.tv_term_title;
                    TextView termTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_term_title);
                    if (termTitleText != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        return new PromoCashBackTermBinding((ConstraintLayout) rootView, termIcon, cashbackAmountText, termTitleText);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(rootView.getResources().getResourceName(id)));
    }

    public static PromoCashBackTermBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout params; the separate
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.container_promo_cash_back_term, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
