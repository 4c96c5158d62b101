/*
 * Abstract data-binding class for the store_as_story_v1x2 layout, with one CardView and a
 * StoryUiModel variable. setStory is left to the generated subclass, and getStory reads back the
 * story field. inflate obtains an instance through inflateInternal with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.stories.model.StoryUiModel;

import tech.renlerex.shopx.R;

public abstract class StoryAsItemBinding extends ViewDataBinding {
  public final CardView card;

  /**
   * Null until a subclass assigns it; getStory returns whatever value is held.
   */
  protected StoryUiModel story;

  protected StoryAsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setStory(@Nullable StoryUiModel story);

  @Nullable
  public StoryUiModel getStory() {
    return story;
  }

  @NonNull
  public static StoryAsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryAsItemBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on the generated class for this layout extending this type.
    return (StoryAsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.store_as_story_v1x2, parent, attachToParent, component);
  }
}
