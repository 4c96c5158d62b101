/*
 * Holds direct references to the views of list_item_wallet_transaction_with_date_header, a
 * LinearLayout row that shows a merchant image, name, amount, type and dates. inflate builds the
 * row from the layout resource and passes it to bind. bind looks up each required child by id and
 * fails fast if one is absent, and the private constructor only stores what bind found. Callers
 * then read the public fields instead of calling findViewById, and getRoot returns the row itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class WalletTransactionWithDateHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CircleImageView ivMerchantImage;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvExpirationDate;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvTransactionDate;

    @NonNull
    public final TextView tvType;

    private WalletTransactionWithDateHeaderBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull Barrier barrier, @NonNull CircleImageView ivMerchantImage,
                                            @NonNull TextView tvAmount, @NonNull TextView tvExpirationDate,
                                            @NonNull TextView tvMerchantName, @NonNull TextView tvTransactionDate,
                                            @NonNull TextView tvType) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.ivMerchantImage = ivMerchantImage;
        this.tvAmount = tvAmount;
        this.tvExpirationDate = tvExpirationDate;
        this.tvMerchantName = tvMerchantName;
        this.tvTransactionDate = tvTransactionDate;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WalletTransactionWithDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, then adds
        // the view itself when asked; bind runs on the inflated root in both cases.
        View root = inflater.inflate(R.layout.list_item_wallet_transaction_with_date_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletTransactionWithDateHeaderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break out of the labeled block it names the
        // view that was missing.
        int id;
        missingId:
        {
            // The barrier field is found under R.id.barrierValue, not under an id that matches the
            // field name.
            id = R.id.barrierValue;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.iv_merchant_image;
            CircleImageView ivMerchantImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMerchantImage == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_expiration_date;
            TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationDate == null) {
                break missingId;
            }

            id = R.id.tv_merchant_name;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tv_transaction_date;
            TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionDate == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root is cast to LinearLayout, so a
            // root of another type throws ClassCastException here.
            return new WalletTransactionWithDateHeaderBinding((LinearLayout) rootView, barrier, ivMerchantImage,
                    tvAmount, tvExpirationDate, tvMerchantName, tvTransactionDate, tvType);
        }
        // For example, if tv_amount is absent, id still holds R.id.tv_amount, and getResourceName
        // turns it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
