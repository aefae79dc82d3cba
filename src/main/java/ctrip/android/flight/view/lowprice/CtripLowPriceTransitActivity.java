/*
 * Builds a low-price H5 URL from a base URL fetched over Bus plus values from the Addition intent
 * extra. It opens that URL in the H5 container and then finishes.
 */
package ctrip.android.flight.view.lowprice;

import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推单中转页
 */
public class CtripLowPriceTransitActivity extends CtripBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already true while the base activity sets
        // itself up.
        CtripBaseApplication.getInstance().isHomeAlive = true;
        super.onCreate(savedInstanceState);
        LogUtil.e("CtripLowPriceTransitActivity");
        // The base URL is fetched through the Bus route with argument 2.
        String lowPriceUrl = (String) Bus.callData(this, "flight/getLowPriceUrl", new Object[]{2});
        String addition = getIntent().getStringExtra("Addition");
        StringBuffer urlBuffer = new StringBuffer(lowPriceUrl);
        try {
            JSONObject jsonObject = new JSONObject(addition != null ? addition : "{}");
            // All five keys are read before anything is appended. If any key is missing, getString
            // throws and the URL stays the bare base. A null extra is parsed as {} and ends the
            // same way.
            String dcc = jsonObject.getString("dcc");
            String acc = jsonObject.getString("acc");
            String bad = jsonObject.getString("bad");
            String ead = jsonObject.getString("ead");
            String tid = jsonObject.getString("tid");
            urlBuffer.append("&depcode=");
            urlBuffer.append(dcc);
            urlBuffer.append("&arrcode=");
            urlBuffer.append(acc);
            urlBuffer.append("&bpushdate=");
            urlBuffer.append(bad);
            urlBuffer.append("&epushdate=");
            urlBuffer.append(ead);
            urlBuffer.append("&taskid=");
            urlBuffer.append(tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Opens the built URL, then finishes this activity within the same onCreate.
        CtripH5Manager.goToH5AdvContainer(this, urlBuffer.toString());
        finishCurrentActivity();
    }
}
