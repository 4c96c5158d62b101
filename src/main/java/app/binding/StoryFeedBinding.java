/*
 * Abstract data-binding class holding the views of a story feed screen. These are a container, a
 * story image, a divider, a card, a horizontal progress view, a RecyclerView, a thumbnail, and
 * title and subtitle text. It has no inflate methods or variables, so a subclass passes all nine
 * views to the protected constructor, which stores each in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.features.entryPoints.view.components.stories.view.StoryHorizontalProgressView;

public abstract class StoryFeedBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final ImageView storyImage;

    public final View divider;

    public final MaterialCardView card;

    public final StoryHorizontalProgressView progressView;

    public final RecyclerView recyclerView;

    public final AppCompatImageView thumbnail;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    /**
     * Arguments are matched to fields by position only. titleView and subtitleView share a type,
     * so swapping them still compiles.
     */
    protected StoryFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, ImageView storyImage, View divider, MaterialCardView card,
            StoryHorizontalProgressView progressView, RecyclerView recyclerView,
            AppCompatImageView thumbnail, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.storyImage = storyImage;
        this.divider = divider;
        this.card = card;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
