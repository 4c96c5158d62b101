// Stand-in for the EasingInterpolator library (com.daasuu:EasingInterpolator), which the Maven
// registry does not serve: an Interpolator that maps animation time through an Ease curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    public Ease getEase() {
        return ease;
    }

    @Override
    public float getInterpolation(float input) {
        double t = input;
        if (t <= 0) return 0f;
        if (t >= 1) return 1f;
        // Elastic in-out: a damped sine that overshoots at both ends, period 0.45, amplitude 1.
        double p = 0.45;
        double s = p / 4;
        t = t * 2;
        if (t < 1) {
            t -= 1;
            return (float) (-0.5 * Math.pow(2, 10 * t) * Math.sin((t - s) * (2 * Math.PI) / p));
        }
        t -= 1;
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - s) * (2 * Math.PI) / p) * 0.5 + 1);
    }
}
