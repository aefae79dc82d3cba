/*
 * Holds aircraft-type data for one flight as a serializable bean: a type code and name, a width
 * level and a size kind as enums, a seat range, and a list of image entries. The SerializeField
 * annotations give each field a position from 0 to 6 and a wire type. A new instance starts with
 * empty strings, the NULL enum constants, zero seats and an empty list. clone() returns a copy
 * whose image list is separate from the source's list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * ========================================================================
 * 功能描述：机型信息
 * =========================================================================
 */
public class FlightInlandMiddleCraftTypeInformationModel extends CtripBusinessBean implements Cloneable{
    /** 机型 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String craftType = "";
    /** 机型名称(中文) */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String craftName = "";
    /** 宽窄型 */
    @SerializeField(format = "0=Unknow=未知;1=N=窄;2=W=宽", index = 2, length = 0, require = false, serverType = "FlightCraftWidthLevelType", type = SerializeType.Enum)
    public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
    /** 机型类型 */
    @SerializeField(format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机", index = 3, length = 0, require = false, serverType = "FlightCraftKindType", type = SerializeType.Enum)
    public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

    /** 最小座位数 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int minSeat = 0;
    /** 最大座位数 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int maxSeat = 0;
    /** 机型图片信息集合 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightInlandMiddleBasicImageInformation", type = SerializeType.List)
    public ArrayList<FlightInlandMiddleBasicImageInformationModel> craftImageList = new ArrayList<>();

    public FlightInlandMiddleCraftTypeInformationModel() {
        // Every model in this group sets this same realServiceCode in its constructor.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleCraftTypeInformationModel clone() {
        FlightInlandMiddleCraftTypeInformationModel newOne = null;
        try {
            // After super.clone the copy shares every field with the source; strings and enums are
            // immutable, but the image list would still be the source's list until the next line
            // replaces it.
            newOne = (FlightInlandMiddleCraftTypeInformationModel) super.clone();
            newOne.craftImageList = BusinessListUtil.cloneList(craftImageList);
        } catch (Exception e) {
            // A failure is only logged. If super.clone threw, null is returned. If the list copy
            // threw, the copy from super.clone is returned still holding the source's image list.
            BusinessLogUtil.d("Exception", e);
        }

        return newOne;
    }
}
