/*
 * Gives typed access to a view holding an image and two text views, binding an existing root
 * rather than inflating one. bind finds the image, title and subtitle by id, in that order, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class ImageTextsBinding implements ViewBinding {

  private final View rootView;

  public final ShapeableImageView image;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  private ImageTextsBinding(View rootView, ShapeableImageView image, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is kept as a plain View with no cast, so any root type is accepted as long as the
   * three children are found.
   */
  public static ImageTextsBinding bind(View rootView) {
    int id;
    missingId: {
      // The image field is read from the itemImage id.
      id = R.id.itemImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ImageTextsBinding(rootView, image, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
