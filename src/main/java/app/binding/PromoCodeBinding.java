/*
 * Binds the checkout promo-code widget: inflate builds the layout, and bind finds fourteen child
 * views by id and returns an immutable holder around the ConstraintLayout root. The fields cover
 * the code entry field, the apply, add and remove controls, a loading icon, the applied-state card
 * and image, description texts, error texts and two constraint helpers. Binding either yields a
 * holder with all fields set or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.CustomEditText;

public final class PromoCodeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appliedText;

    @NonNull
    public final AppCompatImageView appliedImage;

    @NonNull
    public final TextView applyText;

    /**
     * Typed as plain View, so any widget with the barrierView id satisfies the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View barrierView;

    @NonNull
    public final AppCompatImageView loadingIcon;

    @NonNull
    public final TextView promoDescriptionLabel;

    @NonNull
    public final TextView promoDescription;

    @NonNull
    public final CardView promoDoneCard;

    @NonNull
    public final CustomEditText promoCodeEditText;

    @NonNull
    public final TextView removePromoButton;

    @NonNull
    public final TextView addText;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView errorMessageCta;

    /**
     * A ConstraintLayout Barrier helper rather than a drawn widget, yet it is still required, so a
     * layout without it fails to bind.
     */
    @NonNull
    public final Barrier verticalBarrier;

    private PromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appliedText,
            @NonNull AppCompatImageView appliedImage, @NonNull TextView applyText,
            @NonNull View barrierView, @NonNull AppCompatImageView loadingIcon,
            @NonNull TextView promoDescriptionLabel, @NonNull TextView promoDescription,
            @NonNull CardView promoDoneCard, @NonNull CustomEditText promoCodeEditText,
            @NonNull TextView removePromoButton, @NonNull TextView addText,
            @NonNull TextView errorMessage, @NonNull TextView errorMessageCta,
            @NonNull Barrier verticalBarrier) {
        this.rootView = rootView;
        this.appliedText = appliedText;
        this.appliedImage = appliedImage;
        this.applyText = applyText;
        this.barrierView = barrierView;
        this.loadingIcon = loadingIcon;
        this.promoDescriptionLabel = promoDescriptionLabel;
        this.promoDescription = promoDescription;
        this.promoDoneCard = promoDoneCard;
        this.promoCodeEditText = promoCodeEditText;
        this.removePromoButton = removePromoButton;
        this.addText = addText;
        this.errorMessage = errorMessage;
        this.errorMessageCta = errorMessageCta;
        this.verticalBarrier = verticalBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate variant here; with no overload that omits the parent, callers pass null and
     * false to get a detached view.
     */
    @NonNull
    public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand so that the inflated root, not the parent, reaches
        // bind; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_view_checkout_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoCodeBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first missing view. id is reassigned before
        // each one so that, on break, it names the failing view: for example R.id.iv_loading when
        // the first four views are present but the loading icon is not.
        int id;
        missingId: {
            id = R.id.applied;
            TextView appliedText = ViewBindings.findChildViewById(rootView, id);
            if (appliedText == null) {
                break missingId;
            }

            id = R.id.appliedImage;
            AppCompatImageView appliedImage = ViewBindings.findChildViewById(rootView, id);
            if (appliedImage == null) {
                break missingId;
            }

            id = R.id.applyText;
            TextView applyText = ViewBindings.findChildViewById(rootView, id);
            if (applyText == null) {
                break missingId;
            }

            id = R.id.barrierView;
            View barrierView = ViewBindings.findChildViewById(rootView, id);
            if (barrierView == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            AppCompatImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (loadingIcon == null) {
                break missingId;
            }

            id = R.id.promoCodeDescriptionTextView;
            TextView promoDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (promoDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.promoDescription;
            TextView promoDescription = ViewBindings.findChildViewById(rootView, id);
            if (promoDescription == null) {
                break missingId;
            }

            id = R.id.promocodeDoneCard;
            CardView promoDoneCard = ViewBindings.findChildViewById(rootView, id);
            if (promoDoneCard == null) {
                break missingId;
            }

            // Declared as CustomEditText, so a promocodeEditText of another class fails the
            // implicit cast here with ClassCastException rather than the missing-view error.
            id = R.id.promocodeEditText;
            CustomEditText promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeEditText == null) {
                break missingId;
            }

            id = R.id.removePromocode;
            TextView removePromoButton = ViewBindings.findChildViewById(rootView, id);
            if (removePromoButton == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.tv_error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.tv_error_message_cta;
            TextView errorMessageCta = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageCta == null) {
                break missingId;
            }

            // Checked last, so a layout that lacks both tv_add and verticalBarrier reports only
            // tv_add.
            id = R.id.verticalBarrier;
            Barrier verticalBarrier = ViewBindings.findChildViewById(rootView, id);
            if (verticalBarrier == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments
            // follow the constructor's order, where several neighbouring parameters are TextViews,
            // so a swap would compile yet wire the wrong views.
            return new PromoCodeBinding((ConstraintLayout) rootView, appliedText, appliedImage,
                    applyText, barrierView, loadingIcon, promoDescriptionLabel, promoDescription,
                    promoDoneCard, promoCodeEditText, removePromoButton, addText, errorMessage,
                    errorMessageCta, verticalBarrier);
        }
        // Reached only through a break; the resource name makes the message readable instead of a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
