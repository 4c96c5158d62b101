/*
 * Declares the nine views of the follow-store dialog layout as public fields, which a data-binding
 * subclass fills through the protected constructor. inflate without a component uses
 * DataBindingUtil's default component. The deprecated overload takes a component explicitly and
 * passes the layout resource to ViewDataBinding.inflateInternal, which inflates it, attaches it
 * when attachToRoot is true and returns the binding for this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

public abstract class FollowStoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivLogo1;

  @NonNull
  public final ShapeableImageView ivLogo2;

  /**
   * Stores the views in the order given; the superclass receives the component, the root view and
   * the count of observed local fields.
   */
  protected FollowStoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, ShapeableImageView ivIcon, TextView textSubtitle, LinearLayout layoutA,
      LinearLayout layoutB, TextView textAction, ConstraintLayout rootLayout,
      ShapeableImageView ivLogo1, ShapeableImageView ivLogo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.ivIcon = ivIcon;
    this.textSubtitle = textSubtitle;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.textAction = textAction;
    this.rootLayout = rootLayout;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
  }

  @NonNull
  public static FollowStoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowStoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type is inferred from this method's declared type, so the binding inflateInternal
    // creates must be a FollowStoreDialogBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_store_dialog, root, attachToRoot, component);
  }
}
