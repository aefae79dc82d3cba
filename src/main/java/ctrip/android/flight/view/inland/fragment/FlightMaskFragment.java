/*
 * A LinearLayout that inflates a mask layout with a scrollable area around a content container.
 * Callers fill the container with prompt views, set its gravity and padding, and can make a tap on
 * the scroll area remove a fragment by tag. On every global layout, while scrollToReturn is true,
 * the scroll area is moved down by the top offset of the flight_mask_go view.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.R;
import ctrip.business.util.DeviceInfoUtil;

public class FlightMaskFragment extends LinearLayout {
    private View rootView;

    private View scrollView;
    private LinearLayout contentView;

    public FlightMaskFragment(Context context) {
        super(context);
        // Focusable in touch mode so the mask can take focus when touched.
        setFocusable(true);
        setFocusableInTouchMode(true);
        rootView =  inflate(context, R.layout.flight_view_mask_fragment, this);
        scrollView = rootView.findViewById(R.id.mask_scroll_layout);
        contentView = (LinearLayout) scrollView.findViewById(R.id.mask_content_layout);
        // This runs on each layout pass. scrollBy is relative, using the target's top within its
        // parent, and nothing is done when that top is 0 or less.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (scrollToReturn){
                    View textView = rootView.findViewById(R.id.flight_mask_go);
                    if (textView != null){
                        int scrollY = textView.getTop();
                        if(scrollY > 0) {
                            scrollView.scrollBy(0, scrollY);
                        }
                    }
                }
            }
        });
    }

    /**
     * The listener goes on the content container, not on the surrounding scroll area.
     */
    public void setOnClickeOutSpaceListener(View.OnClickListener onClickListener) {
        contentView.setOnClickListener(onClickListener);
    }

    public void setContentGravity(int gravity) {
        // Assumes the container sits in a FrameLayout; the gravity is changed in place and applies
        // at the next layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.gravity = gravity;
    }

    public void addPromptValue(View view, boolean isNeedRemoveAll) {
        if (isNeedRemoveAll) {
            contentView.removeAllViews();
        }
        // Each prompt fills the width and wraps its height; passing true clears earlier prompts
        // first.
        contentView.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutPadding(int left, int top, int right, int bottom) {
        // Arguments are in dip and converted to pixels.
        contentView.setPadding(DeviceInfoUtil.getPixelFromDip(left), DeviceInfoUtil.getPixelFromDip(top), DeviceInfoUtil.getPixelFromDip(right), DeviceInfoUtil.getPixelFromDip(bottom));
    }

    /**
     * Read by the layout listener; true by default, and nothing shown here sets it to false.
     */
    boolean scrollToReturn = true;
    /**
     * Treats a touch as a tap when the vertical movement between down and up is under 10dp.
     * Example: at density 3 the limit is 30px, so 12px removes the fragment and 40px does not.
     * Horizontal movement is not measured.
     */
    public void setScrollClickToRemove(final FragmentManager fragmentManager, final String fragmentTag) {
        scrollView.setOnTouchListener(new OnTouchListener() {
            float downY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float touchOffset = DeviceInfoUtil.getPixelFromDip(10.0F);
                        if ((Math.abs(event.getY() - downY) < touchOffset) && fragmentManager != null) {
                            CtripFragmentExchangeController.removeFragment(fragmentManager, fragmentTag);
                        }
                        break;
                    default:
                        break;
                }

                // Returning false lets the scroll view still scroll on the same touches.
                return false;
            }
        });
    }
}
