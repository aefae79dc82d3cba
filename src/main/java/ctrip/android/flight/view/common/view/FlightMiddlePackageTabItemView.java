/*
 * Draws one tab for a package option. It inflates its layout into itself, shows the package name
 * and old-price message, and shows a point marker when the package is marked select-buy. Clicking
 * the tab's click area, or calling performTabClick, switches the text to the selected style and
 * reports the tab's index to the OnTabClickListener; setUnSelect switches it back to the
 * unselected style. A global layout listener shifts the point marker left when the name is too
 * wide.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class FlightMiddlePackageTabItemView extends LinearLayout {
    private TextView nameView;
    private TextView oldPriceView;
    private View pointView;
    private View clickView;
    private View rootView;
    private int index;
    private OnTabClickListener listener;
    private FlightPolicyInfoViewModel policyInfo;
    private FlightPackageViewModel packageModel;

    public FlightMiddlePackageTabItemView(Context context, int index, FlightPolicyInfoViewModel policyInfo, FlightPackageViewModel packageModel, OnTabClickListener listener) {
        super(context);
        this.index = index;
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = mInflater.inflate(1510146268, this, true);
        nameView = (TextView) rootView.findViewById(1510671511);
        oldPriceView = (TextView) rootView.findViewById(1510671513);
        pointView = rootView.findViewById(1510671512);
        clickView = rootView.findViewById(2131624637);
        this.packageModel = packageModel;
        this.policyInfo = policyInfo;
        initView();
        // This runs on every layout pass. If the measured name width plus 6dp exceeds the width in
        // the layout params of the click area's parent, the point marker gets a -10dp left margin;
        // otherwise its margins are reset to zero. Example: 80dp of text against a 70dp width
        // gives 86 > 70, so the shift applies.
        nameView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pointView.getLayoutParams();
                int maxWidth = ((LinearLayout) clickView.getParent()).getLayoutParams().width;
                if (DeviceUtil.getPixelFromDip(6.0F) + nameView.getPaint().measureText(nameView.getText().toString()) > maxWidth) {
                    params.setMargins(DeviceUtil.getPixelFromDip(10.0F) * -1, 0, 0, 0);
                } else {
                    params.setMargins(0, 0, 0, 0);
                }
            }
        });
        this.listener = listener;
        // A click restyles the tab as selected before notifying, and the listener receives the
        // clicked view rather than this tab.
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                oldPriceView.setVisibility(View.GONE);
                nameView.setTextSize(11);
                nameView.setTextColor(Color.parseColor("#333333"));
                if (FlightMiddlePackageTabItemView.this.listener != null) {
                    FlightMiddlePackageTabItemView.this.listener.onTabClick(v, getIndex());
                }
            }
        });
    }

    public void initView() {
        // A missing package hides both text views but leaves the point marker as inflated.
        if (packageModel == null) {
            nameView.setVisibility(View.GONE);
            oldPriceView.setVisibility(View.GONE);
        } else {
            if (!StringUtil.emptyOrNull(packageModel.packageName)) {
                nameView.setText(packageModel.packageName);
            } else {
                nameView.setVisibility(View.GONE);
            }

            if (!StringUtil.emptyOrNull(packageModel.packageOldPriceMsg)) {
                oldPriceView.setText(packageModel.packageOldPriceMsg);
            } else {
                oldPriceView.setVisibility(View.GONE);
            }

            setPointVisiblity(packageModel.isSelectBuy);
        }
    }

    /**
     * Applies the same selected styling as a real click, but passes this tab as the view.
     */
    public void performTabClick() {
        oldPriceView.setVisibility(View.GONE);
        nameView.setTextSize(11);
        nameView.setTextColor(Color.parseColor("#333333"));
        if (listener != null) {
            listener.onTabClick(this, getIndex());
        }
    }

    /**
     * Restores the unselected style: the old-price line becomes visible again, and the name drops
     * to size 10 in a lighter gray.
     */
    public void setUnSelect() {
        clickView.setSelected(false);
        oldPriceView.setVisibility(View.VISIBLE);
        nameView.setTextSize(10);
        nameView.setTextColor(Color.parseColor("#999999"));
    }

    public void setPointVisiblity(boolean isSeleted) {
        pointView.setVisibility(isSeleted ? View.VISIBLE : View.GONE);
    }

    public int getIndex() {
        return index;
    }

    public FlightPackageViewModel getPackageViewModel() {
        return packageModel;
    }

    public interface OnTabClickListener {
        public void onTabClick(View view, int index);
    }
}
