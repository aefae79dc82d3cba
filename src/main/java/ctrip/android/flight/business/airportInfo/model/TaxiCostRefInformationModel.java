/*
 * One taxi fare reference: an id, a destination, a cost and a distance, all optional Dynamic
 * strings. cost is display text such as the format sample, not a number, so any arithmetic needs
 * parsing first. Beans of this type fill FlightTaxiInformationModel.costReferenceList, whose clone
 * passes that list to BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* 出租车花费参考信息
*/
public class TaxiCostRefInformationModel extends CtripBusinessBean implements Cloneable{
    /**
    * 信息ID
    */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic,serverType="")
    public String taxiCostReferenceInfoID = "";

    /**
    * 目的地
    */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic,serverType="")
    public String destination = "";

    /**
    * 花费
    */
    @SerializeField(format = "约55元", index = 2, length = 0, require = false, type = SerializeType.Dynamic,serverType="")
    public String cost = "";

    /**
    * 距离
    */
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic,serverType="")
    public String distance = "";

    /**
     * Field initializers run before this body even though the fields are declared above it, so all
     * four strings are already empty when realServiceCode is set to 12200101.
     */
    public TaxiCostRefInformationModel() {
        super.realServiceCode = "12200101";
    }

    @Override
    public TaxiCostRefInformationModel clone() {
        TaxiCostRefInformationModel bean = null;
        try {
            // As in the other models, a failing super.clone is logged and the method returns null.
            bean = (TaxiCostRefInformationModel)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }       
}
