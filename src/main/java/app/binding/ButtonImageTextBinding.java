/*
 * Holds typed references to a button, a shaped image and two text views of a data-bound layout, so
 * subclasses and callers can reach them without lookups. Subclasses supply the views through the
 * protected constructor, which passes the remaining arguments on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  protected ButtonImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ShapeableImageView image, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
