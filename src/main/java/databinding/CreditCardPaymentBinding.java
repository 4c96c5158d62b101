/*
 * Looks up the card payment form's views once by id and keeps them in final fields, so screens
 * reach them without findViewById. inflate builds the layout and hands its root to bind. bind
 * checks every required view and either returns a complete binding or throws, naming the first id
 * it could not find. Because the root is cast to FrameLayout, the layout's top element must be
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.fortpaymentsdk.views.CardCvvView;
import com.lannotix.fortpaymentsdk.views.CardExpiryView;
import com.lannotix.fortpaymentsdk.views.CardHolderNameView;
import com.lannotix.fortpaymentsdk.views.FortCardNumberView;
import com.lannotix.fortpaymentsdk.views.LannotixPayButton;

import tech.renlerex.shopx.R;

/**
 * Binds the card payment form (credit_card_payment): the card fields, the remember-me row, the pay
 * button and the loading overlay shown while a payment runs.
 */
public final class CreditCardPaymentBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; the other fields are its descendants.
     */
    private final FrameLayout rootView;

    public final CardHolderNameView cardHolderNameView;
    public final CardCvvView etCardCvv;
    public final CardExpiryView etCardExpiry;
    public final FortCardNumberView etCardNumberView;
    public final FrameLayout loadingContainer;
    public final LannotixPayButton payButton;
    public final CheckBox rememberMeCheckBox;
    public final RelativeLayout rememberMeRL;
    public final Toolbar toolbar;
    public final TextView tvAmount;

    private CreditCardPaymentBinding(FrameLayout rootView, CardHolderNameView cardHolderNameView,
                                     CardCvvView etCardCvv, CardExpiryView etCardExpiry,
                                     FortCardNumberView etCardNumberView, FrameLayout loadingContainer,
                                     LannotixPayButton payButton, CheckBox rememberMeCheckBox,
                                     RelativeLayout rememberMeRL, Toolbar toolbar, TextView tvAmount) {
        this.rootView = rootView;
        this.cardHolderNameView = cardHolderNameView;
        this.etCardCvv = etCardCvv;
        this.etCardExpiry = etCardExpiry;
        this.etCardNumberView = etCardNumberView;
        this.loadingContainer = loadingContainer;
        this.payButton = payButton;
        this.rememberMeCheckBox = rememberMeCheckBox;
        this.rememberMeRL = rememberMeRL;
        this.toolbar = toolbar;
        this.tvAmount = tvAmount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so nothing is attached and no parent layout params are generated for the root.
     */
    public static CreditCardPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreditCardPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the root by hand. The
        // parent still supplies layout params, and bind receives the layout's own root rather than
        // the parent. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.credit_card_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in field order, and id always holds the last id tried. When a lookup
     * returns null, the nested ifs fall through with id naming that view. For example, if
     * cardHolderNameView and etCardCvv exist but etCardExpiry does not, id is R.id.etCardExpiry
     * when the exception below is built, and no later view is looked up.
     */
    public static CreditCardPaymentBinding bind(View rootView) {
        int id = R.id.cardHolderNameView;
        CardHolderNameView cardHolderNameView = ViewBindings.findChildViewById(rootView, id);
        if (cardHolderNameView != null) {
            id = R.id.etCardCvv;
            CardCvvView etCardCvv = ViewBindings.findChildViewById(rootView, id);
            if (etCardCvv != null) {
                id = R.id.etCardExpiry;
                CardExpiryView etCardExpiry = ViewBindings.findChildViewById(rootView, id);
                if (etCardExpiry != null) {
                    id = R.id.etCardNumberView;
                    FortCardNumberView etCardNumberView = ViewBindings.findChildViewById(rootView, id);
                    if (etCardNumberView != null) {
                        id = R.id.loadingContainer;
                        FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
                        if (loadingContainer != null) {
                            id = R.id.payButton;
                            LannotixPayButton payButton = ViewBindings.findChildViewById(rootView, id);
                            if (payButton != null) {
                                id = R.id.rememberMeCheckBox;
                                CheckBox rememberMeCheckBox = ViewBindings.findChildViewById(rootView, id);
                                if (rememberMeCheckBox != null) {
                                    id = R.id.rememberMeRL;
                                    RelativeLayout rememberMeRL = ViewBindings.findChildViewById(rootView, id);
                                    if (rememberMeRL != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            id = R.id.tvAmount;
                                            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                                            if (tvAmount != null) {
                                                // The cast assumes the layout's root is a
                                                // FrameLayout, matching getRoot's return type;
                                                // another root type throws ClassCastException here.
                                                return new CreditCardPaymentBinding((FrameLayout) rootView,
                                                        cardHolderNameView, etCardCvv, etCardExpiry, etCardNumberView,
                                                        loadingContainer, payButton, rememberMeCheckBox, rememberMeRL,
                                                        toolbar, tvAmount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id, so the message names
        // the missing view; it throws Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here instead of yielding a binding with null fields, so every
        // public field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
