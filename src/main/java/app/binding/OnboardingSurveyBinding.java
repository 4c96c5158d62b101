/*
 * Abstract data-binding holder for an onboarding survey screen: an image, a Lottie animation, a
 * title, a LinearLayout for page dots and a SurveyViewPager. It declares only fields and a
 * constructor, so instances come from a concrete subclass through ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.features.onBoardingSurvey.view.SurveyViewPager;

public abstract class OnboardingSurveyBinding extends ViewDataBinding {

    public final ShapeableImageView image;

    public final LottieAnimationView animation;

    public final MaterialTextView title;

    public final LinearLayout dotsLayout;

    public final SurveyViewPager viewPager;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding, then stores
     * the five views.
     */
    protected OnboardingSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView image, LottieAnimationView animation, MaterialTextView title,
            LinearLayout dotsLayout, SurveyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

    this.image = image;
    this.animation = animation;
    this.title = title;
    this.dotsLayout = dotsLayout;
    this.viewPager = viewPager;
    }

}
