/*
 * Wraps the section_tiles_view layout, a LinearLayout root holding one ShapeableImageView. inflate
 * creates the view and calls bind, which throws when the image is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

public final class SectionTilesViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView tilesImage;

  private SectionTilesViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView tilesImage) {
    this.rootView = rootView;
    this.tilesImage = tilesImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTilesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is explicit, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.section_tiles_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTilesViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports the imageView id.
      id = R.id.imageView;
      ShapeableImageView tilesImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilesImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new SectionTilesViewBinding((LinearLayout) rootView, tilesImage);
    }
    // Reached only when the image lookup returned null; the id's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
