/*
 * Groups one automatic booking: a list of flight segments, a list of passengers and a price block.
 * The two lists are marked as required, and the price block is a NullableClass field. clone
 * replaces each nested part with a copy. The lists are copied through BusinessListUtil.cloneList
 * and the price block through AutoBookPriceModel.clone, so the copy does not keep the original's
 * nested references.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 订票数组
 * 
 *
 */
public class AutoBookFlightInfoModel extends CtripBusinessBean implements Cloneable {
    public AutoBookFlightInfoModel(){
        super.realServiceCode = "10400501";
    }

    /**
     * AutoBookAirSegment
     */
    @SerializeField(index = 0, serverType = "AutoBookAirSegment", length = 0, type = SerializeType.List, require = true)
    public ArrayList<AutoBookAirSegmentModel> autoBookAirSegmentList = new ArrayList<AutoBookAirSegmentModel>();
    /**
     * AutoBookPassenger
     */
    @SerializeField(index = 1, serverType = "AutoBookPassenger", length = 0, type = SerializeType.List, require = true)
    public ArrayList<AutoBookPassengerModel> autoBookPassengerList = new ArrayList<AutoBookPassengerModel>();
    /**
     * AutoBookPrice
     */
    @SerializeField(index = 2, serverType = "AutoBookPrice", length = 0, type = SerializeType.NullableClass)
    public AutoBookPriceModel autoBookPriceModel = new AutoBookPriceModel();
    
    @Override
    public AutoBookFlightInfoModel clone() {
        AutoBookFlightInfoModel model = null;
        try {
            model = (AutoBookFlightInfoModel) super.clone();
            // The lists are copied before the price model. If any step throws, the fields not yet
            // reached keep the superclass copy's values, and the partly copied model is still
            // returned, not null.
            model.autoBookAirSegmentList = BusinessListUtil.cloneList(this.autoBookAirSegmentList);
            model.autoBookPassengerList = BusinessListUtil.cloneList(this.autoBookPassengerList);
            // autoBookPriceModel may be null as a NullableClass field; in that case cloning it is
            // skipped rather than causing an exception.
            if(this.autoBookPriceModel != null){
                model.autoBookPriceModel = this.autoBookPriceModel.clone();
            }
            
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
