/*
 * Binds a location search bar: the root layout, a search input, and close and search icons. bind
 * requires the three children by id and throws with the resource name of the first one it cannot
 * find.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class LocationSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, since bind sets both from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  private LocationSearchBarBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull EditText searchInput,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView searchIcon) {
    this.root = root;
    this.container = container;
    this.searchInput = searchInput;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before id is set.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each id is set before its lookup so the code after the block can name whichever view was
      // missing, for example iv_close_icon when the close icon is absent.
      id = R.id.et_search_locations;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new LocationSearchBarBinding((ConstraintLayout) rootView, container, searchInput,
          closeIcon, searchIcon);
    }
    // Only reached through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
