/*
 * Declares the view fields and the data slot for a store-as-story item layout, and inflates
 * R.layout.store_as_story through the data binding runtime, which returns the concrete subclass.
 * Callers pass a StoryUiModel to setData, whose implementation lives in that subclass, and read
 * the model back through getData.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.stories.model.StoryUiModel;

import tech.renlerex.shopx.R;

public abstract class StoreAsStoryBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final CircleImageView avatarView;
    public final ConstraintLayout storyContainer;
    public final MaterialTextView nameText;
    public final ConstraintLayout bottomContainer;

    /**
     * Read by getData; null until something assigns it.
     */
    protected StoryUiModel data;

    protected StoreAsStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatImageView imageView, CircleImageView avatarView,
                                  ConstraintLayout storyContainer, MaterialTextView nameText,
                                  ConstraintLayout bottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.storyContainer = storyContainer;
        this.nameText = nameText;
        this.bottomContainer = bottomContainer;
    }

    public abstract void setData(StoryUiModel data);

    public StoryUiModel getData() {
        return data;
    }

    public static StoreAsStoryBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoreAsStoryBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the runtime maps store_as_story to a StoreAsStoryBinding subclass;
        // otherwise it throws ClassCastException.
        return (StoreAsStoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_as_story, root, attachToRoot, component);
    }
}
