/*
 * An abstract data-binding base that keeps references to the views of a scratch-reward screen:
 * three Lottie animations, a profile image, a MotionLayout, a ScratchView, a countdown timer, two
 * layout containers and several text views. It has no inflate or bind methods and declares no
 * variables. A subclass passes the resolved views to the constructor, which forwards the binding
 * component, root and field count to ViewDataBinding and keeps each view in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.experiments.whatsNext.customView.KoinzWhatsNextTimer;
import tech.renlerex.shopx.experiments.whatsNext.customView.ScratchView;

public abstract class ScratchRewardBinding extends ViewDataBinding {
    public final LottieAnimationView lottieLoading;
    public final ShapeableImageView profileImage;
    public final View divider;
    public final LinearLayout rewardContainer;
    public final LottieAnimationView scratchAnimation;
    public final MotionLayout motionLayout;

    public final LinearLayout footerContainer;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final LottieAnimationView confettiAnimation;
    public final ScratchView scratchView;
    public final KoinzWhatsNextTimer countdownTimer;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    public final MaterialTextView tertiaryText;
    public final MaterialTextView quaternaryText;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * binding tracks.
     */
    protected ScratchRewardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LottieAnimationView lottieLoading,
            ShapeableImageView profileImage,
            View divider,
            LinearLayout rewardContainer,
            LottieAnimationView scratchAnimation,
            MotionLayout motionLayout,
            LinearLayout footerContainer,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            LottieAnimationView confettiAnimation,
            ScratchView scratchView,
            KoinzWhatsNextTimer countdownTimer,
            MaterialTextView primaryText,
            MaterialTextView secondaryText,
            MaterialTextView tertiaryText,
            MaterialTextView quaternaryText
    ) {
        // Each argument lands in the field of the same name. Swapping two arguments of one type,
        // such as the four MaterialTextView texts or the three Lottie views, still compiles but
        // puts the wrong view in each field.
        super(bindingComponent, root, localFieldCount);
        this.lottieLoading = lottieLoading;
        this.profileImage = profileImage;
        this.divider = divider;
        this.rewardContainer = rewardContainer;
        this.scratchAnimation = scratchAnimation;
        this.motionLayout = motionLayout;

        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.confettiAnimation = confettiAnimation;
        this.scratchView = scratchView;
        this.countdownTimer = countdownTimer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }
}
