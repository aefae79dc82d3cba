/*
 * Overlay view: a LinearLayout with a translucent background that holds one white FrameLayout for
 * the content. The content frame is clickable, so taps on it are consumed there and only taps
 * outside reach this view's own click listener. The outside-tap setters and setDialogInfo all
 * install that one listener, so the last call wins.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * 浮层说明视图：半透明底上居中一块内容，点内容以外的地方通知监听者（由页面关闭浮层）
 */
public class CustomerView extends LinearLayout {

    /** 点了内容以外的地方 */
    public interface OnClickeOutSpaceListener {
        void onClickOutSpace();
    }

    /**
     * Created once in the constructor. It holds the caller's content, wrapped in a ScrollView when
     * scrollable.
     */
    private FrameLayout contentLayout;

    public CustomerView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#99000000"));
        contentLayout = new FrameLayout(context);
        contentLayout.setBackgroundColor(Color.WHITE);
        // Without this, taps inside the content would fall through to the outside-tap listener and
        // close the overlay.
        contentLayout.setClickable(true);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param scrollable 内容过长时可滚动
     */
    public void setContentView(View content, boolean scrollable) {
        // Any previous content is removed, so null leaves an empty white frame.
        contentLayout.removeAllViews();
        if (content == null) {
            return;
        }
        if (scrollable) {
            ScrollView scrollView = new ScrollView(getContext());
            // The ScrollView holds the content directly, so content must have no parent already.
            scrollView.addView(content);
            contentLayout.addView(scrollView);
        } else {
            contentLayout.addView(content);
        }
    }

    /**
     * Same behavior as setContentView.
     */
    public void setCustomView(View content, boolean scrollable) {
        setContentView(content, scrollable);
    }

    public void setContentMargins(int left, int top, int right, int bottom) {
        // The cast holds because contentLayout was added with this class's LayoutParams in the
        // constructor.
        LayoutParams params = (LayoutParams) contentLayout.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        contentLayout.setLayoutParams(params);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        contentLayout.setPadding(left, top, right, bottom);
    }

    public void setOnClickeOutSpaceListener(OnClickListener listener) {
        // Sets this view's click listener, which fires only for taps outside the content frame.
        setOnClickListener(listener);
    }

    public void setOnClickeOutSpaceListener(final OnClickeOutSpaceListener listener) {
        // A null listener clears the outside-tap handling.
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickOutSpace();
            }
        });
    }

    /**
     * The view is the content of the dialog shown under tag: a tap outside the content closes it.
     */
    public void setDialogInfo(final FragmentManager fragmentManager, final String tag) {
        // Replaces any outside-tap listener set earlier; a tap outside removes the fragment found
        // under tag.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripFragmentExchangeController.removeFragment(fragmentManager, tag);
            }
        });
    }
}
