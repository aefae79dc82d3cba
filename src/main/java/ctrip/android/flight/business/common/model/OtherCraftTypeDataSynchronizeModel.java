/*
 * Holds one aircraft-type record of a data synchronization: type code and name, two length-1
 * classification fields, a seat range, a remark, data version, operation type and a decimal
 * hotFlag. Like the airline record, it is mapped only by SerializeField, with indexes 0-9, fixed
 * lengths on the Default fields and length 0 on the Dynamic ones. clone is a plain superclass copy
 * and returns null if that copy throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 其它数据同步机型相关数据
 */
public class OtherCraftTypeDataSynchronizeModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String craftType;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String craftTypeName;
    /**
     * widthLevel and craftKind each declare length 1.
     */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String widthLevel;
    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String craftKind;
    /**
     * Nothing here relates minSeat to maxSeat, so the pair is stored exactly as set.
     */
    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int minSeat;
    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int maxSeat;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String remark;
    @SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int dataVersion;
    @SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int operateType;
    /**
     * As in the airline record, hotFlag is a String under a Decimal annotation with length 18 and
     * eleven fractional digits in its pattern, so numeric use requires parsing.
     */
    @SerializeField(format = "#0.00000000000", index = 9, length = 18, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String hotFlag;

    public OtherCraftTypeDataSynchronizeModel() {
        super();
        // This service code is not shared with any other model here.
        super.realServiceCode = "95001301";

        craftType = "";
        craftTypeName = "";
        widthLevel = "";
        craftKind = "";
        minSeat = 0;
        maxSeat = 0;
        remark = "";
        dataVersion = 0;
        operateType = 0;
        // Starts as an empty string rather than a zero decimal.
        hotFlag = "";
    }

    @Override
    public OtherCraftTypeDataSynchronizeModel clone()
    {
        // Stays null and is returned as null if the superclass copy throws, since the exception is
        // only printed.
        OtherCraftTypeDataSynchronizeModel cloneObj = null;
        try {
            cloneObj = (OtherCraftTypeDataSynchronizeModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
