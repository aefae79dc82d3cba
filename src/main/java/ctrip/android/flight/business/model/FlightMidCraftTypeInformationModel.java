/*
 * Describes one aircraft type for a flight: code, name, width level, size kind, seat range,
 * images, a display name and an average delay text. Fields carry SerializeField indexes 0 to 8
 * paired with protobuf tags 1 to 9, and clone copies the object before giving the copy its own
 * image list.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightBasicImageModel;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMidCraftTypeInformationModel extends CtripBusinessBean implements Cloneable{

    public FlightMidCraftTypeInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightMidCraftTypeInformationModel clone() {
        // Null until super.clone() succeeds; on any exception the trace is printed and the current
        // value is returned, which is null if the superclass clone failed.
        FlightMidCraftTypeInformationModel mCraftTypeInformation = null;
        try {
            mCraftTypeInformation = (FlightMidCraftTypeInformationModel) super.clone();
            // Reassigns craftImageList from BusinessListUtil.cloneList instead of keeping the list
            // reference taken over by super.clone().
            mCraftTypeInformation.craftImageList = BusinessListUtil.cloneList(this.craftImageList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCraftTypeInformation;
    }

    /**
     * String fields default to "", so a craftType the service did not send reads as empty text,
     * not null.
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "String", format = "", length = 0, require = false)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String craftType = "";

    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String", format = "", length = 0, require = false)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String craftName = "";

    /**
     * Defaults to the enum's NULL constant rather than Java null; the format text maps wire values
     * 0, 1 and 2 to unknown, narrow and wide.
     */
    @SerializeField(index = 2, type = SerializeType.Enum, serverType = "FlightCraftWidthLevelType", format = "0=Unknow=未知 1=N=窄 2=W=宽", length = 0, require = false)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;

    /**
     * Same pattern as widthLevel: the NULL constant by default, with wire values 0 to 3 for
     * unknown, large, medium and small aircraft.
     */
    @SerializeField(index = 3, type = SerializeType.Enum, serverType = "FlightCraftKindType", format = "0=Unknow=未知 1=L=大型机 2=M=中型机 3=S=小型机", length = 0, require = false)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

    /**
     * minSeat and maxSeat both default to 0, so an unsent value and a sent 0 look the same; the
     * class does not enforce minSeat <= maxSeat.
     */
    @SerializeField(index = 4, type = SerializeType.Int4, serverType = "Int32", format = "", length = 0, require = false)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int minSeat = 0;


    @SerializeField(index = 5, type = SerializeType.Int4, serverType = "Int32", format = "", length = 0, require = false)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int maxSeat = 0;

    /**
     * Starts as an empty list rather than null, so a new instance can be iterated at once.
     */
    @SerializeField(index = 6, type = SerializeType.List, serverType = "FlightBasicImage", format = "", length = 0, require = false)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightBasicImageModel> craftImageList = new ArrayList<>();

    /**
     * 机型展示名
     */
    @SerializeField(index = 7, type = SerializeType.Dynamic, format = "例如：大型机330（取NewCrafttypename字段的值）", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String craftDisplayName = "";

    /**
     * 平均延误时长
     */
    @SerializeField(index = 8, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String avgDelayTime = "";
}
