/*
 * Describes one add-on package offered for sale: which segment and flight it belongs to, which
 * product it is, the passenger type it applies to, the allowed count range, the pricing unit, and
 * its list of priced options. Each priced option is a
 * FlightPolicyPackagePriceItemInformationModel. clone() copies the bean, then replaces priceList
 * with a list copy from BusinessListUtil.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyPackageSaleInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format text, 0 means the package is not tied to a direction, 1 the outbound segment
     * and 2 the return segment.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "Int32", format = "0=未知（不区分去返程）（权益包） 1=第一程（去程） 2=第二程（返程）")
    public int segmentNo = 0;
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Int4, serverType = "Int32")
    public int flightIndex = 0;
    /**
     * The format text maps numeric codes to product kinds, for example 1 delay and cancellation
     * insurance, 2 flight accident insurance and 6 VIP lounge. For codes 8 and 9 it says the
     * service type name is sent.
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "String", format = "1=延误取消险 2=航空意外险 3=航空组合险 4=无忧退票险 5=VIP安检通道（针对安检通道）" +
            " 6=贵宾休息室 7=8元接送机卷 8=代客泊车（下发服务类型的名称） 9=自助泊车（下发服务类型的名称）（7.01增加） 34=全年航空意外险（7.01） 46：携程飞行家权益（7.04）")
    public String packageName = "";
    /**
     * For product code 46 the format text ties this value to the ProductID field of the SOA
     * service.
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "String", format = "46：对应SOA字段ProductID")
    public String packageID = "";
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "String", format = "46：服务端自己定义一个")
    public String packageCode = "";
    /**
     * Defaults to the NULL enum constant, not a Java null reference.
     */
    @ProtoBufferField(tag = 6, type = Datatype.ENUM, label = Label.OPTIONAL)
    @SerializeField(index = 5, type = SerializeType.Enum,format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", serverType = "BasicPassengerType")
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * The format text gives 1 as the default for code 46, but both minCount and maxCount start at
     * 0 here. Nothing in this class checks that minCount does not exceed maxCount.
     */
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 6, type = SerializeType.Int4,serverType = "Int32", format = "46:默认1")
    public int minCount = 0;
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 7, type = SerializeType.Int4,serverType = "Int32", format = "46:默认1")
    public int maxCount = 0;
    /**
     * Codes per the format text: 1 per segment, 2 per person, 3 per order, 4 per day. This differs
     * from the promotion model's unitType, where 2 means per order.
     */
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 8, type = SerializeType.Int4,serverType = "Int32", format = "1=按航段 2=按人 3=按订单 4=按天")
    public int unitType = 0;
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 9, type = SerializeType.List, serverType = "FlightPolicyPackagePriceItemInformation")
    public ArrayList<FlightPolicyPackagePriceItemInformationModel> priceList = new ArrayList<FlightPolicyPackagePriceItemInformationModel>();

    {
        realServiceCode="11001701";
    }

    /**
     * Returns null if super.clone() throws. The scalar and enum fields come only from
     * super.clone(). priceList is the only field replaced.
     */
    public FlightPolicyPackageSaleInformationModel clone() {
        FlightPolicyPackageSaleInformationModel o = null;
        try {
            o = (FlightPolicyPackageSaleInformationModel) super.clone();
            o.priceList = BusinessListUtil.cloneList(priceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
