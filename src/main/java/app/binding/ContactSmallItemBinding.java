/*
 * Declares the abstract binding for the item_contact_small layout: four view references fixed at
 * construction, plus a protected ContactUiModel field that getContact reads back. Binding a
 * contact is left to a concrete subclass's setContact. Both static inflate methods return whatever
 * ViewDataBinding.inflateInternal builds for that layout, cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.uimodel.ContactUiModel;
import tech.renlerex.shopx.R;

public abstract class ContactSmallItemBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final MaterialTextView tvAnnouncementSubtitle;

  public final MaterialTextView tvAnnouncementTitle;

  public final MaterialTextView tvDate;

  /**
   * Read back unchanged by getContact; the Java default of null applies until something assigns
   * it.
   */
  protected ContactUiModel mContact;

  protected ContactSmallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MaterialTextView tvAnnouncementSubtitle,
      MaterialTextView tvAnnouncementTitle, MaterialTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvAnnouncementSubtitle = tvAnnouncementSubtitle;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvDate = tvDate;
  }

  @Deprecated
  public static ContactSmallItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ContactSmallItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_contact_small, root, attachToRoot, component);
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil so callers need not supply one,
   * since the four-argument form is deprecated.
   */
  public static ContactSmallItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setContact(ContactUiModel contact);

  public ContactUiModel getContact() {
    return mContact;
  }
}
