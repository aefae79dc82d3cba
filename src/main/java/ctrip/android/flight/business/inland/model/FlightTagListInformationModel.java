/*
 * Groups the tags of one kind: a display switch, a tag type code from 1 to 10 and a list of
 * FlightTagDetailInformationModel entries. The list is mapped as a REPEATED protobuf message and
 * as a SerializeField List whose serverType names the detail message. clone() gives the copy a
 * separately produced list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTagListInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 是否展示
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "", index = 0)
    public int tagSwitch = 0;

    /**
     * 1=送礼品卡标签设置 2=返现标签设置 3=礼盒标签设置 4=候补申请标签设置 5=惠选机票标签设置 6=手机专享标签1设置（Background+Text） 7=手机专享标签2设置（Image） 8=商务优选标签设置 9=限时类标签设置 10=人气标签设置
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Int4, serverType = "Int32", length = 0, format = "1=送礼品卡标签设置 2=返现标签设置 3=礼盒标签设置 4=候补申请标签设置 5=惠选机票标签设置 6=手机专享标签1设置（Background+Text） 7=手机专享标签2设置（Image） 8=商务优选标签设置 9=限时类标签设置 10=人气标签设置", index = 1)
    public int tagType = 0;

    /**
     * 展示标签内容
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    @SerializeField(require = false, type = SerializeType.List, serverType = "FlightTagDetailInformation", length = 0, format = "", index = 2)
    public ArrayList<FlightTagDetailInformationModel> tagList = new ArrayList<>();

    /**
     * tagSwitch and tagType start at 0, and 0 is not among tagType's listed codes. tagList starts
     * empty rather than null.
     */
    public FlightTagListInformationModel() {
        super.realServiceCode = "10401002";
    }

    public FlightTagListInformationModel clone() {
        FlightTagListInformationModel bean = null;
        try {
            bean = (FlightTagListInformationModel) super.clone();
            // Replaces the field super.clone() left with the result of BusinessListUtil.cloneList
            // on the original's tagList. If that call throws, the trace is printed and the bean is
            // still returned with the list super.clone() gave it.
            bean.tagList = BusinessListUtil.cloneList(tagList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}
