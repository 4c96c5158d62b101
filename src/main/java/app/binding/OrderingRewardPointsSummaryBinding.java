/*
 * Abstract data-binding base for a reward-points summary layout: it stores the views a generated
 * subclass finds in the inflated tree, plus a protected StatusViewModel field that subclasses can
 * set and read. There is no factory or setter here, so views arrive only through the protected
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel4.StatusViewModel;

public abstract class OrderingRewardPointsSummaryBinding extends ViewDataBinding {
  protected StatusViewModel viewModel;

  public final ConstraintLayout layoutFirst;

  public final ConstraintLayout layoutSecond;

  public final AppCompatImageView ivIcon;

  public final LinearLayout llContainer;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvLabel;

  public final TextView tvValue;

  public final TextView tvHint;

  public final TextView tvAction;

  protected OrderingRewardPointsSummaryBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, AppCompatImageView ivIcon,
      LinearLayout llContainer, TextView tvTitle, TextView tvSubtitle, TextView tvLabel,
      TextView tvValue, TextView tvHint, TextView tvAction) {
    // localFieldCount goes to ViewDataBinding, which sizes its storage for observed local fields
    // from it.
    super(bindingComponent, root, localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.tvHint = tvHint;
    this.tvAction = tvAction;
  }
}
