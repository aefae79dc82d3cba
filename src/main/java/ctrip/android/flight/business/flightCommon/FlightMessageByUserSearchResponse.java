/*
 * Response bean that holds the list of flight messages for a user search. It pairs with
 * FlightMessageByUserSearchRequest through an identical service code string, and its clone
 * rebuilds the single list field through BusinessListUtil.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightMessageByUserSearchRequest;

import ctrip.android.flight.business.common.model.FlightMessageInfromationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * The only field is the message list at index 0. It starts empty rather than null, and its
 * serverType names the element type FlightMessageInfromation as spelled.
 */
public class FlightMessageByUserSearchResponse extends CtripBusinessBean implements Cloneable {

    /** 机票消息列表 */
    @SerializeField(format = "", serverType = "FlightMessageInfromation", index = 0, require = false, type = SerializeType.List, length = 0)
    public ArrayList<FlightMessageInfromationModel> flightMessageList = new ArrayList<FlightMessageInfromationModel>();
    public FlightMessageByUserSearchResponse(){
        // Uses the same realServiceCode string as the request class.
        super.realServiceCode = "13008701";    }

    @Override
    public FlightMessageByUserSearchResponse clone() {
        // Stays null if super.clone() throws.
        FlightMessageByUserSearchResponse cloneObj = null;
        try {
            cloneObj = (FlightMessageByUserSearchResponse) super.clone();
            // Swaps in the list returned by BusinessListUtil.cloneList for the original list.
            cloneObj.flightMessageList = BusinessListUtil.cloneList(flightMessageList);
        }catch (Exception e){
            // Only logs the exception and does not rethrow it.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
