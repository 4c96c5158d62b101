/*
 * Binds the scratch-reward screen's views for data binding without holding any variable. The
 * public constructor has mapBindings walk the root into a 16-slot array, and the private
 * constructor casts the slots into the base class fields. executeBindings only clears the dirty
 * flags, so invalidateAll and the rebind it requests just move the binding from pending to idle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.experiments.whatsNext.customView.KoinzWhatsNextTimer;
import tech.renlerex.shopx.experiments.whatsNext.customView.ScratchView;

public class ScratchRewardBindingImpl extends ScratchRewardBinding  {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// Non-zero while bindings are pending.
	private long mDirtyFlags = -1L;
	static {
		// Each value is the view's slot in the bindings array. Slot 0 is kept for the root
		// MotionLayout, so the ids take 1 to 15.
		sViewsWithIds.put(R.id.lottie_view, 1);
		sViewsWithIds.put(R.id.gift_container, 2);
		sViewsWithIds.put(R.id.gift, 3);
		sViewsWithIds.put(R.id.tv_header, 4);
		sViewsWithIds.put(R.id.tv_sub_header, 5);
		sViewsWithIds.put(R.id.scratch_view, 6);
		sViewsWithIds.put(R.id.confetti_lottie_view, 7);
		sViewsWithIds.put(R.id.scratch_lottie_view, 8);
		sViewsWithIds.put(R.id.offer_view, 9);
		sViewsWithIds.put(R.id.tv_promo_discount_percent, 10);
		sViewsWithIds.put(R.id.promo_code, 11);
		sViewsWithIds.put(R.id.timer, 12);
		sViewsWithIds.put(R.id.scratch_label, 13);
		sViewsWithIds.put(R.id.ll_get_it_now, 14);
		sViewsWithIds.put(R.id.tv_explore_app, 15);
	}

	public ScratchRewardBindingImpl(@NonNull  DataBindingComponent bindingComponent, @NonNull  View root) {
		// 16 is the slot count, one more than the highest index in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// After the constructor's invalidateAll the value is 1, so pending is reported until
			// executeBindings sets it to 0.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any non-zero value marks the binding stale, and 1 is the only flag this class uses.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Nothing is bound from data, so a pass only clears the flag under the same lock that
			// hasPendingBindings reads.
			mDirtyFlags = 0;
		}
	}
	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}

	private ScratchRewardBindingImpl(@NonNull  DataBindingComponent bindingComponent, @NonNull  View root0,
			@NonNull  Object[] bindings) {
		// The casts follow the base constructor's parameter order, not slot order. For example,
		// slot 7 (confetti_lottie_view) is passed first and slot 0, the root MotionLayout, sixth.
		super(bindingComponent, root0, 0, (LottieAnimationView) bindings[7], (ShapeableImageView) bindings[3], (View) bindings[2], (LinearLayout) bindings[14], (LottieAnimationView) bindings[1], (MotionLayout) bindings[0], (LinearLayout) bindings[9], (MaterialTextView) bindings[11], (MaterialTextView) bindings[13], (LottieAnimationView) bindings[8], (ScratchView) bindings[6], (KoinzWhatsNextTimer) bindings[12], (MaterialTextView) bindings[15], (MaterialTextView) bindings[4], (MaterialTextView) bindings[10], (MaterialTextView) bindings[5]);
		// Clears the tag that marked the root for mapBindings; setRootTag then stores this binding
		// on the root view.
		this.motionLayout.setTag(null);
		setRootTag(root0);
		// Called after every field is assigned, so the requested rebind sees a complete binding.
		invalidateAll();
	}

}
