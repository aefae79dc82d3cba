/*
 * Carries the aircraft type of one flight offered for a domestic ticket change: a type code, a
 * display name, a narrow/wide body enum and a large/medium/small size enum, tagged with
 * serialization indexes 0 to 3. The change detail model keeps one of these in its craftInfoModel
 * field and copies it by calling clone here.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//国内机票 更改改签拉取的机型信息
public class FlightInlandChangeCraftTypeInformationModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String craftType = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String craftName = "";
    /**
     * The format maps wire value 0 to unknown, 1 (N) to narrow and 2 (W) to wide; until a value is
     * read the field holds the enum's NULL constant, not a Java null.
     */
    @SerializeField(format = "0=Unknow=未知;1=N=窄;2=W=宽", index = 2, length = 0, require = false, serverType = "FlightCraftWidthLevelType", type = SerializeType.Enum)
    public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;//窄宽机型
    /**
     * Wire values 1, 2 and 3 map to large (L), medium (M) and small (S), with 0 as unknown; the
     * default is again the NULL constant.
     */
    @SerializeField(format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机", index = 3, length = 0, require = false, serverType = "FlightCraftKindType", type = SerializeType.Enum)
    public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;//大中小机型

    public FlightInlandChangeCraftTypeInformationModel(){
        super.realServiceCode = "10002001";
    }

    @Override
    public FlightInlandChangeCraftTypeInformationModel clone() {
        // Stays null if the superclass clone throws; the exception is only logged, so the caller
        // gets null back instead of an exception.
        FlightInlandChangeCraftTypeInformationModel cloneBase = null;
        try{
            cloneBase = (FlightInlandChangeCraftTypeInformationModel)super.clone();
        }catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return cloneBase;
    }
}
