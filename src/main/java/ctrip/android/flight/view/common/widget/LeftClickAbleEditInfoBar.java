/*
 * Extends an editable info bar by wrapping its title text view in a horizontal container, with an
 * icon 5 dip to its right. initViews creates the container and icon after the superclass
 * constructor. setupChildViews then moves mTitleTextView into the container, which takes over the
 * title's layout params. The icon's visibility and image are set through the two setters.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.business.util.DeviceInfoUtil;

public class LeftClickAbleEditInfoBar extends CtripEditableInfoBar {
    private ImageView iconView;
    private LinearLayout titleContainer;

    public LeftClickAbleEditInfoBar(Context context) {
        super(context);
        initViews(context);
    }

    public LeftClickAbleEditInfoBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    private void initViews(Context context) {
        this.titleContainer = new LinearLayout(context);
        this.titleContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        this.iconView = new ImageView(context);
    }

    @Override
    public void setupChildViews(Context context) {
        super.setupChildViews(context);
        // Clearing first keeps repeated calls from adding the title and icon more than once.
        this.titleContainer.removeAllViews();
        // The container takes the title's layout params so it occupies the title's former slot.
        this.titleContainer.setLayoutParams(this.mTitleTextView.getLayoutParams());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = DeviceInfoUtil.getPixelFromDip(5.0f);
        this.titleContainer.addView(this.mTitleTextView, layoutParams);
        this.titleContainer.addView(this.iconView, layoutParams2);
    }

    public void setLeftIconVi(int i) {
        this.iconView.setVisibility(i);
    }

    public void setLeftIconImg(int i) {
        // A positive resource id shows the icon (0 is VISIBLE) and loads it; zero or negative
        // hides it (8 is GONE) and keeps the old image.
        this.iconView.setVisibility(i <= 0 ? 8 : 0);
        if (i > 0) {
            this.iconView.setImageResource(i);
        }
    }
}
