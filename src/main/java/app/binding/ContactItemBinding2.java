/*
 * Abstract data-binding class for the item_contact layout, exposing a checkbox, a circular image
 * and four text views as final fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which creates the concrete binding for that layout. This class
 * only stores the views its subclass passes to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public abstract class ContactItemBinding2 extends ViewDataBinding {
   @NonNull
   public final AppCompatCheckBox checkBox;
   @NonNull
   public final CircleImageView image;
   @NonNull
   public final MaterialTextView quaternary;
   @NonNull
   public final MaterialTextView secondary;
   @NonNull
   public final MaterialTextView tertiary;
   @NonNull
   public final MaterialTextView text;

   /**
    * Subclasses pass the views they located; each reference is stored as given and, being final,
    * is never reassigned.
    */
   protected ContactItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, CircleImageView image, MaterialTextView quaternary, MaterialTextView secondary, MaterialTextView tertiary, MaterialTextView text) {
      super(_bindingComponent, _root, _localFieldCount);
      this.checkBox = checkBox;
      this.image = image;
      this.quaternary = quaternary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.text = text;
   }

   @NonNull
   public static ContactItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ContactItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The result is cast to this type, so the binding created for R.layout.item_contact must
      // extend ContactItemBinding2 or a ClassCastException follows.
      return (ContactItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
   }
}
