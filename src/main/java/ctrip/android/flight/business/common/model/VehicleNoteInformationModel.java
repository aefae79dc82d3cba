/*
 * Holds one typed text note for a vehicle option: a numeric note type plus a title and a content
 * string, all defaulting to 0 or empty. Its serializer indexes run 0 to 2 and its protobuf tags 1
 * to 3. The constructor sets the service code and clone() makes a plain copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class VehicleNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists note kinds 1 to 13; the default 0 is not among them, so an unset note has
     * no listed kind.
     */
    @SerializeField(index = 0, serverType = "", type = SerializeType.Int4, format = "1=车型信息描述（VehicleTypeDesc）;" +
            "2=座位描述（SeatDesc）;3=行李数量描述（CarRiageDesc）;" +
            "4=取消限制提示（标题CancelRuleTile，内容CancelRuleShortDesc）;" +
            "5=取消详细说明描述,不同车型不同时使用（CancelRuleDesc）;" +
            "6=服务和退改说明（6.12）;7=直连用车的超出里程费用计算提示（用车填写页显示用）（如果有样式的展示客户端做计算逻辑）;" +
            "8=直连用车的超出里程提示（车型列表显示用）（如果有样式的展示客户端做计算逻辑）;" +
            "9=退改服务中的图片地址（6.15）;" +
            "10=车型列表中市内出租车的文案（6.15）;" +
            "11=车型的售卖特点数据下发（7.02）（例如：超级巴士车型时：到家接送（多个标签时用|分割，顺序服务端控制），其他车型也可以增加）;" +
            "12=超级巴士班次时间提示信息下发（仅针对超级巴士时下发，其他车型没有（服务端配置）（7.02））;" +
            "13=其他车型默认时推荐超级巴士的提示文案（7.03）;")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int vehicleNoteType = 0;
    @SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String vehicleNoteTitle = "";
    @SerializeField(index = 2, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String vehicleNoteContent = "";
    
    /**
     * Uses the same service code as VehicleInformationModel, which holds these notes in its
     * vehicleNoteList.
     */
    public VehicleNoteInformationModel() {
        super();
        super.realServiceCode = "13006601";
    }
    
    @Override
    public VehicleNoteInformationModel clone() {
        VehicleNoteInformationModel _result = null;
        try {
            _result = (VehicleNoteInformationModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _result;
    }
}
