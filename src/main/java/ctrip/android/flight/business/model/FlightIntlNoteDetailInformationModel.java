/*
 * Holds a note entry for service 11000802, the same code as the main note model, but with only a
 * type code, a title and a list of string models. Its fields carry SerializeField indexes 0 to 2
 * with empty serverType values and no protobuf tags, so it maps only to the positional serializer.
 * clone copies the bean and swaps the note list for one from BusinessListUtil.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 获取说明文案列表接口<br>
 * 11000802 <br>
 */
public class FlightIntlNoteDetailInformationModel extends CtripBusinessBean implements
        Cloneable {

    /**
     * 类型 <br />
     * 1=行李说明（购票说明类）;<br />
     * 2=机票停留天数和有效期（购票说明类）;<br />
     * 3=备注（退改签备注）;<br />
     * 4=暂改立;<br />
     * 5=弃程;<br />
     * 6=购票须知（5.9及以后使用）;<br />
     * 7=退改签说明（5.9及以后使用）;<br />
     * 8=礼盒概要文案;<br />
     * 9=购买限制（年龄，国际限制文案）;<br />
     * 10=套餐说明文案;<br />
     * 11=返现流程说明（申请返现流程说明）;<br />
     * 12=返现说明文案（返现多少说明）;<br />
     * 13=票价明细（成人儿童一起预定6.3增加）
     */
    @SerializeField(format = "1=行李说明（购票说明类）;" +
            "2=机票停留天数和有效期（购票说明类）;" +
            "3=备注（退改签备注）;" +
            "4=暂改立;" +
            "5=弃程;" +
            "6=购票须知（5.9及以后使用）;" +
            "7=退改签说明（5.9及以后使用）;" +
            "8=礼盒概要文案;" +
            "9=购买限制（年龄，国际限制文案）;" +
            "10=套餐说明文案;" +
            "11=返现流程说明（申请返现流程说明）;" +
            "12=返现说明文案（返现多少说明）;" +
            "13=票价明细（成人儿童一起预定6.3增加）",
            index = 0, length = 0,
            type = SerializeType.Int4, serverType = "", require = false)
    public int noteType = 0;

    /**
     * 备注标题 <br />
     */
    @SerializeField(format = "",
            index = 1, length = 0,
            type = SerializeType.Dynamic, serverType = "", require = false)
    public String noteTitle = "";

    /**
     * 政策条款信息
     */
    @SerializeField(format = "",
            index = 2, length = 0,
            type = SerializeType.List,
            serverType = "FlightIntlDetailString", require = false)
    public ArrayList<FlightIntlDetailStringModel> noteList = new ArrayList<FlightIntlDetailStringModel>();

    /**
     * Tags each new bean with service code 11000802 through the inherited realServiceCode.
     */
    public FlightIntlNoteDetailInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlNoteDetailInformationModel clone() {
        // Null until super.clone succeeds; a failure there returns null to the caller.
        FlightIntlNoteDetailInformationModel model = null;
        try {
            model = (FlightIntlNoteDetailInformationModel) super.clone();
            // Replaces the noteList reference copied by super.clone with the list
            // BusinessListUtil.cloneList builds from this.noteList.
            model.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            // Any exception is printed and swallowed. A failure inside cloneList leaves the copy
            // sharing the original's noteList.
            e.printStackTrace();
        }
        return model;
    }
}
