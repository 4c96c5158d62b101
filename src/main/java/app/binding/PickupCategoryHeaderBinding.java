/*
 * View binding for a pickup menu category header: a LinearLayout root holding an icon and a name
 * text. The bind method looks up both children by id and throws if either is missing. The inflate
 * method inflates row_pickup_menu_item_header, optionally attaches it, and then binds. Callers use
 * the two public fields, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import tech.renlerex.shopx.R;

public final class PickupCategoryHeaderBinding implements androidx.viewbinding.ViewBinding {
  public final AppCompatImageView categoryIcon;

  public final TextView categoryNameText;

  private final LinearLayout rootLayout;

  private PickupCategoryHeaderBinding(LinearLayout rootLayout, AppCompatImageView categoryIcon,
      TextView categoryNameText) {
    this.rootLayout = rootLayout;
    this.categoryIcon = categoryIcon;
    this.categoryNameText = categoryNameText;
  }

  /**
   * Lookups happen in order inside a labeled block. id always holds the id being searched, so when
   * a lookup fails and control breaks out, id names the first missing view for the error message.
   */
  public static PickupCategoryHeaderBinding bind(View root) {
    int id;
    missingId:  {
      id = R.id.iv_category_icon;
      AppCompatImageView categoryIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (categoryIcon == null) {
        break missingId;
      }
      id = R.id.tv_pickup_category_name;
      TextView categoryNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (categoryNameText == null) {
        break missingId;
      }
      // Casting root to LinearLayout throws ClassCastException if the layout's root is some other
      // view type.
      return new PickupCategoryHeaderBinding((LinearLayout) root, categoryIcon, categoryNameText);
    }
    // Turns the numeric id into its resource name so the exception message names the view, not a
    // number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PickupCategoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // Inflated with attach false so that view is the layout's own root, which bind needs. It
        // is then added manually. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.row_pickup_menu_item_header, parent, false);
              if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }

  @Override
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind.
    return this.rootLayout;
  }
}
