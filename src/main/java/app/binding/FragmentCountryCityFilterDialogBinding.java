/*
 * Binds the country and city filter dialog layout, two recyclers with their labels, a filter text,
 * a content container and a top view, to typed fields on a ConstraintLayout root. inflate inflates
 * without attaching, adds the root to parent when asked, then calls bind. bind looks up six
 * children in a fixed order and throws with the name of the first ID it could not find; the
 * container field is the root itself, so it is taken by casting rather than by lookup.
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
import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCountryCityFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final TextView cityText;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView countryRecycler;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final View viewTop;

  private FragmentCountryCityFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cityRecycler, @NonNull TextView cityText,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView countryRecycler,
      @NonNull TextView countryText, @NonNull TextView filterText,
      @NonNull LinearLayout llContentContainer, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cityRecycler = cityRecycler;
    this.cityText = cityText;
    this.containerLayout = containerLayout;
    this.countryRecycler = countryRecycler;
    this.countryText = countryText;
    this.filterText = filterText;
    this.llContentContainer = llContentContainer;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryCityFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams of its type for the root;
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_country_city_filter_dialog, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryCityFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the reported ID: if cityRecycler and viewTop are both missing, the
      // message names cityRecycler.
      id = R.id.cityRecycler;
      RecyclerView cityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cityRecycler == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, so the root container cannot be
      // found that way and is cast directly; a root of another type throws ClassCastException
      // here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.countryRecycler;
      RecyclerView countryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryRecycler == null) {
        break missingId;
      }

      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // Typed as plain View, so any view class with this ID satisfies the lookup.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Every lookup has passed here, and the root is passed twice, once as rootView and once as
      // containerLayout.
      return new FragmentCountryCityFilterDialogBinding((ConstraintLayout) rootView, cityRecycler,
          cityText, containerLayout, countryRecycler, countryText, filterText, llContentContainer,
          viewTop);
    }
    // Reached only through a break; getResourceName gives the full name of the missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
