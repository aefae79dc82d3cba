/*
 * Describes one formatted content block: a list of item details, an icon URL, a title and a list
 * of extended content sections. A FlightXDescriptionInformationModel holds these blocks in
 * flightXFormatContentInfoList, so the nesting runs description, format block, then item details
 * and extended sections.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 通用类型文案展示
 *
 */
public class FlightXFormatInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightXFormatItemDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightXFormatItemDetailInformationModel> contentItemList = new ArrayList<>();

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String iconURL = "";

    /**
     * The format text says the title is sent when BusinessType is 3 or for pickup and drop-off
     * vouchers; nothing in this class checks that condition.
     */
    @SerializeField(format = "当是BusinessType==3时下发：;例如：优惠券说明，退订规则，适用商户;当是接送机抵用券时：;例如：接送机抵用券", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightXFormatExtentContentInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightXFormatExtentContentInformationModel> extentContentList = new ArrayList<>();


    public FlightXFormatInformationModel() {
        super.realServiceCode = "13009301";
    }

    /**
     * Both list fields are reassigned after the base clone, content items first; if copying
     * extentContentList throws, the exception is only printed and the copy keeps whatever
     * extentContentList value the base clone left.
     */
    @Override
    public FlightXFormatInformationModel clone() {
        FlightXFormatInformationModel theResult = null;
        try {
            theResult = (FlightXFormatInformationModel) super.clone();
            theResult.contentItemList = BusinessListUtil.cloneList(contentItemList);
            theResult.extentContentList = BusinessListUtil.cloneList(extentContentList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theResult;
    }
}
