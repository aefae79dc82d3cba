/*
 * Describes one aircraft type as a serializable bean: code and name strings, width and size
 * classes as enums, a seat range in minSeat and maxSeat, and a list of image records. Each field
 * carries a SerializeField index and a ProtoBufferField tag, and the tag is always one above the
 * index: craftType is index 0 and tag 1, and craftImageList is index 6 and tag 7. A new field
 * therefore takes the next value of both. clone() copies the bean and then replaces the image list
 * field.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Fields start non-null: strings as "", both enums at their NULL constants and the image list
 * empty. An instance that was never filled therefore has no null fields.
 */
@SuppressWarnings("serial")
public class FlightInlandMiddleCraftTypeInformationModel extends CtripBusinessBean implements Cloneable {
    // 机型编号
    @SerializeField(serverType = "String", format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String craftType = "";
    // 机型名称
    @SerializeField(serverType = "String", format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String craftName = "";
    // 大小宽机
    @SerializeField(serverType = "FlightCraftWidthLevelType", format = "0=Unknow=未知 1=N=窄 2=W=宽", index = 2, length = 0, require = false, type = SerializeType.Enum)
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
    // 大中小机型分类
    @SerializeField(serverType = "FlightCraftKindType", format = "0=Unknow=未知 1=L=大型机 2=M=中型机 3=S=小型机", index = 3, length = 0, require = false, type = SerializeType.Enum)
    @ProtoBufferField(tag = 4, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;
    // 机型座位数范围低值
    @SerializeField(serverType = "Int32", format = "", index = 4, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minSeat = 0;
    // 机型座位数范围高值
    @SerializeField(serverType = "Int32", format = "", index = 5, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxSeat = 0;
    // 机型图片信息集合
    @SerializeField(serverType = "FlightInlandMiddleBasicImageInformation", format = "", index = 6, length = 0, require = false, type = SerializeType.List)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddleBasicImageInformationModel> craftImageList = new ArrayList<>();

    public FlightInlandMiddleCraftTypeInformationModel() {
        // Sets the inherited realServiceCode to the same code string that each model in these
        // files sets.
        realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleCraftTypeInformationModel clone() {
        // Stays null if super.clone() throws, and that null is what the method returns.
        FlightInlandMiddleCraftTypeInformationModel model = null;
        try {
            model = (FlightInlandMiddleCraftTypeInformationModel) super.clone();
            // Replaces the list reference that super.clone() carried over with the list that
            // BusinessListUtil.cloneList returns for it.
            model.craftImageList = BusinessListUtil.cloneList(craftImageList);
        } catch (Exception e) {
            // Any exception is printed and swallowed. If cloneList threw, the copy already made is
            // still returned, with its list field as super.clone() left it.
            e.printStackTrace();
        }
        return model;
    }

}
