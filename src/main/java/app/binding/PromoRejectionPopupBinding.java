/*
 * Holds typed references to five child views of the dialog_promo_rejection_popup layout under a
 * RelativeLayout root: a dismiss button, a LinearLayout container, a RecyclerView and two text
 * views. Either inflate overload builds the layout and passes its root to bind. bind finds each
 * view by id and throws NullPointerException naming the first id it cannot find. The private
 * constructor runs only after all five lookups pass, so no field of a returned binding is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;

/**
 * Binding class for dialog_promo_rejection_popup.xml
 */
public final class PromoRejectionPopupBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;
    
    public final Button dismissButton;
    public final LinearLayout itemsContainer;
    public final RecyclerView bundleItemsList;
    public final TextView mainLabelEnglish;
    public final TextView titleText;

    private PromoRejectionPopupBinding(
            RelativeLayout rootView,
            Button dismissButton,
            LinearLayout itemsContainer,
            RecyclerView bundleItemsList,
            TextView mainLabelEnglish,
            TextView titleText) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.itemsContainer = itemsContainer;
        this.bundleItemsList = bundleItemsList;
        this.mainLabelEnglish = mainLabelEnglish;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The order of lookups decides which absent id is reported, and the closing cast to
     * RelativeLayout throws ClassCastException for any other root type.
     */
    public static PromoRejectionPopupBinding bind(View view) {
        int id;
        
        id = R.id.btn_dismiss_promo;
        Button dismissButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (dismissButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        // The layout must declare this id on a LinearLayout or a subclass of it, or the cast
        // throws ClassCastException.
        id = R.id.edit_items_container;
        LinearLayout itemsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (itemsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.rv_bundle_items;
        RecyclerView bundleItemsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (bundleItemsList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.tv_main_label_english;
        TextView mainLabelEnglish = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (mainLabelEnglish == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.tv_title;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new PromoRejectionPopupBinding(
                (RelativeLayout) view,
                dismissButton,
                itemsContainer,
                bundleItemsList,
                mainLabelEnglish,
                titleText
        );
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent. The caller must add the returned root somewhere itself.
     */
    public static PromoRejectionPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false so bind gets the layout's own root.
     * When attachToParent is true, parent must be non-null for addView.
     */
    public static PromoRejectionPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_promo_rejection_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
