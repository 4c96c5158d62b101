/*
 * Abstract data-binding base for a shop branch row. It holds an image, two texts and a Branch
 * variable that subclasses set through setBranch. Both inflate methods end in inflateInternal,
 * which inflates the shop_branch_item layout and returns the binding for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.data.database.models.Branch;

public abstract class ShopBranchItemBinding extends ViewDataBinding {
  /**
   * Protected so subclasses can read and write the bound Branch; it stays null until one is set.
   */
  protected Branch mBranch;

  public final AppCompatImageView branchImage;

  public final TextView branchName;

  public final TextView branchDetail;

  protected ShopBranchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView branchImage, TextView branchName, TextView branchDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchImage = branchImage;
    this.branchName = branchName;
    this.branchDetail = branchDetail;
  }

  public abstract void setBranch(@Nullable Branch branch);

  @NonNull
  public static ShopBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here attachToRoot goes straight to inflation, so when it is true the layout is attached to
    // root during inflation rather than through a separate addView.
    return ViewDataBinding.<ShopBranchItemBinding>inflateInternal(inflater, tech.renlerex.shopx.R.layout.shop_branch_item, root, attachToRoot, component);
  }
}
