/*
 * Declares an abstract binding that holds six public final view references, fixed once by the
 * constructor a concrete subclass calls; it has no data variables or inflate methods.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final EditText editText;

  public final AppCompatImageView ivClear;

  public final RecyclerView recyclerView;

  public final ImageView searchIcon;

  public final LinearLayout vSearchContainer;

  /**
   * backIcon and searchIcon share the ImageView type at different positions, so swapping them in a
   * subclass call still compiles but binds the wrong views.
   */
  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, EditText editText, AppCompatImageView ivClear, RecyclerView recyclerView,
      ImageView searchIcon, LinearLayout vSearchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.editText = editText;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.vSearchContainer = vSearchContainer;
  }
}
