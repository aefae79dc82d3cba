/*
 * Pass-through screen that opens a low-price page and closes itself. It gets a base address
 * through the bus call "flight/getLowPriceUrl", appends query parameters taken from the JSON
 * "Addition" intent extra, opens the result in an H5 container, and then finishes.
 */
package ctrip.android.flight.view.common;

import android.os.Bundle;

import ctrip.android.bus.Bus;
import ctrip.android.flight.view.common.activity.FlightBaseActivity;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CtripLowPriceTransitActivity extends FlightBaseActivity{

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs.
        CtripBaseApplication.getInstance().isHomeAlive = true;
        super.onCreate(savedInstanceState);
        LogUtil.e("CtripLowPriceTransitActivity");
        String address= (String) Bus.callData(this, "flight/getLowPriceUrl", 2);
        String pushTask= getIntent().getStringExtra("Addition");
        StringBuffer stringBuffer= new StringBuffer(address);
        // With no extra, the base address is opened unchanged.
        if (StringUtil.isNotEmpty(pushTask)) {
            try {
                // All five getString reads happen before anything is appended, so a missing key
                // throws first and leaves the address untouched. For example,
                // {"dcc":"A","acc":"B","bad":"C","ead":"D","tid":"E"} appends
                // "&depcode=A&arrcode=B&bpushdate=C&epushdate=D&taskid=E".
                JSONObject param =new JSONObject(pushTask);
                String depcode =param.getString("dcc");
                String arrcode =param.getString("acc");
                String bpushdate =param.getString("bad");
                String epushdate =param.getString("ead");
                String taskid =param.getString("tid");
                stringBuffer.append("&depcode=");
                stringBuffer.append(depcode);
                stringBuffer.append("&arrcode=");
                stringBuffer.append(arrcode);
                stringBuffer.append("&bpushdate=");
                stringBuffer.append(bpushdate);
                stringBuffer.append("&epushdate=");
                stringBuffer.append(epushdate);
                stringBuffer.append("&taskid=");
                stringBuffer.append(taskid);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        CtripH5Manager.goToH5AdvContainer(this,stringBuffer.toString());
        // Finished right after launching the H5 page, so this screen never stays on the back
        // stack.
        finishCurrentActivity();
    }
}
