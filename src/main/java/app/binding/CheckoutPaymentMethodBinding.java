/*
 * Finds the 33 child views of the custom_view_checkout_payment_method layout and keeps them as
 * public final fields under a LinearLayout root. inflate builds the layout from a LayoutInflater
 * and hands its root to bind. bind looks each view up by id, throws on the first one that is
 * absent, and only then calls the private constructor. Because no other path creates an instance,
 * every field of a returned binding is non-null and of the type it is declared with. The class
 * sets no text, images or visibility itself; it only gives callers direct references to the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

/**
 * Binding class for custom_view_checkout_payment_method.xml
 */
public final class CheckoutPaymentMethodBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Top view of the inflated layout. bind casts the view it receives to LinearLayout, so a root
     * of any other type fails with a ClassCastException, after all the child lookups have already
     * passed.
     */
    private final LinearLayout rootView;
    
    /**
     * Seven ConstraintLayout containers, each read from an id beginning with cl_. The field names
     * differ from the ids, so searching Java code for an id finds only its lookup in bind, not the
     * field.
     */
    public final ConstraintLayout addCardLayout;
    public final ConstraintLayout cashLayout;
    /**
     * The dimmed fields mirror several non-dimmed ones: card, cash, my card, their icons, numbers,
     * dates and texts. Each dimmed view is a separate object with its own id, not a state of its
     * partner, so the layout must define both.
     */
    public final ConstraintLayout dimmedCardLayout;
    public final ConstraintLayout dimmedCashLayout;
    public final ConstraintLayout dimmedMyCardLayout;
    public final ConstraintLayout myCardLayout;
    public final ConstraintLayout walletLayout;
    /**
     * Ten image views, each read from an id beginning with iv_; walletIcon comes from iv_wallet
     * rather than an id ending in _icon.
     */
    public final AppCompatImageView cardsIcon;
    public final AppCompatImageView cashCheckIcon;
    public final AppCompatImageView cashIcon;
    public final AppCompatImageView dimmedCardsIcon;
    public final AppCompatImageView dimmedCashIcon;
    public final AppCompatImageView dimmedMyCardType;
    public final AppCompatImageView myCardCheckIcon;
    public final AppCompatImageView myCardType;
    public final AppCompatImageView walletIcon;
    public final AppCompatImageView walletCheckIcon;
    /**
     * Sixteen text views, each read from an id beginning with tv_. The pairing of field to id
     * lives only in bind, so changing an id in the layout means changing it there too.
     */
    public final TextView addCardText;
    public final TextView cardExpireDate;
    public final TextView cardNumber;
    public final TextView cashText;
    /**
     * One of three text views whose ids end in _not_supported, with onlineNotSupported and
     * walletNotSupported. Like every field here it is always present, and this class sets neither
     * its text nor its visibility.
     */
    public final TextView cashNotSupported;
    public final TextView changeCard;
    public final TextView dimmedAddCard;
    public final TextView dimmedCardExpireDate;
    public final TextView dimmedCardNumber;
    public final TextView dimmedCash;
    public final TextView dimmedChangeCard;
    public final TextView walletLabel;
    public final TextView mainTitle;
    public final TextView onlineNotSupported;
    public final TextView walletNotSupported;
    public final TextView walletValue;

    /**
     * Private so that bind is the only way to get an instance. It assigns each argument without
     * checks, relying on bind to have rejected nulls.
     */
    private CheckoutPaymentMethodBinding(
            LinearLayout rootView,
            ConstraintLayout addCardLayout,
            ConstraintLayout cashLayout,
            ConstraintLayout dimmedCardLayout,
            ConstraintLayout dimmedCashLayout,
            ConstraintLayout dimmedMyCardLayout,
            ConstraintLayout myCardLayout,
            ConstraintLayout walletLayout,
            AppCompatImageView cardsIcon,
            AppCompatImageView cashCheckIcon,
            AppCompatImageView cashIcon,
            AppCompatImageView dimmedCardsIcon,
            AppCompatImageView dimmedCashIcon,
            AppCompatImageView dimmedMyCardType,
            AppCompatImageView myCardCheckIcon,
            AppCompatImageView myCardType,
            AppCompatImageView walletIcon,
            AppCompatImageView walletCheckIcon,
            TextView addCardText,
            TextView cardExpireDate,
            TextView cardNumber,
            TextView cashText,
            TextView cashNotSupported,
            TextView changeCard,
            TextView dimmedAddCard,
            TextView dimmedCardExpireDate,
            TextView dimmedCardNumber,
            TextView dimmedCash,
            TextView dimmedChangeCard,
            TextView walletLabel,
            TextView mainTitle,
            TextView onlineNotSupported,
            TextView walletNotSupported,
            TextView walletValue) {
        // Plain assignments into final fields, so each field keeps the same view object for the
        // life of the binding.
        this.rootView = rootView;
        this.addCardLayout = addCardLayout;
        this.cashLayout = cashLayout;
        this.dimmedCardLayout = dimmedCardLayout;
        this.dimmedCashLayout = dimmedCashLayout;
        this.dimmedMyCardLayout = dimmedMyCardLayout;
        this.myCardLayout = myCardLayout;
        this.walletLayout = walletLayout;
        this.cardsIcon = cardsIcon;
        this.cashCheckIcon = cashCheckIcon;
        this.cashIcon = cashIcon;
        this.dimmedCardsIcon = dimmedCardsIcon;
        this.dimmedCashIcon = dimmedCashIcon;
        this.dimmedMyCardType = dimmedMyCardType;
        this.myCardCheckIcon = myCardCheckIcon;
        this.myCardType = myCardType;
        this.walletIcon = walletIcon;
        this.walletCheckIcon = walletCheckIcon;
        this.addCardText = addCardText;
        this.cardExpireDate = cardExpireDate;
        this.cardNumber = cardNumber;
        this.cashText = cashText;
        this.cashNotSupported = cashNotSupported;
        this.changeCard = changeCard;
        this.dimmedAddCard = dimmedAddCard;
        this.dimmedCardExpireDate = dimmedCardExpireDate;
        this.dimmedCardNumber = dimmedCardNumber;
        this.dimmedCash = dimmedCash;
        this.dimmedChangeCard = dimmedChangeCard;
        this.walletLabel = walletLabel;
        this.mainTitle = mainTitle;
        this.onlineNotSupported = onlineNotSupported;
        this.walletNotSupported = walletNotSupported;
        this.walletValue = walletValue;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific
     * methods without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required view below rootView in a fixed order and builds the binding only when
     * all 33 are found. The first missing id ends the method with a NullPointerException, so the
     * ids after it are never checked.
     */
    public static CheckoutPaymentMethodBinding bind(View rootView) {
        // Reused for every lookup, so the exception message can name whichever resource id was
        // being searched when the lookup failed.
        int id;
        
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself. A root that carries one of these ids does not satisfy the lookup.
        id = R.id.cl_add_card;
        // The cast trusts the layout. If the view with this id has another type, this line throws
        // ClassCastException instead of the NullPointerException below.
        ConstraintLayout addCardLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // A null result means no descendant has this id, for instance when the view was inflated
        // from a different layout file; either way binding cannot continue.
        if (addCardLayout == null) {
            // getResourceName turns the int id into its full package:type/entry name, so a crash
            // report names the absent view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.cl_cash;
        ConstraintLayout cashLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cashLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // Dimmed views are required exactly like the primary ones; a layout that drops a dimmed
        // copy fails here on first bind.
        id = R.id.cl_dimmed_card;
        ConstraintLayout dimmedCardLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedCardLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.cl_dimmed_cash;
        ConstraintLayout dimmedCashLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedCashLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.cl_dimmed_my_card;
        ConstraintLayout dimmedMyCardLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedMyCardLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.cl_my_card;
        ConstraintLayout myCardLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (myCardLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.cl_wallet;
        ConstraintLayout walletLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (walletLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // Image views follow the same pattern. The order of these blocks decides which missing
        // view is reported when several are absent.
        id = R.id.iv_cards_icon;
        AppCompatImageView cardsIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cardsIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // Check icons are required views as well, even though nothing in this class shows or hides
        // them.
        id = R.id.iv_cash_check_icon;
        AppCompatImageView cashCheckIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cashCheckIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_cash_icon;
        AppCompatImageView cashIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cashIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_dimmed_cards_icon;
        AppCompatImageView dimmedCardsIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedCardsIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_dimmed_cash_icon;
        AppCompatImageView dimmedCashIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedCashIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_dimmed_my_card_type;
        AppCompatImageView dimmedMyCardType = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedMyCardType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_my_card_check_icon;
        AppCompatImageView myCardCheckIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (myCardCheckIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_my_card_type;
        AppCompatImageView myCardType = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (myCardType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_wallet;
        AppCompatImageView walletIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (walletIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_wallet_check_icon;
        AppCompatImageView walletCheckIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (walletCheckIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // Text views from here on. Each must be a TextView or a subclass of it, since the cast is
        // to TextView.
        id = R.id.tv_add_card;
        TextView addCardText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (addCardText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_card_expire_date;
        TextView cardExpireDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cardExpireDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_card_number;
        TextView cardNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cardNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_cash;
        TextView cashText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cashText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_cash_not_supported;
        TextView cashNotSupported = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cashNotSupported == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_change_card;
        TextView changeCard = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (changeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_dimmed_add_card;
        TextView dimmedAddCard = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedAddCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_dimmed_card_expire_date;
        TextView dimmedCardExpireDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedCardExpireDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_dimmed_card_number;
        TextView dimmedCardNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedCardNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_dimmed_cash;
        TextView dimmedCash = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedCash == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_dimmed_change_card;
        TextView dimmedChangeCard = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dimmedChangeCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // Here the field name and the id differ more than elsewhere in this method. The id, not
        // the field name, is what must match the layout file.
        id = R.id.tv_koinz_wallet;
        TextView walletLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (walletLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_main_title;
        TextView mainTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (mainTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_online_not_supported;
        TextView onlineNotSupported = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (onlineNotSupported == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_wallet_not_supported;
        TextView walletNotSupported = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (walletNotSupported == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // Last lookup; once it passes, every local above is known to be non-null and of the type
        // it was cast to.
        id = R.id.tv_wallet_value;
        TextView walletValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (walletValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reached only when every lookup above has succeeded, and the root is cast to LinearLayout
        // here. The arguments must stay in the constructor's order: many share a type, so a swap
        // would still compile but bind the wrong view.
        return new CheckoutPaymentMethodBinding(
                (LinearLayout) rootView,
                addCardLayout,
                cashLayout,
                dimmedCardLayout,
                dimmedCashLayout,
                dimmedMyCardLayout,
                myCardLayout,
                walletLayout,
                cardsIcon,
                cashCheckIcon,
                cashIcon,
                dimmedCardsIcon,
                dimmedCashIcon,
                dimmedMyCardType,
                myCardCheckIcon,
                myCardType,
                walletIcon,
                walletCheckIcon,
                addCardText,
                cardExpireDate,
                cardNumber,
                cashText,
                cashNotSupported,
                changeCard,
                dimmedAddCard,
                dimmedCardExpireDate,
                dimmedCardNumber,
                dimmedCash,
                dimmedChangeCard,
                walletLabel,
                mainTitle,
                onlineNotSupported,
                walletNotSupported,
                walletValue
        );
    }

    /**
     * Inflates with attachToRoot false so the call returns the layout's own root, which bind
     * needs, rather than the parent. The parent is still passed so the root's layout parameters
     * are resolved against it.
     */
    public static CheckoutPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_view_checkout_payment_method, parent, false);
        // Attaching by hand keeps the returned root the layout itself. When attachToParent is
        // true, parent must be non-null, or the addView call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout file that lacks any required id fails here on first inflation, rather than
        // later when a field is first used.
        return bind(root);
    }
}
