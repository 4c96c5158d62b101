/*
 * Holds typed references to the views of one ordering list item and a Store variable for data
 * binding. Callers build it through inflate, which passes this layout to the data binding runtime
 * and casts the result, then call setStore on it. The views come in through the protected
 * constructor, which a concrete subclass calls, so this class only keeps them and declares the
 * setter that subclass must implement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.Store;

public abstract class BrowseOrderingListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final ConstraintLayout modeContainer;

  @NonNull
  public final LottieAnimationView modeLottie;

  @NonNull
  public final TextView modeName;

  @NonNull
  public final TextView modeSubtitle;

  @NonNull
  public final TextView priceSection;

  @NonNull
  public final TextView priceSectionLabel;

  @NonNull
  public final TextView priceSectionValue;

  /**
   * A nested binding for an included layout rather than a single view, so the views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final TextViewBinding priceSectionValueNew;

  @NonNull
  public final TextView priceSectionWasLabel;

  @NonNull
  public final TextView priceSectionWasValue;

  @NonNull
  public final TextView priceSectionWillLabel;

  @NonNull
  public final View separator;

  /**
   * Protected so a concrete subclass can keep the Store passed to setStore and read it when it
   * fills the views.
   */
  protected Store mStore;

  protected BrowseOrderingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, Group group, AppCompatImageView ivLeftIcon,
      AppCompatImageView ivRightIcon, ConstraintLayout modeContainer,
      LottieAnimationView modeLottie, TextView modeName, TextView modeSubtitle,
      TextView priceSection, TextView priceSectionLabel, TextView priceSectionValue,
      TextViewBinding priceSectionValueNew, TextView priceSectionWasLabel,
      TextView priceSectionWasValue, TextView priceSectionWillLabel, View separator) {
    // The component, root and field count go to ViewDataBinding unchanged; the view fields are
    // assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.group = group;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.modeContainer = modeContainer;
    this.modeLottie = modeLottie;
    this.modeName = modeName;
    this.modeSubtitle = modeSubtitle;
    this.priceSection = priceSection;
    this.priceSectionLabel = priceSectionLabel;
    this.priceSectionValue = priceSectionValue;
    this.priceSectionValueNew = priceSectionValueNew;
    this.priceSectionWasLabel = priceSectionWasLabel;
    this.priceSectionWasValue = priceSectionWasValue;
    this.priceSectionWillLabel = priceSectionWillLabel;
    this.separator = separator;
  }

  /**
   * Accepts null; what the views show for a null Store is left to the implementing subclass.
   */
  public abstract void setStore(@Nullable Store store);

  @NonNull
  public static BrowseOrderingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, so callers without a custom component use this
    // overload and never touch the deprecated one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseOrderingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it; the cast holds
    // only while this resource is the layout this class describes.
    return (BrowseOrderingListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.browse_ordering_list_item, parent, attachToParent, component);
  }
}
