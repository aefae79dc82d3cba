/*
 * Describes a group of tags: a switch, a position, whether the client must check the tag kind, the
 * kind itself and the tag entries. clone() reassigns the tag list from BusinessListUtil.cloneList
 * after super.clone().
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlTagDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightIntlDetailTagListInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int tagSwitch = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int tagIndex = 0;
    /**
     * The only required field here. Per the annotation, false means no check and true means the
     * client should check tagType.
     */
    @SerializeField(format = "0=不判断;1=客户端要判断类型", index = 2, length = 0, require = true, type = SerializeType.Boolean, serverType = "")
    public boolean isCareType = false;
    /**
     * The annotation lists kinds 1 through 10, among them agent, mobile-only, group offers for 3
     * to 9 people and cash back. For kind 7, ticket count, the content is not taken from tagList.
     */
    @SerializeField(format = "1=代理;2=手机专享;3=团购专享（3～9人）;4=送礼品卡;5=礼盒;6=返现;7=票量（该标签的内容不再TagList中取）(6.5增加);8=留学生（6.6增加）;9=1-4人同行专享（6.8）;10=广发信用卡（6.8）", index = 3, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int tagType = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.List, serverType = "FlightIntlTagDetailInformation")
    public ArrayList<FlightIntlTagDetailInformationModel> tagList = new ArrayList<>();

    public FlightIntlDetailTagListInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * If super.clone() throws, the exception is logged and null is returned. If cloneList throws,
     * the partly copied object is returned.
     */
    public FlightIntlDetailTagListInformationModel clone() {
        FlightIntlDetailTagListInformationModel tagListInformationModel = null;
        try {
            tagListInformationModel = (FlightIntlDetailTagListInformationModel) super.clone();
            tagListInformationModel.tagList = BusinessListUtil.cloneList(tagList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return tagListInformationModel;
    }
}
