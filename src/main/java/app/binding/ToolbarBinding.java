package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base holding the back button, toolbar and title of this layout; fields are set once in
 * the constructor.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar appToolbar;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Subclasses must pass views in this parameter order.
   */
  protected ToolbarBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton backButton,
      @NonNull androidx.appcompat.widget.Toolbar appToolbar, @NonNull MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.appToolbar = appToolbar;
    this.titleText = titleText;
  }
}
