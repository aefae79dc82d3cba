// Stand-in for the host app's ctrip.android.basebusiness.ui.anim.OnAnimationEndListener: told when an animation ends.
package ctrip.android.basebusiness.ui.anim;

public interface OnAnimationEndListener {
    void animationEnd();
}
