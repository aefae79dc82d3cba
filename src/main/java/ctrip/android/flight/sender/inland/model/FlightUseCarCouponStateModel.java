/*
 * Keeps a string-keyed map of vehicle lists: updateCouponState stores or replaces a list,
 * isContainState and getCouponState look one up, and clearAllState empties the map. Lists are
 * stored by reference, not copied.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class FlightUseCarCouponStateModel extends ViewModel{
    private HashMap<String, ArrayList<FlightVehicleInfoModel>> couponStateMap;

    public  FlightUseCarCouponStateModel() {
        couponStateMap = new HashMap<>();
    }
    public void updateCouponState( String key, ArrayList<FlightVehicleInfoModel> flightVehicleInfoModels) {
        if (!Objects.isNull(couponStateMap)) {
            couponStateMap.put(key, flightVehicleInfoModels);
        }
    }
    public boolean isContainState(String key){
        if (!Objects.isNull(couponStateMap)) {
            return couponStateMap.containsKey(key);
        }
        return false;
    }
    /**
     * Returns null both for an absent key and for a key stored with a null list; isContainState
     * tells these apart.
     */
    public ArrayList<FlightVehicleInfoModel> getCouponState(String key){
        if(!Objects.isNull(couponStateMap)){
            return couponStateMap.get(key);
        }
        return null;
    }
    public void clearAllState(){
        if (!Objects.isNull(couponStateMap)) {
            couponStateMap.clear();
        }
    }
}
