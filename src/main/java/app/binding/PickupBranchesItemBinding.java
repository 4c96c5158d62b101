/*
 * Turns a PickupBranchUiModel into text on a branch card. setBranch or setVariable stores the
 * model and sets a dirty bit, then requestRebind schedules executeBindings, which takes and clears
 * the flags under the lock. It then writes the name, address, distance, preparation time and open
 * status. The constructor maps a seventeen-slot array, passes slots 1 to 15 to
 * PickupStoreBranchBinding, and keeps slot 16 and the root itself.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.UiText;
import app.modifiers.PickUpStoreItem;
import app.pickup4.PickupBranchUiModel;

import com.google.android.gms.maps.MapView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import tech.renlerex.shopx.R;

/**
 * Concrete binding of pickup_store_branches_item, used by the branch list adapter. Besides the
 * base views it maps the animated get-directions label.
 */
public class PickupBranchesItemBinding extends PickupStoreBranchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 16 of the array from mapBindings. Slot 0 is the root, hence the size
        // 17 in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.infoLayout, 3);
        sViewsWithIds.put(R.id.map_container, 4);
        sViewsWithIds.put(R.id.branchImage, 5);
        sViewsWithIds.put(R.id.branchLogo, 6);
        sViewsWithIds.put(R.id.mapView, 7);
        sViewsWithIds.put(R.id.distanceText, 8);
        sViewsWithIds.put(R.id.hoursText, 9);
        sViewsWithIds.put(R.id.addressText, 10);
        sViewsWithIds.put(R.id.nameText, 11);
        sViewsWithIds.put(R.id.phoneText, 12);
        sViewsWithIds.put(R.id.ratingText, 13);
        sViewsWithIds.put(R.id.extraText, 14);
        sViewsWithIds.put(R.id.statusText, 15);
        sViewsWithIds.put(R.id.mtGetDirections, 16);
    }

    @NonNull
    public final MaterialTextView mtGetDirections;

    private final LinearLayout mRootLayout;

    public PickupBranchesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PickupBranchesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3], (FrameLayout) bindings[4],
                (AppCompatImageView) bindings[5], (ShapeableImageView) bindings[6],
                (MapView) bindings[7], (MaterialTextView) bindings[8], (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[10], (MaterialTextView) bindings[11],
                (MaterialTextView) bindings[12], (MaterialTextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[15]);
        this.mtGetDirections = (MaterialTextView) bindings[16];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PickupBranchesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (PickupBranchesItemBinding) PickupStoreBranchBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PickupBranchUiModel getBranch() {
        return mBranch;
    }

    @Override
    public void setBranch(@Nullable PickupBranchUiModel branch) {
        // The model is stored before the dirty bit is set, so the rebind that requestRebind
        // schedules reads the new value. Bit 0x1 marks a branch change.
        this.mBranch = branch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, and executeBindings treats it like a branch change
            // because it tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null variable is accepted and clears the branch, while a value of any other type
        // returns false.
        if (variable == null || variable instanceof PickupBranchUiModel) {
            setBranch((PickupBranchUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setBranch arriving mid-binding
            // sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickupBranchUiModel branch = mBranch;
        // With no branch, the views keep whatever text they already show.
        if ((dirtyFlags & 0x3L) == 0 || branch == null) {
            return;
        }
        Context context = getRoot().getContext();
        nameText.setText(branch.getName().resolve(context));
        // A null address clears the text, but getName is resolved without a null check, so the
        // model must carry a name.
        addressText.setText(branch.getAddress() == null ? null : branch.getAddress().resolve(context));
        Double distance = branch.getDistance();
        // Example: 1234 becomes 1.234 and shows as 1.3, and exactly 1000 shows as 1.0. 999.7 stays
        // below the threshold and shows as 999.
        if (distance == null) {
            distanceText.setText(null);
        } else if (distance >= 1000) {
            // Kilometres rounded up to one decimal, metres truncated, as the store cards show them.
            distanceText.setText(context.getString(R.string.distance_from_store_km,
                    BigDecimal.valueOf(distance / 1000).setScale(1, RoundingMode.UP).toString()));
        } else {
            distanceText.setText(context.getString(R.string.distance_from_store_meters,
                    String.valueOf(distance.intValue())));
        }
        // Missing preparation bounds default to 0, so the ready-in text still appears with zeros.
        int prepMin = branch.getPickupPrepMin() == null ? 0 : branch.getPickupPrepMin();
        int prepMax = branch.getPickupPrepMax() == null ? 0 : branch.getPickupPrepMax();
        // prepMax chooses the plural form, and both bounds fill the placeholders. For min 10 and
        // max 15, the quantity is 15.
        hoursText.setText(new UiText.QuantityText(R.plurals.ready_in_placeholders, prepMax,
                Arrays.<Object>asList(prepMin, prepMax)).resolve(context));
        PickUpStoreItem.StoreStatus status = branch.getWorkingStatus();
        // The status line shows only when a working status exists and the branch is not open. It
        // reads the busy string for BUSY and the closed string for any other status.
        statusText.setVisibility(status == null || branch.isBranchOpen() ? View.GONE : View.VISIBLE);
        statusText.setText(status == PickUpStoreItem.StoreStatus.BUSY ? context.getString(R.string.busy)
                : context.getString(R.string.closed));
    }

    /**
     * Field initialisers run after the super constructor returns and before the constructor body,
     * so this all-ones value is set before the body's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
