/*
 * View-binding holder for the promo payment rejection popup. bind requires a dismiss button plus
 * header and subtitle labels under a RelativeLayout root. The two inflate overloads create the
 * layout and bind it, optionally adding it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tech.renlerex.shopx.R;

public final class DialogPromoPaymentRejectionPopupBinding implements androidx.viewbinding.ViewBinding {
    public final Button dismissButton;
    public final TextView headerLabel;
    private final RelativeLayout rootView;
    public final TextView subtitleLabel;

    private DialogPromoPaymentRejectionPopupBinding(RelativeLayout relativeLayout, Button button, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.dismissButton = button;
        this.headerLabel = textView;
        this.subtitleLabel = textView2;
    }

    public static DialogPromoPaymentRejectionPopupBinding bind(View view) {
        // id records the view being looked up, so the exception names the first missing one, e.g.
        // tv_header_label when the button is present but the header is not.
        int id = R.id.btn_dismiss;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_dismiss);
        if (button != null) {
            id = R.id.tv_header_label;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_header_label);
            if (textView != null) {
                id = R.id.tv_subtitle_label;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_subtitle_label);
                if (textView2 != null) {
                    return new DialogPromoPaymentRejectionPopupBinding((RelativeLayout) view, button, textView, textView2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes no parent and does not attach, so the root's layout parameters from the XML are not
     * resolved against any parent, and the caller must place getRoot itself.
     */
    public static DialogPromoPaymentRejectionPopupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogPromoPaymentRejectionPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true, viewGroup must not be null, since addView is called on it
        // directly.
        View inflate = layoutInflater.inflate(R.layout.dialog_promo_payment_rejection_popup, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
