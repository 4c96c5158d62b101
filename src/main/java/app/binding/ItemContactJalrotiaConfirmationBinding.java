/*
 * Abstract base for a data-bound list item with an icon, an action label, a title and a
 * description, tied to a ContactUiModel variable. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal with this item's layout. The concrete binding type and its view
 * lookups are supplied by the data-binding runtime. Subclasses implement setViewModel, while
 * getViewModel reads the protected field they share.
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

import app.uimodel.ContactUiModel;

import tech.renlerex.shopx.R;

public abstract class ItemContactJalrotiaConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so subclasses can assign it; it stays null until something stores a model here.
   */
  protected ContactUiModel mViewModel;

  /**
   * Receives views that were already located, so this base class does no id lookups of its own.
   */
  protected ItemContactJalrotiaConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, TextView tvAction, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract because pushing the model into the views is left to each subclass.
   */
  public abstract void setViewModel(@Nullable ContactUiModel viewModel);

  @Nullable
  public ContactUiModel getViewModel() {
    // Returns whatever the subclass last stored, or null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemContactJalrotiaConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactJalrotiaConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type, and attachToRoot
    // is passed straight through.
    return ViewDataBinding.<ItemContactJalrotiaConfirmationBinding>inflateInternal(inflater, R.layout.item_contact_jalrotia_confirmation, root, attachToRoot, component);
  }
}
