/*
 * Wraps a view that must be a MaterialTextView. bind rejects null with a NullPointerException
 * naming rootView and casts anything else, so a different view type throws ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root view is a single MaterialTextView.
 */
public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView root;

  private TextViewBinding(@NonNull MaterialTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return root;
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextViewBinding((MaterialTextView) rootView);
  }
}
