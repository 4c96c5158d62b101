/*
 * Binds the upselling progress gift layout, whose root is a MaterialCardView holding an info text,
 * an info icon, a CircleImageView and a LinearProgressIndicator. Only the three-argument inflate
 * exists here; it inflates detached, attaches when asked and calls bind. bind searches the four
 * ids in order and throws a NullPointerException with the first missing view's resource name, so a
 * returned binding always has all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

/**
 * View binding for the upselling_progress_gift layout.
 */
public final class UpsellingProgressGiftBinding implements ViewBinding {

  @NonNull private final MaterialCardView root;

  @NonNull public final MaterialTextView infoText;

  @NonNull public final ImageView infoIcon;

  @NonNull public final CircleImageView nextGiftImage;

  @NonNull public final LinearProgressIndicator progressBar;

  private UpsellingProgressGiftBinding(
      @NonNull MaterialCardView rootView,
      @NonNull MaterialTextView infoText,
      @NonNull ImageView infoIcon,
      @NonNull CircleImageView nextGiftImage,
      @NonNull LinearProgressIndicator progressBar) {
    this.root = rootView;
    this.infoText = infoText;
    this.infoIcon = infoIcon;
    this.nextGiftImage = nextGiftImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static UpsellingProgressGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflation return the layout's own root for bind to
    // cast; attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.upselling_progress_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellingProgressGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId:
    {
      // id is set before each search so the throw after the block reports the view that was not
      // found; for example, a missing progress_bar_gift gives a message containing that name.
      id = R.id.info_for_current_state_for_gift;
      MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_for_current_state_for_gift_iv;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.next_gift_iv;
      CircleImageView nextGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (nextGiftImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_gift;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a MaterialCardView throws
      // ClassCastException instead of the missing-view error.
      return new UpsellingProgressGiftBinding((MaterialCardView) rootView, infoText, infoIcon, nextGiftImage,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
