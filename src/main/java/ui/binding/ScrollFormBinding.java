/*
 * Gives typed access to the scroll_form layout: a root ScrollView holding four custom text fields
 * of one type, named first to fourth. inflate builds the layout and passes its root to bind. bind
 * finds the fields by id in that order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.design_system.customViews.KoinzTextField;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class ScrollFormBinding implements ViewBinding {

  private final ScrollView rootView;

  public final KoinzTextField firstField;

  public final KoinzTextField secondField;

  public final KoinzTextField thirdField;

  public final KoinzTextField fourthField;

  private ScrollFormBinding(ScrollView rootView, KoinzTextField firstField,
      KoinzTextField secondField, KoinzTextField thirdField, KoinzTextField fourthField) {
    this.rootView = rootView;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; the root is added below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollFormBinding bind(View rootView) {
    int id;
    // Before each lookup id is set to the id being sought, so a break leaves id on the missing
    // field.
    missingId: {
      id = R.id.firstField;
      KoinzTextField firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = R.id.secondField;
      KoinzTextField secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = R.id.thirdField;
      KoinzTextField thirdField = ViewBindings.findChildViewById(rootView, id);
      if (thirdField == null) {
        break missingId;
      }

      id = R.id.fourthField;
      KoinzTextField fourthField = ViewBindings.findChildViewById(rootView, id);
      if (fourthField == null) {
        break missingId;
      }

      // Only now is the root cast; a root that is not a ScrollView fails with ClassCastException
      // after all four fields are found.
      return new ScrollFormBinding((ScrollView) rootView, firstField, secondField, thirdField,
          fourthField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
