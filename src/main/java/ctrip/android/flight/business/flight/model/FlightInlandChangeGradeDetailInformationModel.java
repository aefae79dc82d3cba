/*
 * Describes one cabin class option inside a change policy: a flight number, a class grade enum, a
 * display class and a sub class. Policy models keep these in gradesList and copy the list through
 * cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//国内机票 更改改签拉取的舱位等级信息
public class FlightInlandChangeGradeDetailInformationModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";
    /**
     * Wire values are 0 economy (Y), 1 super economy (S), 2 business (C), 3 first (F) and 9 a
     * combined business-plus-first grade (CF); values 4 to 8 have no entry in the format.
     */
    @SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", index = 1, length = 0, require = false, serverType = "FlightClassGrade", type = SerializeType.Enum)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
    /**
     * displayClass and subClass are free-form Dynamic strings, while flightNo above is serialized
     * as Code8.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String displayClass = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String subClass = "";

    public FlightInlandChangeGradeDetailInformationModel(){
        super.realServiceCode = "10002001";
    }

    @Override
    public FlightInlandChangeGradeDetailInformationModel clone() {
        // Returns null, after logging, when the superclass clone throws.
        FlightInlandChangeGradeDetailInformationModel cloneBase = null;
        try{
            cloneBase = (FlightInlandChangeGradeDetailInformationModel)super.clone();
        }catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return cloneBase;
    }
}
