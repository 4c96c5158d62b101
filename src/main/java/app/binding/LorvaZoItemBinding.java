package app.binding;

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

import app.pickup4.PickupBranchUiModel;

import com.google.android.gms.maps.MapView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

/**
 * Concrete binding of pickup_store_branches_item, used by the branch list adapter. Besides the
 * base views it maps the animated get-directions label.
 */
public class LorvaZoItemBinding extends PickupStoreBranchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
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

    public LorvaZoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LorvaZoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    public static LorvaZoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (LorvaZoItemBinding) PickupStoreBranchBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PickupBranchUiModel getBranch() {
        return mBranch;
    }

    @Override
    public void setBranch(@Nullable PickupBranchUiModel branch) {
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // The branch is read by the adapter's own views; nothing is bound from the layout.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
