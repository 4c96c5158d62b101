/*
 * View-binding holder for the delivery time card. bind finds the title and value text views under
 * a ConstraintLayout root and throws if either is absent; inflate builds the view from its layout
 * resource and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class CustomViewDeliveryTimeCardBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final TextView mainTitleText;
    public final TextView valueText;

    private CustomViewDeliveryTimeCardBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.mainTitleText = textView;
        this.valueText = textView2;
    }

    public static CustomViewDeliveryTimeCardBinding bind(View view) {
        // id always holds the view being searched, so the exception names the first one not found;
        // e.g. with tv_main_title present but tv_value absent, the message names tv_value.
        int id = R.id.tv_main_title;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_main_title);
        if (textView != null) {
            id = R.id.tv_value;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_value);
            if (textView2 != null) {
                return new CustomViewDeliveryTimeCardBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CustomViewDeliveryTimeCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and adds the view by hand, so the new layout's root, not the parent,
        // is what gets bound; viewGroup must be non-null only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.custom_view_checkout_delivery_time_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
