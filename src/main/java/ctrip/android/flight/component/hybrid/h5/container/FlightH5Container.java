/*
 * Base activity for flight H5 pages. It reads a container tag from the launching intent and uses
 * it to find a callback in FlightDynamicFloatUtil. The callback's onContainerClose fires on every
 * pause, not only when the page closes, and the callback is removed on destroy.
 */
package ctrip.android.flight.component.hybrid.h5.container;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.flight.util.FlightDynamicFloatUtil;

/**
 * 航旅H5基础容器
 */
public class FlightH5Container extends CtripBaseActivity {
    public static final String FLIGHT_H5_CONTAINER_TAG = "flight_h5_container_tag";
    protected String mContainerTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mContainerTag = mIntent.getStringExtra(FLIGHT_H5_CONTAINER_TAG);
            // A missing extra becomes "", so lookups and removal never pass a null tag.
            mContainerTag = (mContainerTag == null) ? "" : mContainerTag;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FlightDynamicFloatUtil.WebContainerCallBack containerCallBack = FlightDynamicFloatUtil.getInstance().getContainerCallBack(mContainerTag);
        if (containerCallBack != null) {
            containerCallBack.onContainerClose(mContainerTag);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FlightDynamicFloatUtil.getInstance().removeContainerCallBack(mContainerTag);
    }
}
