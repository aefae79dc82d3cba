/*
 * Holds one formatted block of a pop-up note: its layout style, a second-level title, the
 * passenger type and rule kind it applies to, a text description, whether it starts collapsed, and
 * a list of extension title and content entries. clone() copies the scalar fields and replaces the
 * extension list with a cloned one.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class FlightInlandDetailPopDetailInformationModel extends CtripBusinessBean implements Cloneable{
    {
        super.realServiceCode = "10400202";
    }

    /**
     * According to its format note, formatType selects the layout: 0 is plain text, 1 is a table
     * (used for refund and change rules), 3 is numbered items, 4 is bulleted items, and 5 is
     * vertical progress steps.
     */
    @SerializeField(require =false, type = SerializeType.Int4, index = 0, length = 0, serverType = "Int32", format = "0=普通文案格式（产品说明使用中供应商，候补申请，积分说明等类型文案使用） 1=表格格式（退改签使用） 3=数字编号格式（产品说明中，明珠经济舱使用） 4=圆点编号格式（产品说明中，礼盒类说明使用） 5=竖向进度条格式（产品说明中，返现流程中使用）")
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int formatType = 0;
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 1, length = 0, serverType = "String", format = "0时下发产品说明 1时下发机票退改签说明")
    @ProtoBufferField(tag = 2, type = Datatype.STRING,label = Label.OPTIONAL)
    public String noteSecondTitle = "";
    /**
     * noteFlag gives the passenger type: 1 adult, 2 child, 3 infant. The default 0 is outside
     * these values.
     */
    @SerializeField(require =false, type = SerializeType.Int4, index = 2, length = 0, serverType = "Int32", format = "1=成人 2=儿童 3=婴儿")
    @ProtoBufferField(tag = 3, type = Datatype.INT32,label = Label.OPTIONAL)
    public int noteFlag = 0;
    /**
     * secondTitleType gives the rule kind: 1 refund conditions, 2 date change, 3 endorsement
     * conditions, 4 remarks.
     */
    @SerializeField(require =false, type = SerializeType.Int4, index = 3, length = 0, serverType = "Int32", format = "1=退票条件说明 2=更改说明（改期） 3=签转条件说明 4=备注")
    @ProtoBufferField(tag = 4, type = Datatype.INT32,label = Label.OPTIONAL)
    public int secondTitleType = 0;
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 4, length = 0, serverType = "String", format = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING,label = Label.OPTIONAL)
    public String desc = "";
    /**
     * 0, the default, means the block is shown expanded and 1 means it starts collapsed, so a
     * record with no value set displays expanded.
     */
    @SerializeField(require =false, type = SerializeType.Int4, index = 5, length = 0, serverType = "Int32", format = "0=默认值（展开） 1=默认收起")
    @ProtoBufferField(tag = 6, type = Datatype.INT32,label = Label.OPTIONAL)
    public int defaultShowSeting = 0;
    /**
     * Entries are FlightInlandDetailNoteExtendInformationModel objects, whose extendContent may
     * pack several passenger fees separated by |.
     */
    @SerializeField(require =false, type = SerializeType.List, index = 6, length = 0, serverType = "FlightInlandDetailNoteExtendInformation", format = "")
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE,label = Label.REPEATED)
    public ArrayList<FlightInlandDetailNoteExtendInformationModel> extendInforList = new ArrayList<FlightInlandDetailNoteExtendInformationModel>();
    
    @Override
    public FlightInlandDetailPopDetailInformationModel clone() {
        FlightInlandDetailPopDetailInformationModel model = null;
        try {
            model= (FlightInlandDetailPopDetailInformationModel)super.clone();
            // The list is replaced with what cloneList returns instead of keeping the reference
            // from super.clone(); the scalar and string fields need nothing more. If cloneList
            // throws, the model is still returned holding the list it got from super.clone().
            model.extendInforList=BusinessListUtil.cloneList(this.extendInforList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
    
}
