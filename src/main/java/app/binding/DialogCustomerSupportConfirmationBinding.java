/*
 * View-binding holder for the customer-support confirmation bottom sheet. bind collects an alert
 * icon, a cancel button, a contact-support button and a title under a RelativeLayout root, and
 * inflate creates that layout and binds it. None of the four views is optional: a missing one
 * aborts binding with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import tech.renlerex.shopx.R;

public final class DialogCustomerSupportConfirmationBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView alertIcon;
    public final Button cancelButton;
    public final Button contactSupportButton;
    private final RelativeLayout rootView;
    public final TextView titleText;

    private DialogCustomerSupportConfirmationBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, Button button, Button button2, TextView textView) {
        this.rootView = relativeLayout;
        this.alertIcon = appCompatImageView;
        this.cancelButton = button;
        this.contactSupportButton = button2;
        this.titleText = textView;
    }

    public static DialogCustomerSupportConfirmationBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first miss, with id naming the view just
        // searched. E.g. if alert_iv and btn_cancel exist but btn_contact_customer_support does
        // not, the message names btn_contact_customer_support and tv_title is never looked up.
        int id = R.id.alert_iv;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.alert_iv);
        if (appCompatImageView != null) {
            id = R.id.btn_cancel;
            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (button != null) {
                id = R.id.btn_contact_customer_support;
                Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_contact_customer_support);
                if (button2 != null) {
                    id = R.id.tv_title;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView != null) {
                        // The root is cast to RelativeLayout, so a layout with another root type
                        // fails here with ClassCastException even when all four children exist.
                        return new DialogCustomerSupportConfirmationBinding((RelativeLayout) view, appCompatImageView, button, button2, textView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogCustomerSupportConfirmationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the returned binding wraps
        // the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_bottom_sheet_customer_support_confirmation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
