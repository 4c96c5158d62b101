/*
 * Abstract data binding holder that keeps two images, two texts and two nested bindings for
 * included layouts, each reference set once in the constructor by the subclass that calls it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ShapedImageBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imageFirst;

    @NonNull
    public final ShapeableImageView imageSecond;

    @NonNull
    public final GiftProgressItemBinding includedFirst;

    @NonNull
    public final GiftWonBinding includedSecond;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView descriptionText;

    /**
     * The included layouts arrive as their own binding objects, so their inner views are reached
     * through includedFirst and includedSecond rather than as fields of this class.
     */
    protected ShapedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView imageFirst, ShapeableImageView imageSecond,
            GiftProgressItemBinding includedFirst, GiftWonBinding includedSecond,
            MaterialTextView titleText, MaterialTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.includedFirst = includedFirst;
        this.includedSecond = includedSecond;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
