// Stand-in for the host app's ctrip.base.core.component.anim.CtripSlowUpAnimation: slides a view up by its own
// height over the given time.
package ctrip.base.core.component.anim;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class CtripSlowUpAnimation extends TranslateAnimation {

    public CtripSlowUpAnimation(long durationMillis, View view) {
        super(0, 0, 0, view == null ? 0 : -view.getHeight());
        setDuration(durationMillis);
        setInterpolator(new DecelerateInterpolator());
    }
}
