/*
 * Describes one selected package as a CtripBusinessBean whose fifteen fields carry protobuf tags 1
 * through 15, including two PriceType values and a repeated list of PassengerIdModel entries. The
 * constructor sets the inherited service code. clone() copies the bean and then replaces only the
 * passenger list field with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 套餐设置
 */
public class FlightBasicPackageSettingModel
        extends CtripBusinessBean
        implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int pageType = 0;//套餐入口页面类型

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageTypeId = 0;

    /**
     * Defaults to the enum's NULL constant rather than a Java null, so readers can compare against
     * it without a null check.
     */
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;//套餐信息类型

    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSubType = 0;//套餐子类型

    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int passengerType = 0;//1:表示成人，0:表示儿童

    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageID = "";//套餐 ID

    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageCode = "";//套餐代码

    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendParams = "";//扩展参数

    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageName = "";//套餐名字

    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";//货币符号

    @ProtoBufferField(tag = 11, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();//价格

    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int count = 0;//套餐行李数量

    @ProtoBufferField(tag = 13, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();//套餐总价

    @ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
    public int userSelecte = 0;//用户所选人数

    /**
     * The only REPEATED field in this model. It starts as an empty list rather than null, and
     * clone() reassigns it.
     */
    @ProtoBufferField(tag = 15, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<PassengerIdModel> passengerIdList = new ArrayList<PassengerIdModel>();//勾选乘机人列表

    public FlightBasicPackageSettingModel() {
        realServiceCode = "11000502";
    }

    @Override
    public FlightBasicPackageSettingModel clone() {
        FlightBasicPackageSettingModel cloneModel = null;
        try {
            // Shallow copy: only passengerIdList is reassigned below, so after this line price and
            // amount still refer to the same PriceType objects as the original.
            cloneModel = (FlightBasicPackageSettingModel) super.clone();
            // If cloneList throws, cloneModel already holds the shallow copy, so that copy is
            // returned still sharing the original's list. If super.clone() throws instead, null is
            // returned.
            cloneModel.passengerIdList = BusinessListUtil.cloneList(passengerIdList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
