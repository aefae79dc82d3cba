/*
 * Describes one cabin class entry of a flight list item: an index, an int class grade, a grade
 * index, a display category and a sub-class string, all optional. clone is a plain super.clone()
 * because every field is an int or a String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandListClassInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int indexNo = 0;
    /**
     * Unlike the enum classGrade in FlightInlandGradeDetailInformationModel, this is a raw int.
     * The listed codes are 0, 2 and 3, so 1 is not listed.
     */
    @SerializeField(format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int classGrade = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int classGradeIndex = 0;
    /**
     * The format lists codes 1 to 7 and marks 4, 5 and 6 as no longer used; the default 0 matches
     * none of them.
     */
    @SerializeField(format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int classForDisplay = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String subClass = "";

    public FlightInlandListClassInformationModel() {
        realServiceCode = "10400102";
    }

    @Override
    public FlightInlandListClassInformationModel clone() {
        FlightInlandListClassInformationModel bean = null;

        try {
            bean = (FlightInlandListClassInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
