/*
 * Abstract data-binding base for an order details bottom sheet, carrying thirty-five view fields.
 * These include order id and status texts, ETA views, an items list, price breakdown texts, reward
 * views and action texts. The concrete subclass is created by the data-binding runtime in
 * inflateInternal, which finds the views and hands them to the constructor. A
 * CustomerTrackingViewModel is supplied afterwards through the abstract setViewModel. Both inflate
 * forms build the tree with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import store.CustomerTrackingViewModel;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.OrderTrackingDeliveredByInfoCustomView;
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView;

/**
 * Instances come only from the data-binding runtime, since the class is abstract and its
 * constructor protected.
 */
public abstract class OrderDetailsBottomSheetBinding extends ViewDataBinding {
  public final TextView orderIdText;

  public final TextView statusText;

  public final AppCompatImageView backIcon;

  public final TextView toolbarTitle;

  public final CoordinatorLayout coordinatorRoot;

  public final View divider1;

  public final View divider2;

  public final LinearLayout deliveryInfoContainer;

  public final ConstraintLayout sectionOne;

  public final ConstraintLayout sectionTwo;

  public final ConstraintLayout sectionThree;

  public final OrderTrackingDeliveredByInfoCustomView deliveredByInfo;

  public final LinearLayout rewardContainer;

  public final TextView etaText;

  public final LinearLayout etaContainer;

  public final RecyclerView itemsList;

  public final AppCompatImageView expandIcon;

  public final AppCompatImageView shareIcon;

  public final LinearLayout summaryContainer;

  public final LinearLayout totalContainer;

  public final TextView priceText;

  public final TextView discountText;

  public final OrderRewardSummaryView rewardSummary;

  public final TextView subtotalText;

  public final TextView deliveryFeeText;

  public final NestedScrollView scrollView;

  public final TextView serviceFeeText;

  public final LinearLayout bottomContainer;

  public final TextView taxText;

  public final TextView totalText;

  public final TextView paymentText;

  public final TextView helpText;

  public final TextView cancelText;

  public final TextView reorderText;

  public final TextView footerText;

  /**
   * Starts null and is not assigned in this class; setViewModel is the declared way to supply a
   * model.
   */
  protected CustomerTrackingViewModel mViewModel;

  /**
   * The views arrive already found and are stored as given. _localFieldCount is passed up so the
   * base class knows how many observable fields it must track.
   */
  protected OrderDetailsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderIdText, TextView statusText, AppCompatImageView backIcon,
      TextView toolbarTitle, CoordinatorLayout coordinatorRoot, View divider1, View divider2,
      LinearLayout deliveryInfoContainer, ConstraintLayout sectionOne, ConstraintLayout sectionTwo,
      ConstraintLayout sectionThree, OrderTrackingDeliveredByInfoCustomView deliveredByInfo,
      LinearLayout rewardContainer, TextView etaText, LinearLayout etaContainer,
      RecyclerView itemsList, AppCompatImageView expandIcon, AppCompatImageView shareIcon,
      LinearLayout summaryContainer, LinearLayout totalContainer, TextView priceText,
      TextView discountText, OrderRewardSummaryView rewardSummary, TextView subtotalText,
      TextView deliveryFeeText, NestedScrollView scrollView, TextView serviceFeeText,
      LinearLayout bottomContainer, TextView taxText, TextView totalText, TextView paymentText,
      TextView helpText, TextView cancelText, TextView reorderText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderIdText = orderIdText;
    this.statusText = statusText;
    this.backIcon = backIcon;
    this.toolbarTitle = toolbarTitle;
    this.coordinatorRoot = coordinatorRoot;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.deliveryInfoContainer = deliveryInfoContainer;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.deliveredByInfo = deliveredByInfo;
    this.rewardContainer = rewardContainer;
    this.etaText = etaText;
    this.etaContainer = etaContainer;
    this.itemsList = itemsList;
    this.expandIcon = expandIcon;
    this.shareIcon = shareIcon;
    this.summaryContainer = summaryContainer;
    this.totalContainer = totalContainer;
    this.priceText = priceText;
    this.discountText = discountText;
    this.rewardSummary = rewardSummary;
    this.subtotalText = subtotalText;
    this.deliveryFeeText = deliveryFeeText;
    this.scrollView = scrollView;
    this.serviceFeeText = serviceFeeText;
    this.bottomContainer = bottomContainer;
    this.taxText = taxText;
    this.totalText = totalText;
    this.paymentText = paymentText;
    this.helpText = helpText;
    this.cancelText = cancelText;
    this.reorderText = reorderText;
    this.footerText = footerText;
  }

  /**
   * Implemented by the concrete binding subclass, which decides how the model reaches mViewModel
   * and the views.
   */
  public abstract void setViewModel(CustomerTrackingViewModel viewModel);

  public static OrderDetailsBottomSheetBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root view gets no container-derived layout parameters and is not
    // attached. The caller must place it itself, for example as a bottom sheet's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsBottomSheetBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes null and false explicitly, so this overload can never attach the sheet to a parent.
    // bindingComponent is handed to the runtime to provide any binding adapters the layout uses.
    return (OrderDetailsBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_details_bottom_sheet, null, false, bindingComponent);
  }
}
