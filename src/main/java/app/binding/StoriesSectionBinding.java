/*
 * Holds references to the views of a paginated stories section whose root is a ConstraintLayout: a
 * list view, a content container and a title. inflate inflates the layout unattached, optionally
 * adds it to the parent, and passes the root to bind. bind looks up the three children in order
 * and throws a NullPointerException naming the first ID it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.widgets.customVeilRecycler.VeilRecyclerFrameView;

public final class StoriesSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final VeilRecyclerFrameView storiesList;

  @NonNull
  public final MaterialTextView title;

  /**
   * storiesList comes before content here although it is declared after it, and bind passes them
   * in this order.
   */
  private StoriesSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull VeilRecyclerFrameView storiesList, @NonNull ConstraintLayout content,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.storiesList = storiesList;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_stories_paginated_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // A failed lookup breaks out to the throw with id left at the missing view's ID. The binding
    // is returned only when all three views exist.
    missingId: {
      id = R.id.rv_stories;
      VeilRecyclerFrameView storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      id = R.id.section_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.section_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new StoriesSectionBinding((ConstraintLayout) rootView, storiesList, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
