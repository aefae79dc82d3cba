/*
 * Describes one class entry with four integer fields and a subClass text, under indices 0 to 4,
 * none required. classGrade and classForDisplay hold codes listed in their format notes. Both
 * default to 0, so a fresh instance already reads as code Y for classGrade, while 0 is not among
 * the classForDisplay codes 1 to 7. The constructor sets realServiceCode and clone returns a
 * super.clone copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 火车票产品内舱位信息
 *
 */
public class FlightTrainGroupClassInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightTrainGroupClassInformationModel() {
		// The other FlightTrainGroup models and FlightTrainItemInformationModel set this same
		// value.
		realServiceCode = "10002501";
	}

    /**
     * indexNo
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int indexNo = 0;
    /**
     * classGrade
     */
    @SerializeField(index = 1, format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int classGrade = 0;
    /**
     * classGradeIndex
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int classGradeIndex = 0;
    /**<pre>
     * classForDisplay
     * 1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;</pre>
     */
    @SerializeField(index = 3, format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int classForDisplay = 0;
    /**
     * subClass
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String subClass = "";

    /**
     * All fields are int or String, so nothing nested needs copying after super.clone. This model
     * is the element type of FlightTrainGroupPolicyInformationModel.classInforList, and that
     * class's clone passes the list to BusinessListUtil.cloneList.
     */
    @Override
    public FlightTrainGroupClassInformationModel clone() {
        FlightTrainGroupClassInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTrainGroupClassInformationModel) super.clone();
        } catch (Exception e) {
            // Logs the failure; cloneModel is still null and is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
