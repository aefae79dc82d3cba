/*
 * Describes how an X product's text is laid out: a list of display items
 * (FlightXFormatItemDetailInformationModel), an icon URL, a title, and a list of extended blocks
 * (FlightXFormatExtentContentInformationModel), each holding its own sub-content list. Fields map
 * by SerializeField index 0 to 3 and protobuf tag 1 to 4, the tag always the index plus one; for
 * example, title is index 2 and tag 3. clone rebuilds both lists.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * X产品文案信息模型
 */
public class FlightXFormatInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * <b>名称 </b>：内容展示条目</br>
     * */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightXFormatItemDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
    public ArrayList<FlightXFormatItemDetailInformationModel> contentItemList = new ArrayList<>();
    /**
     * <b>名称 </b>：文案icon链接</br>
     * */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String iconURL = "";
    /**
     * <b>名称 </b>：提示标题</br>
     * <b>备注 </b>：<li>当是BusinessType==3时下发：</li>
     *              <li>例如：优惠券说明，退订规则，适用商户</li>
     *              <li>当是接送机抵用券时：</li>
     *              <li>例如：接送机抵用券</li>
     * */
    @SerializeField(format = "当是BusinessType==3时下发：;例如：优惠券说明，退订规则，适用商户;当是接送机抵用券时：;例如：接送机抵用券", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String title = "";
    /**
     * <b>名称 </b>：扩展子文案展示</br>
     * <b>备注 </b>：<li>当文案其下还有子文案时下发</li>
     * */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightXFormatExtentContentInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<FlightXFormatExtentContentInformationModel> extentContentList = new ArrayList<>();

    public FlightXFormatInformationModel() {
        // Uses the same service code string as the two nested model classes in this package, so a
        // tree built from them carries one value throughout.
        super.realServiceCode = "13009301";
    }

    @Override
    public FlightXFormatInformationModel clone() {
        FlightXFormatInformationModel result = null;
        try {
            result = (FlightXFormatInformationModel) super.clone();
            // Both lists are reassigned from BusinessListUtil.cloneList; the icon URL and title
            // are immutable Strings left as super.clone set them.
            result.contentItemList = BusinessListUtil.cloneList(this.contentItemList);
            result.extentContentList = BusinessListUtil.cloneList(this.extentContentList);
        } catch (Exception e) {
            // If the first cloneList call throws, the second never runs, so the returned copy
            // keeps both lists as super.clone left them; null comes back only when super.clone
            // itself fails.
            e.printStackTrace();
        }
        return result;
    }
}
