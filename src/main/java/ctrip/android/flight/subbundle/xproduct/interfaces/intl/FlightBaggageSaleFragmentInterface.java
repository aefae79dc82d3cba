/*
 * Declares what the baggage-sale fragment of the international order page must offer. It is set up
 * with a host service fragment, an int and a Bundle whose keys are the constants below. It
 * validates, reports trace info for logging, holds and filters the passenger list, and can be
 * refreshed. A BaggageRefreshListener hears each refresh.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;

import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

public interface FlightBaggageSaleFragmentInterface {
    
    String KEY_BAGGAGE_INFOVIEWMODEL = "KEY_BAGGAGE_INFOVIEWMODEL";
    String KEY_PASSENGER_LIST = "KEY_PASSENGER_LIST";
    
    String KEY_BAGGAGE_SEGMENT_LIST = "KEY_BAGGAGE_SEGMENT_LIST";
    String KEY_BAGGAGE_MAP = "KEY_BAGGAGE_MAP";
    String KEY_BAGGAGE_CHILD_COUNT = "KEY_BAGGAGE_CHILD_COUNT";
    String KEY_BAGGAGE_MODEL = "KEY_BAGGAGE_MODEL";
    String TAG_BAGGAGE_ALLOWANCE = "TAG_BAGGAGE_ALLOWANCE";
    
    public interface BaggageRefreshListener {
        void baggageRefresh();
    }
    
    public void setup(FlightBaseServiceFragment baseServiceFragment, int i,
                      Bundle bundle);
    
    boolean isValid();

    /**
     * The annotation requires implementations to return a JSONArray and never null.
     */
    @NonNull
    JSONArray generateLogTraceInfo();

    void setPassengerList(ArrayList<CtripPassengerModel> passengerList);

    ArrayList<CtripPassengerModel> getPassengerList();
    
    ArrayList<CtripPassengerModel> getValidPassengerList(
        ArrayList<CtripPassengerModel> passengerList);
    
    void refresh();
    
    void setBaggageRefreshListener(BaggageRefreshListener listener);
}
