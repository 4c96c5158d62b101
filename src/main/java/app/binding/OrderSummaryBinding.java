/*
 * Abstract data binding holder for an order summary card. It keeps final references to eighteen
 * views, among them a ConstraintLayout Group, six image views, a ProgressBar, text views and a
 * divider, plus a StoreUiModel field for a subclass to fill. The protected constructor is the only
 * member with code. It passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.model.StoreUiModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CircleImageView ivStore;

  @NonNull
  public final ShapeableImageView ivPrimary;

  @NonNull
  public final ShapeableImageView ivSecondary;

  @NonNull
  public final ShapeableImageView ivTertiary;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final View divider;

  /**
   * This class has no setter for it; a subclass assigns it.
   */
  protected StoreUiModel viewModel;

  /**
   * Parameter order differs from field order: ivPrimary and ivSecondary come before ivStore and
   * ivIcon, and tvTitle comes before tvDate. A subclass must pass the views in parameter order,
   * because each argument is stored by position.
   */
  protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Group group, ShapeableImageView ivBanner, ShapeableImageView ivPrimary,
      ShapeableImageView ivSecondary, CircleImageView ivStore, AppCompatImageView ivIcon,
      ShapeableImageView ivTertiary, ProgressBar progressBar, MaterialTextView tvTitle,
      TextView tvDate, MaterialTextView tvAction, TextView tvDescription,
      MaterialTextView tvSubtitle, MaterialTextView tvPrice, MaterialTextView tvCount,
      MaterialTextView tvStatus, View divider) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.group = group;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.ivStore = ivStore;
    this.ivPrimary = ivPrimary;
    this.ivSecondary = ivSecondary;
    this.ivTertiary = ivTertiary;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvAction = tvAction;
    this.tvSubtitle = tvSubtitle;
    this.tvPrice = tvPrice;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.divider = divider;
  }
}
