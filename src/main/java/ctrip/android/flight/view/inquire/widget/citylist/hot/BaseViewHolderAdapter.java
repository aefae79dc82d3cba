/*
 * The abstract base of the hot-list adapters: subclasses give the collapsed item limit and call
 * bindItemClick for each row. A tap logs a trace, looks the code up in the city DB, and puts the
 * city in the result intent under keySelectCityModel. It then closes the page, with
 * FlightMainCityListActivity's animated HOT_LIST close when the page is that activity, or a plain
 * finish otherwise.
 */
package ctrip.android.flight.view.inquire.widget.citylist.hot;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity;

/**
 * 热门榜单列表的适配器基类：记下已曝光的城市，点击城市即选中它（同城市列表的单选）
 */
public abstract class BaseViewHolderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Map<String, String> exposedNames = new HashMap<String, String>();

    /**
     * 收起时最多显示的条数
     */
    public abstract int getItemLimit();

    /**
     * 已曝光的城市：城市码 -> 名称
     */
    public Map<String, String> exposedNames() {
        // Returns the field itself, not a copy, so entries callers put in stay here.
        return exposedNames;
    }

    public void bindItemClick(View itemView, final String code, final String name) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace is logged before the lookup, so taps whose code has no city are still
                // logged.
                Map<String, Object> trace = new HashMap<String, Object>();
                trace.put("code", code);
                trace.put("name", name);
                FlightActionLogUtil.logDevTrace("c_flight_hotListClick", trace);
                FlightCityModel cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, code);
                Activity activity = getActivity(v.getContext());
                // If the city or the activity is missing, nothing is returned and the page stays
                // open.
                if (cityModel == null || activity == null) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("keySelectCityModel", cityModel);
                intent.putExtras(bundle);
                // The result is set before closing, so the caller gets it when the page ends.
                activity.setResult(Activity.RESULT_OK, intent);
                if (activity instanceof FlightMainCityListActivity) {
                    ((FlightMainCityListActivity) activity).closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum.HOT_LIST);
                } else {
                    activity.finish();
                }
            }
        });
    }

    private static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears. A chain with no Activity, such
        // as the application context, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
