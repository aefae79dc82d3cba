/*
 * Describes one add-on package offered with a flight policy: which segment and flight it belongs
 * to, its name, ID and code, the passenger type, the allowed quantity range, the pricing unit, a
 * list of price options and a flag value. The explicit import means priceList holds the
 * global.model version of FlightPolicyPackagePriceItemInformationModel, not the same-named class
 * in this package, since a single-type import shadows a same-package type. Fields follow the
 * shared dual-annotation layout, with tag equal to index plus one. clone replaces only priceList
 * after the shallow copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightPolicyPackagePriceItemInformationModel;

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
     * The only field in this document marked require = true. Per the format text, 0 means the
     * package is not tied to a direction, 1 is the outbound leg and 2 is the return leg.
     */
    @SerializeField(format = "0=未知（不区分去返程）（权益包） 1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int segmentNo = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int flightIndex = 0;

    @SerializeField(format = "1=延误取消险 2=航空意外险 3=航空组合险 4=无忧退票险 5=VIP安检通道（针对安检通道） 6=贵宾休息室 7=8元接送机卷 8=代客泊车（下发服务类型的名称） 9=自助泊车（下发服务类型的名称）（7.01增加） 34=全年航空意外险（7.01） 46：携程飞行家权益（7.04）", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String packageName = "";

    /**
     * packageName, packageID and packageCode are free strings; their format notes apply to package
     * type 46.
     */
    @SerializeField(format = "46：对应SOA字段ProductID", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String packageID = "";

    @SerializeField(format = "46：服务端自己定义一个", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String packageCode = "";

    /**
     * Defaults to the enum's NULL constant, not a Java null.
     */
    @SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 5, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * The Java default is 0, while the format text gives 1 as the default for package type 46, so
     * a value never sent by the server reads as 0 here.
     */
    @SerializeField(format = "46:默认1", index = 6, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int minCount = 0;

    @SerializeField(format = "46:默认1", index = 7, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int maxCount = 0;

    /**
     * Per the format text, the price applies per segment (1), per person (2), per order (3) or per
     * day (4); 0 means unset.
     */
    @SerializeField(format = "1=按航段 2=按人 3=按订单 4=按天", index = 8, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32)
    public int unitType = 0;

    /**
     * Starts empty, not null; its elements are of the imported global.model type.
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightPolicyPackagePriceItemInformation", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 10, type = Datatype.MESSAGE)
    public ArrayList<FlightPolicyPackagePriceItemInformationModel> priceList = new ArrayList<FlightPolicyPackagePriceItemInformationModel>();

    /**
     * Read as a 64-bit value on both wire formats; no flag meanings are defined in this class.
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT64)
    public long flagMap = 0;

    public FlightPolicyPackageSaleInformationModel() {
        // Same service code as the other models here.
        this.realServiceCode = "11001701";
    }

    @Override
    public FlightPolicyPackageSaleInformationModel clone() {
        FlightPolicyPackageSaleInformationModel ret = null;
        try {
            ret = (FlightPolicyPackageSaleInformationModel) super.clone();
            // The copy's priceList is the result of BusinessListUtil.cloneList; without this line
            // both objects would share one list.
            ret.priceList = BusinessListUtil.cloneList(priceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when super.clone threw; a failure in cloneList is also caught, leaving ret as the
        // shallow copy.
        return ret;
    }
}
