/*
 * Holds the views of one wallet transaction list row: a merchant image, a merchant name, a type,
 * an amount, an expiration date, and a constraint barrier. inflate creates the row, attaches it to
 * a parent if asked, and binds it. bind performs six lookups inside a labeled block. The first
 * null breaks out with id still set to the missing view, and the code after the block throws with
 * that view's resource name. If all six are found, the binding is returned from inside the block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class WalletTransactionItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Unlike the other fields, this one is named rootView, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A constraint Barrier is a layout helper that draws nothing itself. Holding it lets callers
     * change which views it follows.
     */
    @NonNull
    public final Barrier barrierValue;

    @NonNull
    public final CircleImageView ivMerchantImage;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvExpirationDate;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvType;

    private WalletTransactionItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierValue,
            @NonNull CircleImageView ivMerchantImage,
            @NonNull TextView tvAmount,
            @NonNull TextView tvExpirationDate,
            @NonNull TextView tvMerchantName,
            @NonNull TextView tvType
    ) {
        this.rootView = rootView;
        this.barrierValue = barrierValue;
        this.ivMerchantImage = ivMerchantImage;
        this.tvAmount = tvAmount;
        this.tvExpirationDate = tvExpirationDate;
        this.tvMerchantName = tvMerchantName;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletTransactionItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so the row is returned and parent only supplies layout
        // parameters. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_wallet_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed check breaks out of the labeled block instead of nesting, with the same result:
     * the first missing id is the one reported.
     */
    @NonNull
    public static WalletTransactionItemBinding bind(@NonNull View root) {
        // Declared outside the block so that it is still in scope after a break, while the views
        // found so far are not.
        int id;
        lookup:
        {
            id = R.id.barrierValue;
            Barrier barrierValue = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (barrierValue == null) {
                break lookup;
            }

            id = R.id.iv_merchant_image;
            CircleImageView ivMerchantImage = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivMerchantImage == null) {
                break lookup;
            }

            id = R.id.tv_amount;
            TextView tvAmount = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvAmount == null) {
                break lookup;
            }

            id = R.id.tv_expiration_date;
            TextView tvExpirationDate = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvExpirationDate == null) {
                break lookup;
            }

            id = R.id.tv_merchant_name;
            TextView tvMerchantName = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvMerchantName == null) {
                break lookup;
            }

            id = R.id.tv_type;
            TextView tvType = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvType == null) {
                break lookup;
            }

            // Reached only if all six lookups succeeded. The root is cast to ConstraintLayout
            // here.
            return new WalletTransactionItemBinding(
                    (ConstraintLayout) root,
                    barrierValue,
                    ivMerchantImage,
                    tvAmount,
                    tvExpirationDate,
                    tvMerchantName,
                    tvType
            );
        }
        // Before throwing let's get the appropriate resource.
        String resName = root.getResources().getResourceName(id);
        // Runs only after a break. The message is the fixed prefix followed by the resource name
        // of the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
