/*
 * Wraps a wallet transaction list status item: a FrameLayout root holding a shimmer header, seven
 * included merchant skeleton layouts, a retry text and a header skeleton view. bind checks ten
 * children in a fixed order and wraps each skeleton view in its own MerchantSkeletonBinding. It
 * builds this binding only if every lookup succeeds. The first miss ends the search with a
 * NullPointerException naming the missing resource. inflate builds the tree, optionally attaches
 * it and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

public final class WalletTransactionStatusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerHeader;

    /**
     * Holds the nested binding that bind built from the view with id skeleton_layout1. The other
     * six skeleton fields follow the same pattern with their own ids.
     */
    @NonNull
    public final MerchantSkeletonBinding skeletonLayout1;

    @NonNull
    public final MerchantSkeletonBinding skeletonLayout2;

    @NonNull
    public final MerchantSkeletonBinding skeletonLayout3;

    @NonNull
    public final MerchantSkeletonBinding skeletonLayout4;

    @NonNull
    public final MerchantSkeletonBinding skeletonLayout5;

    @NonNull
    public final MerchantSkeletonBinding skeletonLayout6;

    @NonNull
    public final MerchantSkeletonBinding skeletonLayout7;

    @NonNull
    public final TextView tvRetry;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vHeaderSkeleton;

    private WalletTransactionStatusBinding(@NonNull FrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerHeader,
            @NonNull MerchantSkeletonBinding skeletonLayout1,
            @NonNull MerchantSkeletonBinding skeletonLayout2,
            @NonNull MerchantSkeletonBinding skeletonLayout3,
            @NonNull MerchantSkeletonBinding skeletonLayout4,
            @NonNull MerchantSkeletonBinding skeletonLayout5,
            @NonNull MerchantSkeletonBinding skeletonLayout6,
            @NonNull MerchantSkeletonBinding skeletonLayout7, @NonNull TextView tvRetry,
            @NonNull View vHeaderSkeleton) {
        this.rootView = rootView;
        this.shimmerHeader = shimmerHeader;
        this.skeletonLayout1 = skeletonLayout1;
        this.skeletonLayout2 = skeletonLayout2;
        this.skeletonLayout3 = skeletonLayout3;
        this.skeletonLayout4 = skeletonLayout4;
        this.skeletonLayout5 = skeletonLayout5;
        this.skeletonLayout6 = skeletonLayout6;
        this.skeletonLayout7 = skeletonLayout7;
        this.tvRetry = tvRetry;
        this.vHeaderSkeleton = vHeaderSkeleton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletTransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root reaches bind. The parent only supplies layout params,
        // and addView attaches the root when asked.
        View root = inflater.inflate(R.layout.list_item_network_status_for_wallet_transaction_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletTransactionStatusBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so on any break it names the view that was not found.
        missingId: {
            id = R.id.shimmer_header;
            ShimmerFrameLayout shimmerHeader = ViewBindings.findChildViewById(rootView, id);
            if (shimmerHeader == null) {
                break missingId;
            }

            id = R.id.skeleton_layout1;
            // A null result breaks out before MerchantSkeletonBinding.bind runs. A non-null view
            // is passed on, and any exception thrown by that nested bind propagates out of this
            // method unchanged.
            View skeletonLayout1 = ViewBindings.findChildViewById(rootView, id);
            MerchantSkeletonBinding binding_skeletonLayout1;
            if (skeletonLayout1 != null) {
                binding_skeletonLayout1 = MerchantSkeletonBinding.bind(skeletonLayout1);
            } else {
                break missingId;
            }

            // Same check for the second skeleton. Example: if skeleton_layout1 was found but
            // skeleton_layout2 is absent, the first nested binding is built and then dropped, and
            // the message names skeleton_layout2.
            id = R.id.skeleton_layout2;
            View skeletonLayout2 = ViewBindings.findChildViewById(rootView, id);
            MerchantSkeletonBinding binding_skeletonLayout2;
            if (skeletonLayout2 != null) {
                binding_skeletonLayout2 = MerchantSkeletonBinding.bind(skeletonLayout2);
            } else {
                break missingId;
            }

            id = R.id.skeleton_layout3;
            View skeletonLayout3 = ViewBindings.findChildViewById(rootView, id);
            MerchantSkeletonBinding binding_skeletonLayout3;
            if (skeletonLayout3 != null) {
                binding_skeletonLayout3 = MerchantSkeletonBinding.bind(skeletonLayout3);
            } else {
                break missingId;
            }

            id = R.id.skeleton_layout4;
            View skeletonLayout4 = ViewBindings.findChildViewById(rootView, id);
            MerchantSkeletonBinding binding_skeletonLayout4;
            if (skeletonLayout4 != null) {
                binding_skeletonLayout4 = MerchantSkeletonBinding.bind(skeletonLayout4);
            } else {
                break missingId;
            }

            id = R.id.skeleton_layout5;
            View skeletonLayout5 = ViewBindings.findChildViewById(rootView, id);
            MerchantSkeletonBinding binding_skeletonLayout5;
            if (skeletonLayout5 != null) {
                binding_skeletonLayout5 = MerchantSkeletonBinding.bind(skeletonLayout5);
            } else {
                break missingId;
            }

            id = R.id.skeleton_layout6;
            View skeletonLayout6 = ViewBindings.findChildViewById(rootView, id);
            MerchantSkeletonBinding binding_skeletonLayout6;
            if (skeletonLayout6 != null) {
                binding_skeletonLayout6 = MerchantSkeletonBinding.bind(skeletonLayout6);
            } else {
                break missingId;
            }

            // The seventh skeleton is the last nested binding; after it only the retry text and
            // the header skeleton view are checked.
            id = R.id.skeleton_layout7;
            View skeletonLayout7 = ViewBindings.findChildViewById(rootView, id);
            MerchantSkeletonBinding binding_skeletonLayout7;
            if (skeletonLayout7 != null) {
                binding_skeletonLayout7 = MerchantSkeletonBinding.bind(skeletonLayout7);
            } else {
                break missingId;
            }

            id = R.id.tv_retry;
            // The found view must be a TextView or a subclass; otherwise the assignment throws
            // ClassCastException.
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            id = R.id.v_header_skeleton;
            // Accepts any View subclass, so this check fails only when no child has the id.
            View vHeaderSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (vHeaderSkeleton == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all ten lookups pass; another root type
            // throws ClassCastException here.
            return new WalletTransactionStatusBinding((FrameLayout) rootView, shimmerHeader,
                    binding_skeletonLayout1, binding_skeletonLayout2, binding_skeletonLayout3,
                    binding_skeletonLayout4, binding_skeletonLayout5, binding_skeletonLayout6,
                    binding_skeletonLayout7, tvRetry, vHeaderSkeleton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
