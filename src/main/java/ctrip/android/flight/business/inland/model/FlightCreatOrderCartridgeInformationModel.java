/*
 * Carries one switch used when creating a mobile order: an int on/off value, an int type that
 * selects what the switch governs, and a string payload whose meaning depends on that type. By the
 * field formats, a cartridgeSwitch of 0 means on and 1 means off. A default instance, with
 * cartridgeSwitch at 0, therefore reads as switched on. All three fields are optional in their
 * SerializeField, and cartridgeContent starts as an empty string.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <br>
 * 手机创单开关和外卡入参信息
 * <br>
 * 获取手机创单特殊参数，包括开关和参数串<br>
 * 协议编号: 10401002<br>
 * 默认值: cartridgeSwitch:0,cartridgeType:0,cartridgeContent:
 */
public class FlightCreatOrderCartridgeInformationModel extends CtripBusinessBean
        implements Cloneable {


    // 手机创单开关
    // 0=开 1=关
    @SerializeField(format = "0=开 1=关", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cartridgeSwitch = 0;
    // 手机创单开关使用类型
    // 1=实时支付 3=外卡支付时，含外卡服务费文字 4=FIO订单完成页开关（开表示走新版本，关表示走老版本） 5=ParamString完成页交叉推荐服务查询参数串（包含：酒店优惠券引流（6.22），租车（7.02）...) 6=PVG赠送安检参数串，创单完成页答题送安检查询用户安检资格的参数串（乘机人手机号，姓名，身份证号）（7.01） 7=PVG具备资格PVG送安检的图片地址（7.02） 8=PVG具备资格免费领图片地址（7.02）
    @SerializeField(format = "1=实时支付 3=外卡支付时，含外卡服务费文字 4=FIO订单完成页开关（开表示走新版本，关表示走老版本） 5=ParamString完成页交叉推荐服务查询参数串（包含：酒店优惠券引流（6.22），租车（7.02）...) 6=PVG赠送安检参数串，创单完成页答题送安检查询用户安检资格的参数串（乘机人手机号，姓名，身份证号）（7.01） 7=PVG具备资格PVG送安检的图片地址（7.02） 8=PVG具备资格免费领图片地址（7.02）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cartridgeType = 0;
    // 根据具体手机的创单开关类型对应的参数串内容
    // 当3时：服务端下发“含外卡服务费”，客户端获取到有外卡服务费时才再取该值。 当5时：下发交叉推荐查询服务13013701请求需要的参数串
    @SerializeField(format = "当3时：服务端下发“含外卡服务费”，客户端获取到有外卡服务费时才再取该值。 当5时：下发交叉推荐查询服务13013701请求需要的参数串", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cartridgeContent = "";



    /**
     * <br>
     * constructed
     */
    public FlightCreatOrderCartridgeInformationModel() {
        super();
        // Uses the same code as FlightCreateOrderInformationModel. It is set after super() to
        // override any default from the base class.
        this.realServiceCode = "10401002";

    }

    /**
     * Returns the copy from super.clone(), or null after printing the stack trace if that call
     * throws.
     */
    @Override
    public FlightCreatOrderCartridgeInformationModel clone() {
        FlightCreatOrderCartridgeInformationModel o = null;
        try {
            o = (FlightCreatOrderCartridgeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

}
