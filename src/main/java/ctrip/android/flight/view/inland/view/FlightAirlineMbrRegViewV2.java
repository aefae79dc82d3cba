/*
 * Shows a row where a passenger can opt in to airline membership registration, and keeps the
 * passenger's isMemberRegister flag in step with the check icon. The host calls setArguments and
 * setOnAirlineMbrRegHandleCallback first, then renderView. renderView hides the row unless there
 * is cache data, a passenger, an enabled policy and an eligible passenger. Otherwise it logs a
 * show event, binds the icon, title and text, and sets the left indent. Taps on the check area go
 * through handleCheckClick, and taps on the detail area ask the callback to open a floating layer.
 */
package ctrip.android.flight.view.inland.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightMbrRegV2Util;
import ctrip.android.flight.view.Interface.OnAirlineMbrRegHandleCallbackV2;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.util.DeviceInfoUtil;

/**
 * 航司会员注册 - V2
 */

public class FlightAirlineMbrRegViewV2 extends LinearLayout {

    /**
     * Optional host hooks; each use checks for null, so if it is unset, phone prompts, state
     * notices and the detail layer (with its log event) are skipped.
     */
    private OnAirlineMbrRegHandleCallbackV2 callback;
    private ImageView checkIcon;
    private ImageView logoImage;
    private TextView titleView;
    private TextView descView;

    private FlightDetailBaseCacheBean cacheBean;
    private CtripPassengerModel passenger;
    private boolean policyEnabled = false;
    /**
     * Row index from setArguments; 0 means no left indent, and any other value indents by 31dp.
     */
    private int position = 0;

    public FlightAirlineMbrRegViewV2(Context context) {
        super(context);
        initView();
    }

    public FlightAirlineMbrRegViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 勾选区域
            if (view.getId() == 1510670415) {
                // The new state is the inverse of the icon's selected state, so the icon decides
                // what a tap toggles to.
                boolean isChecked = !checkIcon.isSelected();
                handleCheckClick(isChecked);
            } else if (view.getId() == R.id.flight_airline_mbr_reg_v2_detail) {
                showDetailLayer();
            }
        }
    };

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and then added with MATCH_PARENT width and WRAP_CONTENT
        // height, so these params replace any set on the layout root.
        View wrapper = inflater.inflate(R.layout.flight_airline_mbr_reg_v2_layout, null);
        checkIcon = (ImageView) wrapper.findViewById(R.id.flight_airline_mbr_reg_v2_cb);
        logoImage = (ImageView) wrapper.findViewById(R.id.flight_airline_mbr_reg_v2_icon);
        titleView = (TextView) wrapper.findViewById(R.id.flight_airline_mbr_reg_v2_title);
        descView = (TextView) wrapper.findViewById(R.id.flight_airline_mbr_reg_v2_content);
        // The check area is looked up by the same numeric id that onClick compares against; both
        // must stay equal for toggles to reach handleCheckClick.
        View cb = wrapper.findViewById(1510670415);
        if (cb != null) {
            cb.setOnClickListener(clickListener);
        }
        View detail = wrapper.findViewById(R.id.flight_airline_mbr_reg_v2_detail);
        if (detail != null) {
            detail.setOnClickListener(clickListener);
        }
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void renderView() {
        if (cacheBean == null ||  passenger == null) {
            this.setVisibility(View.GONE);
            return;
        }
        this.policyEnabled = FlightMbrRegV2Util.isAirlineMbrRegPolicy4View(cacheBean);
        if (!policyEnabled) {
            this.setVisibility(View.GONE);
            return;
        }
        if (!FlightMbrRegV2Util.isAirlineMbrRegPassenger(cacheBean, passenger)) {
            this.setVisibility(View.GONE);
            return;
        }

        // 展示埋点
        if (!FlightMbrRegV2Util.hasShownMbrRegView4Trace(cacheBean, passenger)) {
            // Skipped when hasShownMbrRegView4Trace returns true for this cache data and
            // passenger.
            FlightActionLogUtil.logCodeForCommonAction("c_mujf_register_show");
        }

// 展示
        this.setVisibility(View.VISIBLE);
        bindData();
        //缩进
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // Requires the view to already carry RelativeLayout params. For example, position 2 gives
        // a 31dp margin converted to pixels with the display metrics, while position 0 gives none.
        lp.leftMargin = position == 0 ? 0 : DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 31);
        this.setLayoutParams(lp);
    }

    private void bindData() {

        // Starts checked only if the passenger already asked to register and has a valid mobile
        // number. The result is written back, so an invalid number clears a stored true. Assumes
        // passengerExtendModel is non-null.
        boolean checkVal = passenger.passengerExtendModel.isMemberRegister
                && FlightPersonUtil.isFlightMobileNumValid(passenger);
        checkIcon.setSelected(checkVal);
        setMemberRegister(passenger, checkVal);

        ImageLoader.getInstance().displayImage(FlightMbrRegV2Util.getAirlineMbrRegPolicyIconUrl(cacheBean), logoImage);

        titleView.setText(FlightMbrRegV2Util.getAirlineMbrRegPolicyLabel(cacheBean));

        descView.setText(FlightMbrRegV2Util.getAirlineMbrRegPolicyDesc(cacheBean));
    }

    private void setMemberRegister(CtripPassengerModel passengerModel, boolean memberReg) {
        if (passengerModel != null) {
            passengerModel.passengerExtendModel.isMemberRegister = memberReg;
        }
    }

    private void showDetailLayer() {
        if (callback != null) {
            // 埋点
            FlightActionLogUtil.logCodeForCommonAction("c_mujf_register_detail");
            // Passes both the policy description key and its text to the host.
            callback.onShowMbrRegFloatingLayer(FlightMbrRegV2Util.getAirlineMbrRegPolicyDescKey(cacheBean),
                    FlightMbrRegV2Util.getAirlineMbrRegPolicyDesc(cacheBean));
        }
    }

    private void handleCheckClick(boolean isChecked) {
        // 埋点
        FlightActionLogUtil.logCodeForCommonAction(isChecked ? "c_mujf_register_click" : "c_mujf_register_unclick");
        // 检查手机号
        if (isChecked && !FlightPersonUtil.isFlightMobileNumValid(passenger)) {
            if (callback != null) {
                callback.onNotifyPassengerPhoneNum(passenger);
            }
            return;
        }

        // 埋点
        if (isChecked) {
            // Fires only for a check that passed the phone test, after the click event above.
            FlightActionLogUtil.logCodeForCommonAction("c_mujf_register_clicked");
        }

        // 更新勾选icon
        checkIcon.setSelected(isChecked);
        // 更新旅客属性
        setMemberRegister(passenger, isChecked);

        if (callback != null) {
            callback.onCheckStateChanged(isChecked);
        }
    }

    /**
     * Only stores the values; renderView must be called afterwards for them to take effect.
     */
    public void setArguments(FlightDetailBaseCacheBean baseCacheBean, CtripPassengerModel person, int index) {
        this.cacheBean = baseCacheBean;
        this.passenger = person;
        this.position = index;
    }

    public void setOnAirlineMbrRegHandleCallback(OnAirlineMbrRegHandleCallbackV2 callback) {
        this.callback = callback;
    }

}
