/*
 * Describes one text entry for an X product. noteType picks the situation by the codes 1 to 6 in
 * its format attribute: recommendation texts for the switch being off or on, hints for forced on
 * or forced off, and product summaries for on or off. noteTitle and noteContent carry the text
 * itself. The constructor sets realServiceCode, and clone() returns a shallow super.clone() copy
 * or null.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * X产品文案信息
 */

public class FlightXProductNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**文案类型（1-开关关闭推荐购买提示信息（例如：建议购买航意险），2-开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护），3-开关强制打开提示语，4-开关强制关闭提示语，5-开关开产品概要说明，6-开关关产品概要说明）*/
    @SerializeField(format = "1=开关关闭推荐购买提示信息（例如：建议购买航意险）;2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护）;3=开关强制打开提示语;4=开关强制关闭提示语;5=开关开产品概要说明;6=开关关产品概要说明",index = 0,type = SerializeType.Int4)
    public int noteType = 0;
    /**文案标题*/
    @SerializeField(index = 1,type = SerializeType.Dynamic)
    public String noteTitle = "";
    /**文案详情*/
    @SerializeField(index = 2,type = SerializeType.Dynamic)
    public String noteContent = "";

    public FlightXProductNoteInformationModel(){
        realServiceCode = "13006501";
    }

    public FlightXProductNoteInformationModel clone(){
        FlightXProductNoteInformationModel result = null;
        try {
            result = (FlightXProductNoteInformationModel) super.clone();

        }catch (Exception e) {
            // Logs the failure and returns null instead of rethrowing.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
