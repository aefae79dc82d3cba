/*
 * Activity base for flight H5 pages that reads a tag from the launching intent and uses it as the
 * key for a callback held in FlightDynamicFloatUtil. A missing extra or intent leaves the tag as
 * an empty string, so the lookups here get a non-null key. Pausing tells the callback the
 * container closed, and destroying removes it.
 */
package ctrip.android.flight.view.h5container;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;

/**   
 * @Description: H5页面Container基类，用于悬浮层相关任务的处理
 */

public class FlightH5Container extends CtripBaseActivity {

    protected String containerTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        if (i != null) {
            containerTag = i.getStringExtra("flight_h5_container_tag");
            if (containerTag == null) {
                containerTag = "";
            }
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Runs on every pause, so the callback hears onContainerClose whenever the activity leaves
        // the foreground, not only when it finishes.
        final FlightDynamicFloatUtil.WebContainerCallBack callBack = FlightDynamicFloatUtil.getInstance().getContainerCallBack(containerTag);
        if (null != callBack) {
            callBack.onContainerClose(containerTag);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the callback registered for this tag once the activity is destroyed.
        FlightDynamicFloatUtil.getInstance().removeContainerCallBack(containerTag);
    }

}
