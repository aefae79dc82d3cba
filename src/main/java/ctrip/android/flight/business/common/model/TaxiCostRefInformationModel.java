/*
 * Holds one reference entry for a taxi fare: an id, a destination, a cost text and a distance. All
 * are optional Dynamic strings.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 打车费用参考信息
 * messageCode : 12200101
 */

public class TaxiCostRefInformationModel extends CtripBusinessBean implements Cloneable {
	//属性变量
	@SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "")
	public String taxiCostReferenceInfoID = "";

	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "")
	public String destination = "";

	/**
	 * cost is display text, as its format example of about 55 yuan shows, not a number.
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false, format = "约55元", serverType = "")
	public String cost = "";

	/**
	 * No unit or format is declared for distance, so it too is kept as free text.
	 */
	@SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "")
	public String distance = "";



    public TaxiCostRefInformationModel() {
		super.realServiceCode = "12200101";
	}

	@Override
    public TaxiCostRefInformationModel clone() {
        TaxiCostRefInformationModel bean = null;
        try {
            bean = (TaxiCostRefInformationModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, the exception is printed and null is returned.
            e.printStackTrace();
        }
        return bean;
    }

    
}
