/*
 * Holds typed references to the children of a ConstraintLayout that shows a promo teaser, a promo
 * code, a discount percentage and a countdown timer view. The only way to build it is bind, which
 * checks the given root for each required child by id in turn and passes them to the private
 * constructor. There is no inflate here, so the caller must already have an inflated view. Any
 * missing child stops the lookup and raises an error that names that id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.experiments.whatsNext.customView.KoinzWhatsNextTimer;

public final class WhatsNextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout llContentBottom;

    @NonNull
    public final LinearLayout llContentTop;

    @NonNull
    public final KoinzWhatsNextTimer whatsNextTimer;

    @NonNull
    public final MaterialTextView tvPromoDiscountPercentage;

    @NonNull
    public final MaterialTextView tvPromocode;

    @NonNull
    public final MaterialTextView tvTeaser;

    private WhatsNextBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull LinearLayout llContentBottom, @NonNull LinearLayout llContentTop,
                             @NonNull KoinzWhatsNextTimer whatsNextTimer,
                             @NonNull MaterialTextView tvPromoDiscountPercentage,
                             @NonNull MaterialTextView tvPromocode, @NonNull MaterialTextView tvTeaser) {
        this.rootLayout = rootLayout;
        this.llContentBottom = llContentBottom;
        this.llContentTop = llContentTop;
        this.whatsNextTimer = whatsNextTimer;
        this.tvPromoDiscountPercentage = tvPromoDiscountPercentage;
        this.tvPromocode = tvPromocode;
        this.tvTeaser = tvTeaser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WhatsNextBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup one shared exit: a break skips the return and falls
        // through to the error path with id still set to the failing view.
        missingId:
        {
            id = R.id.ll_content_bottom;
            LinearLayout llContentBottom = ViewBindings.findChildViewById(rootView, id);
            if (llContentBottom == null) {
                break missingId;
            }

            id = R.id.ll_content_top;
            LinearLayout llContentTop = ViewBindings.findChildViewById(rootView, id);
            if (llContentTop == null) {
                break missingId;
            }

            // The timer view is stored as whatsNextTimer but is found under R.id.timer.
            id = R.id.timer;
            KoinzWhatsNextTimer whatsNextTimer = ViewBindings.findChildViewById(rootView, id);
            if (whatsNextTimer == null) {
                break missingId;
            }

            id = R.id.tv_promo_discount_percentage;
            MaterialTextView tvPromoDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoDiscountPercentage == null) {
                break missingId;
            }

            id = R.id.tv_promocode;
            MaterialTextView tvPromocode = ViewBindings.findChildViewById(rootView, id);
            if (tvPromocode == null) {
                break missingId;
            }

            id = R.id.tv_teaser;
            MaterialTextView tvTeaser = ViewBindings.findChildViewById(rootView, id);
            if (tvTeaser == null) {
                break missingId;
            }

            // Reached only after all six children were found; rootView must itself be a
            // ConstraintLayout or the cast throws.
            return new WhatsNextBinding((ConstraintLayout) rootView, llContentBottom, llContentTop,
                    whatsNextTimer, tvPromoDiscountPercentage, tvPromocode, tvTeaser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers never receive a half-filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
