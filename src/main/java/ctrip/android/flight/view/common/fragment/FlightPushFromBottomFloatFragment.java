/*
 * Shows a caller-supplied view in a container that slides up from the bottom of the screen over a
 * fading mask. createInstance stores the view, mask color, tag and optional close callback, and
 * show adds the fragment over android.R.id.content on the back stack. onCreateView installs the
 * view hidden and onStart reveals it with the slide and fade. A tap on the mask calls close, which
 * plays the reverse animations, runs the callback and then dismisses.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import ctrip.android.flight.R;

/**
 * 用于将一个view从页面底部弹出的fragment
 */
public class FlightPushFromBottomFloatFragment extends FlightBaseFragment {
    private View rootView;
    private ViewGroup contentContainer;
    private View floatView;
    private View maskView;
    private String tag = "";
    private Runnable closeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.flight_push_from_buttom_layout, null);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.float_container);
        maskView = rootView.findViewById(R.id.mask_view);
        // 设置遮罩背景色
        maskView.setBackgroundColor(backgroundColor);
        // 阻止点击时关闭Fragment
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing.
            }
        });
        // 添加悬浮视图
        if (floatView != null) {
            // Clears earlier content so the container holds only the supplied view, full width and
            // wrapping its height; it stays hidden until onStart animates it in.
            contentContainer.removeAllViews();
            contentContainer.addView(floatView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.setVisibility(View.GONE);
        }
        // Taps outside the panel land here and close the fragment; taps on the panel are consumed
        // by the container's empty listener.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        return rootView;
    }

    private int backgroundColor = 0;

    public static FlightPushFromBottomFloatFragment createInstance(View floatView, int backgroundColor, String tag, @Nullable Runnable closeCallback) {
        FlightPushFromBottomFloatFragment fragment = new FlightPushFromBottomFloatFragment();
        fragment.floatView = floatView;
        fragment.backgroundColor = backgroundColor;
        fragment.tag = tag;
        fragment.closeCallback = closeCallback;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (floatView != null) {
            contentContainer.setVisibility(View.VISIBLE);
            // Moves the panel from one full own height below its resting place up to it over 400
            // ms, while the mask fades in over the same time.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(400);
            animation.setFillAfter(true);
            contentContainer.startAnimation(animation);
            // 增加半透明背景的渐显、渐隐动画
            AlphaAnimation aa = new AlphaAnimation(0, 1);
            aa.setDuration(400);
            aa.setFillAfter(true);
            maskView.startAnimation(aa);
        }
    }

    public void show(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 加在页面的根目录文件中，漫过整个页面
        transaction.add(android.R.id.content, this, tag);
        transaction.addToBackStack(tag);
        // Unlike commit, this does not throw when called after the activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    public void close() {
        if (floatView != null) {
            // Reverse slide down by the panel's own height; the fragment is dismissed only when
            // this animation ends, so the panel is seen leaving.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            animation.setDuration(400);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 动画结束后，关闭Fragment
                    runCloseAndDismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animation.setFillAfter(true);
            contentContainer.startAnimation(animation);
            // 增加半透明背景的渐显、渐隐动画
            AlphaAnimation aa = new AlphaAnimation(1, 0);
            aa.setDuration(400);
            aa.setFillAfter(true);
            maskView.startAnimation(aa);
        } else {
            runCloseAndDismiss();
        }
    }

    /**
     * The close callback runs before dismissSelf on both paths, with or without a float view.
     */
    private void runCloseAndDismiss() {
        if (closeCallback != null) {
            closeCallback.run();
        }
        dismissSelf();
    }
}
