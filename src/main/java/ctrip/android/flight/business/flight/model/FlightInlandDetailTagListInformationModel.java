/*
 * Describes one group of flight tags in a detail reply: an on/off switch, a position index, a tag
 * type chosen from the codes in its format attribute, and a list of tag detail items. clone copies
 * the bean and gives the copy the list returned by BusinessListUtil.cloneList, so the two beans do
 * not hold the same list object.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandTagDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightInlandDetailTagListInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format marks 0 as on and 1 as off, so the zero default reads as on.
     */
    @SerializeField(format = "0=开;1=关", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int tagSwitch = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int tagIndex = 0;
    /**
     * The listed codes skip 11, 13 and 15, and the default 0 matches none of them.
     */
    @SerializeField(format = "1=送礼品卡标签设置;2=返现标签设置;3=礼盒标签设置;4=候补申请标签设置;5=惠选机票标签设置;6=手机专享标签1设置（Background+Text）;7=手机专享标签2设置（Image）;8=商务优选标签设置;9=限时类标签设置;10=人气标签设置;12=剩余票量标签设置;14=往返多返（6.4）;16=国航直销（AirLineMarketing）;17=免费升舱;18=国航特惠;19=极速出票;20=出票慢;21=川航立减活动标签设置（6.12）;22=针对区域六的所有标签下发", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int tagType = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandTagDetailInformation", type = SerializeType.List)
    public ArrayList<FlightInlandTagDetailInformationModel> tagList = new ArrayList<>();

    public FlightInlandDetailTagListInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandDetailTagListInformationModel clone() {
        FlightInlandDetailTagListInformationModel bean = null;

        try {
            bean = (FlightInlandDetailTagListInformationModel) super.clone();
            // If cloneList throws after super.clone() has succeeded, the catch only logs, so the
            // returned bean still holds the original's list.
            bean.tagList = BusinessListUtil.cloneList(tagList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
