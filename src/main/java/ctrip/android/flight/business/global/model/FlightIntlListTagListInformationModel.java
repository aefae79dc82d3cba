/*
 * Groups the sub-tags that make up one numbered tag in a flight list. tagIndex orders it,
 * isCareType and tagType say whether and how the client should check its kind, and tagList holds
 * FlightIntlListTagDetailInformationModel entries. The list is a repeated protobuf message at tag
 * 4 and starts empty. clone rebuilds tagList through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlListTagListInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int tagIndex = 0;//标签序号
    /**
     * Per the format, false means no type check and true means the client must look at tagType.
     */
    @SerializeField(format = "0=不判断 1=客户端要判断类型", index = 1, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCareType = false;//判断类型
    /**
     * Per the format, 1 is a student fare, 2 cashback and 3 the lowest price; 0 is the unset
     * default.
     */
    @SerializeField(format = "1=留学生票 2=返现 3=最低价", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int tagType = 0;//判断类型
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightIntlListTagDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlListTagDetailInformationModel> tagList = new ArrayList<>();

    public FlightIntlListTagListInformationModel() {
        super();
        this.realServiceCode = "11000102";
    }

    @Override
    public FlightIntlListTagListInformationModel clone() {
        FlightIntlListTagListInformationModel copy = null;
        try {
            copy = (FlightIntlListTagListInformationModel) super.clone();
            copy.tagList = BusinessListUtil.cloneList(this.tagList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}
