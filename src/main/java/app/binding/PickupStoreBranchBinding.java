/*
 * Abstract data binding for a pickup store branch list item, combining a map, images and text
 * fields for one branch. The layout has one variable, a PickupBranchUiModel, held in mBranch and
 * set through the abstract setBranch, which a concrete subclass implements. The two inflate
 * methods create the item from pickup_store_branches_item; the shorter one supplies the default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pickup4.PickupBranchUiModel;

import com.google.android.gms.maps.MapView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public abstract class PickupStoreBranchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView branchImage;

  @NonNull
  public final ShapeableImageView branchLogo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView distanceText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final MaterialTextView hoursText;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * A Maps SDK MapView only draws once the host forwards its lifecycle calls, such as onCreate and
   * onResume, to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView phoneText;

  @NonNull
  public final MaterialTextView ratingText;

  /**
   * Stores the branch shown by this item; it stays null until setBranch is called.
   */
  protected PickupBranchUiModel mBranch;

  /**
   * The parameter order, containers first, then images, the map, material text views and plain
   * text views, differs from the field order. Subclasses must match the parameter list.
   */
  protected PickupStoreBranchBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull FrameLayout mapContainer, @NonNull AppCompatImageView branchImage,
      @NonNull ShapeableImageView branchLogo, @NonNull MapView mapView,
      @NonNull MaterialTextView distanceText, @NonNull MaterialTextView hoursText,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView phoneText, @NonNull MaterialTextView ratingText,
      @NonNull TextView extraText, @NonNull TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchImage = branchImage;
    this.branchLogo = branchLogo;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.distanceText = distanceText;
    this.infoLayout = infoLayout;
    this.extraText = extraText;
    this.hoursText = hoursText;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.addressText = addressText;
    this.statusText = statusText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.ratingText = ratingText;
  }

  /**
   * The concrete subclass decides how a new or null branch updates the bound views.
   */
  public abstract void setBranch(@Nullable PickupBranchUiModel branch);

  @NonNull
  public static PickupStoreBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need no DataBindingComponent of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PickupStoreBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and returns its generated binding. The cast
    // requires that binding to be a PickupStoreBranchBinding, otherwise a ClassCastException is
    // thrown.
    return (PickupStoreBranchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pickup_store_branches_item, root, attachToRoot, component);
  }
}
