/*
 * Data-binding implementation that hands its views to StatefulListBinding2. mapBindings fills
 * seven slots; the private constructor passes six of them to the parent by index and keeps the
 * ConstraintLayout in slot 1 locally. No includes, variables or observable fields are bound, so
 * the dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textview.MaterialTextView;
import com.gturedi.views.StatefulLayout;

import tech.renlerex.shopx.R;

public class PointsBinding extends StatefulListBinding2 {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   @NonNull
   private final ConstraintLayout mboundView0;

   static {
      // Slots 2 to 6 hold views found by ID; slot 0 is the StatefulLayout and slot 1 the inner
      // ConstraintLayout.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.viewYourPoints, 2);
      sViewsWithIds.put(R.id.tvName, 3);
      sViewsWithIds.put(R.id.tvSubHeader, 4);
      sViewsWithIds.put(R.id.fragment_container_view, 5);
      sViewsWithIds.put(R.id.tvExploreApp, 6);
   }

   public PointsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private PointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is wrapped by PointsSummaryBinding.bind only when mapBindings found it; otherwise
      // the parent receives null.
      super(bindingComponent, root, 0, (FragmentContainerView)bindings[5], (StatefulLayout)bindings[0], (MaterialTextView)bindings[6], (MaterialTextView)bindings[3], (MaterialTextView)bindings[4], bindings[2] != null ? PointsSummaryBinding.bind((View)bindings[2]) : null);
      // All bits set until invalidateAll below replaces them with 1.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[1];
      this.mboundView0.setTag((Object)null);
      this.statefulLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True from construction until executeBindings runs after the rebind requested by
         // invalidateAll.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
