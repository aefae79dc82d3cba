/*
 * Logs which passengers were picked, together with how they looked when first seen, so changes to
 * their details can be compared in the trace. updatePersonMap snapshots each session passenger
 * once, keyed by inforID, in a single lazily created instance. doTraceLog then sends the current
 * summary and the snapshot of each traveller side by side under TRACE_ID. destroy empties the
 * snapshots, so updatePersonMap must run again before a later doTraceLog.
 */
package ctrip.android.flight.data.tracelog;

import android.util.SparseArray;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.ArrayList;

public class PassengerListTraceLog {

    public static final String TRACE_ID = "o_passenger_list_info";
    private static PassengerListTraceLog instance;

    private SparseArray<String> passengerSummaries = new SparseArray<>();

    private PassengerListTraceLog() {

    }

    public static PassengerListTraceLog getInstance() {
        if (instance == null) {
            instance = new PassengerListTraceLog();
        }
        return instance;
    }

    public void destroy() {
        passengerSummaries.clear();
    }

    public void updatePersonMap() {
        for (CtripPassengerModel model : FlightPassengerSession.getInstance().getPassengerList()) {
            // Only the first summary per inforID is kept, so later edits do not overwrite it until
            // destroy.
            if (passengerSummaries.get(model.inforID) == null) {
                passengerSummaries.put(model.inforID, describePassenger(model));
            }
        }
    }

    public void doTraceLog(ArrayList<CtripPassengerModel> travellers) {
        JSONObject object = new JSONObject();
        JSONArray passengerListArray = new JSONArray();
        JSONArray passengerListOrigArray = new JSONArray();
        for (CtripPassengerModel traveller : travellers) {
            passengerListArray.add(describePassenger(traveller));
            // A traveller never snapshotted adds null here, which keeps both arrays index-aligned.
            passengerListOrigArray.add(passengerSummaries.get(traveller.inforID));
        }
        object.put("passengerList", passengerListArray);
        object.put("passengerListOrig", passengerListOrigArray);
        CtripActionLogUtil.logTrace(TRACE_ID, object);
    }


    private String describePassenger(CtripPassengerModel model) {
        StringBuilder stringBuilder = new StringBuilder();
        // A null field prints as the text null, e.g. nameEN:null.
        stringBuilder.append("passengerID:").append(model.inforID).append(",")
                .append("nameCN:").append(model.nameCN).append(",")
                .append("nameEN:").append(model.nameEN).append(",")
                .append("firstName:").append(model.firstName).append(",")
                .append("lastName:").append(model.lastName).append(",")
                .append("gender:").append(model.gender);
        return stringBuilder.toString();
    }
}
