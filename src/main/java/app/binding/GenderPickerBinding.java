/*
 * Gives typed access to a gender picker made of a female and a male container, each with an icon
 * and a text view. inflate creates the picker layout, optionally adds it to the parent, and passes
 * the view to bind. bind looks up all six children by ID in a fixed order. It throws a
 * NullPointerException naming the first one absent; otherwise it returns a binding whose root is
 * the view cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class GenderPickerBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final LinearLayout femaleContainer;

  public final AppCompatImageView femaleIcon;

  public final AppCompatImageView maleIcon;

  public final LinearLayout maleContainer;

  public final TextView femaleText;

  public final TextView maleText;

  private GenderPickerBinding(ConstraintLayout root, LinearLayout femaleContainer,
      AppCompatImageView femaleIcon, AppCompatImageView maleIcon, LinearLayout maleContainer,
      TextView femaleText, TextView maleText) {
    this.root = root;
    this.femaleContainer = femaleContainer;
    this.femaleIcon = femaleIcon;
    this.maleIcon = maleIcon;
    this.maleContainer = maleContainer;
    this.femaleText = femaleText;
    this.maleText = maleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GenderPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the view given to bind
    // is the picker itself and not the parent. With attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_gender_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GenderPickerBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it naming the child
    // that failed. A successful pass returns from inside the block.
    missingId: {
      id = R.id.female_container;
      LinearLayout femaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (femaleContainer == null) {
        break missingId;
      }

      id = R.id.iv_female;
      AppCompatImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.iv_male;
      AppCompatImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.male_container;
      LinearLayout maleContainer = ViewBindings.findChildViewById(rootView, id);
      if (maleContainer == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      // Cast, not looked up: the picker layout's root must be a ConstraintLayout or this throws
      // ClassCastException after every child was found.
      return new GenderPickerBinding((ConstraintLayout) rootView, femaleContainer, femaleIcon,
          maleIcon, maleContainer, femaleText, maleText);
    }
    // Runs only after a break. The numeric id is resolved to its resource name so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
