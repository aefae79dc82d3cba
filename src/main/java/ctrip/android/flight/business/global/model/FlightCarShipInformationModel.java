/*
 * Describes one car/ship add-on package, per its field comments: name, icon, description key,
 * on/off switch, remark, type number, a pass-back string, and two nested lists of sale policies
 * and notes. Each public field has two annotations. SerializeField gives its position in the
 * serialized record, and ProtoBufferField gives its protocol buffer tag. In this class every tag
 * is the index plus one, so keep both in step when adding a field. The constructor sets the
 * inherited service code, and clone copies the bean and then gives the copy its own two lists.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarShipInformationModel
        extends CtripBusinessBean
        implements Cloneable {
    public FlightCarShipInformationModel() {
        // The same code string is set by every car/ship model constructor in this package. It is a
        // fixed literal and does not depend on any field.
        super.realServiceCode = "11001701";
    }

    // 产品包名字
    @SerializeField(index = 0, serverType = "String", length = 0, format = "", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 1)
    public String packageName = "";
    // 产品包图标
    @SerializeField(index = 1, serverType = "String", length = 0, format = "", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 2)
    public String packageIcon = "";
    // 产品包描述
    @SerializeField(index = 2, serverType = "String", length = 0, format = "", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 3)
    public String packageDescKey = "";
    // 是否打开
    @SerializeField(index = 3, serverType = "Int32", length = 0, format = "0=开（用户可以关闭） 1=关（用户可以打开）", require = false,
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 4)
    public int packageSwitch = 0;
    /**
     * Free-text remark with no format rule. Like every String field here, it starts as an empty
     * string rather than null.
     */
    @SerializeField(index = 4, serverType = "String", length = 0, format = "", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 5)
    public String packageRemark = "";
    // 接驳交通工具的售卖信息，类型为List
    @SerializeField(index = 5, serverType = "FlightCarShipSalePolicyInformation", length = 0, format = "", require = false, 
            type = SerializeType.List)
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED,
            tag = 6)
    public ArrayList<FlightCarShipSalePolicyInformationModel> salePolicyInfoList = new ArrayList<FlightCarShipSalePolicyInformationModel>();
    /**
     * Per the format text, 997 marks the car/ship product kind. The field starts at 0, which is
     * only the untouched default and not a listed kind.
     */
    @SerializeField(index = 6, serverType = "Int32", length = 0, format = "997=车船类型（后期对每一个X产品定义一个唯一编号，相当于一个索引，车船定义为997）", require = false,
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 7)
    public int packageTypeID = 0;
    /**
     * Repeated message list of FlightCarShipNoteInformationModel entries. It starts empty, and
     * clone gives the copy a list returned by BusinessListUtil.cloneList.
     */
    @SerializeField(index = 7, serverType = "FlightCarShipNoteInformation", length = 0, format = "", require = false, 
            type = SerializeType.List)
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED,
            tag = 8)
    public ArrayList<FlightCarShipNoteInformationModel> noteList = new ArrayList<FlightCarShipNoteInformationModel>();
    /**
     * Per the format text, this string is passed back to the server when the order is created, so
     * the server can report the chosen add-on product.
     */
    @SerializeField(index = 8, serverType = "String", length = 0, format = "例如：填写页选择的三选X产品，到创建订单时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）。", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 9)
    public String packageString = "";

    @Override
    public FlightCarShipInformationModel clone() {
        // Stays null if super.clone throws, because the exception is only printed and not
        // rethrown. Callers must be ready for a null result.
        FlightCarShipInformationModel result = null;
        try {
            result = (FlightCarShipInformationModel) super.clone();
            // Both lists are reassigned after super.clone, so the copy holds what cloneList
            // returns rather than the list reference super.clone copied. The order matters: the
            // reassignment needs the result object to exist first.
            result.salePolicyInfoList = BusinessListUtil.cloneList(this.salePolicyInfoList);
            result.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
