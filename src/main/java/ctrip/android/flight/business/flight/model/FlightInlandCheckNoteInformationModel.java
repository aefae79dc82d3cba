/*
 * Describes one check note for an inland flight: its type (refund and change rules, no-show
 * policy, insurance and similar notices), which leg it belongs to (1 outbound, 2 return), a title
 * and a list of FlightInlandCheckStringModel lines. segmentNo is the only field marked require =
 * true, and it defaults to 0, which is neither leg, so a sender must set it. clone() copies the
 * bean and then replaces noteList with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * FlightInlandCheckNoteInformation业务对象
 */
public class FlightInlandCheckNoteInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandCheckNoteInformationModel() {
        // Sets service code "10400902", the same value as the extend-information model.
        super.realServiceCode = "10400902";
    }

    /**
     * 节点类型：1=退改签文案;2=携程飞享金提示文案;3=误机政策NoShowPolicy;4=保险提示文案(6.4);5=不可改签提示文案(6.4);6=携程退票险赔付比率，客户端根据PRD组织文案展示(6.9，同飞享金)
     */
    @SerializeField(format = "1=退改签文案;2=携程飞享金提示文案;3=误机政策NoShowPolicy;4=保险提示文案(6.4);5=不可改签提示文案(6.4);6=携程退票险赔付比率，客户端根据PRD组织文案展示(6.9，同飞享金)", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int noteType = 0;

    /**
     * 对应的行程：1=第一程（去程）;2=第二程（返程）
     */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo = 0;

    /**
     * 标题
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteTitle = "";

    /**
     * 详细退改签描述列表
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandCheckString", type = SerializeType.List)
    public ArrayList<FlightInlandCheckStringModel> noteList = new ArrayList<FlightInlandCheckStringModel>();


    /**
     * The only member given special copy treatment is noteList. noteType, segmentNo and noteTitle
     * come straight from super.clone().
     */
    @Override
    public FlightInlandCheckNoteInformationModel clone() {
        // Stays null if super.clone() throws, and null is then returned.
        FlightInlandCheckNoteInformationModel result = null;
        try {
            result = (FlightInlandCheckNoteInformationModel) super.clone();
            // Unlike refInfoModel in the change-segment models, there is no null check here. A
            // null noteList is passed straight to cloneList, and if that call throws, result keeps
            // the noteList reference from super.clone().
            result.noteList = BusinessListUtil.cloneList(this.noteList);

        } catch (Exception e) {
            // Exceptions from super.clone() or cloneList are only logged via BusinessLogUtil.d and
            // swallowed.
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
