/*
 * Describes an aircraft for a change order: type code, display name, and enums for cabin width
 * level and size class. It is copied with a plain super.clone(), since its Strings and enum
 * constants need no separate copies.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机舱信息
 *
 */
public class FlightModifyCraftInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 机型
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic)
    public String craftType = "";
    /**
     * 机型名称
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic)
    public String craftName = "";
    /**
     * 客机类型
     */
    @SerializeField(index = 2, type = SerializeType.Enum, serverType = "FlightCraftWidthLevelType", format = "0=Unknow=未知;1=N=窄;2=W=宽")
    public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
    /**
     * 机型分类
     */
    @SerializeField(index = 3, type = SerializeType.Enum, serverType = "FlightCraftKindType", format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机")
    public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

    /**
     * Shares realServiceCode with FlightModifyDetailInformationModel.
     */
    public FlightModifyCraftInformationModel() {
        super.realServiceCode = "13002701";
    }

    /**
     * Returns null if super.clone() throws; the exception is only logged.
     */
    @Override
    public FlightModifyCraftInformationModel clone() {
        FlightModifyCraftInformationModel cloneModel = null;
        try {
            cloneModel = (FlightModifyCraftInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }

}
