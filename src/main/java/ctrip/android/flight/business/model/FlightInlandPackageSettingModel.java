/*
 * Holds one package setting: numeric ids and types, two enum fields that start at their NULL
 * constants, several strings, a currency with price and amount values, a nested limit model, a
 * user-selection value and a repeated passenger-id list, all annotated with ProtoBufferField tags.
 * clone() copies the record, clones the nested limit model when it is non-null and replaces the
 * passenger-id list with what BusinessListUtil.cloneList returns. The constructor sets the same
 * realServiceCode as the other setting models in this package.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandPackageLimitInformationModel;

import ctrip.android.flight.business.enumclass.BasicInlandPackageTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageSettingModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandPackageSettingModel() {
        super.realServiceCode = "10401002";
    }

    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int segmentNo = 0;

    /**
     * Enum fields start at their NULL constant instead of Java null, so a freshly built instance
     * has a non-null enum value in packageType and passengerType.
     */
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.ENUM)
    public BasicInlandPackageTypeEnum packageType = BasicInlandPackageTypeEnum.NULL;

    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
    public int packageNewType = 0;

    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
    public int packagePriceType = 0;

    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT32)
    public int packageSubType = 0;

    @ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    @ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.STRING)
    public String packageID = "";

    @ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.STRING)
    public String packageCode = "";

    @ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.STRING)
    public String ruleID = "";
    @ProtoBufferField(tag = 10, label = Label.OPTIONAL, type = Datatype.STRING)
    public String packageName = "";
    @ProtoBufferField(tag = 11, label = Label.OPTIONAL, type = Datatype.INT32)
    public int packageFlag = 0;

    @ProtoBufferField(tag = 12, label = Label.OPTIONAL, type = Datatype.STRING)
    public String currency = "";
    /**
     * price (tag 13) and amount (tag 15) both use the Price datatype and start as new PriceType
     * objects; count sits between them as a plain INT32, and nothing in this class works out
     * amount from price and count.
     */
    @ProtoBufferField(tag = 13, label = Label.OPTIONAL, type = Datatype.Price)
    public PriceType price = new PriceType();
    @ProtoBufferField(tag = 14, label = Label.OPTIONAL, type = Datatype.INT32)
    public int count = 0;
    @ProtoBufferField(tag = 15, label = Label.OPTIONAL, type = Datatype.Price)
    public PriceType amount = new PriceType();
    @ProtoBufferField(tag = 16, label = Label.OPTIONAL, type = Datatype.STRING)
    public String extendParams = "";
    /**
     * Starts as an empty limit model, so clone() takes the cloning branch unless other code has
     * set this field to null.
     */
    @ProtoBufferField(tag = 17, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public FlightInlandPackageLimitInformationModel packageLimitInfoModel = new FlightInlandPackageLimitInformationModel();

    /**
     * 是否为用户手动选择，默认是系统自动（储蓄卡）已选，用户可排除，但是需要手动代价（信用卡）则默认不选，用户需手动选择
     */
    @ProtoBufferField(tag = 18, label = Label.OPTIONAL, type = Datatype.INT32)
    public int userSelecte = 0;

    /**
     * Tag 19 is REPEATED, and the list starts empty.
     */
    @ProtoBufferField(tag = 19, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<PassengerIdModel> passengerIdList = new ArrayList<PassengerIdModel>();

    @Override
    public FlightInlandPackageSettingModel clone() {
        FlightInlandPackageSettingModel mClone = null;
        try {
            mClone = (FlightInlandPackageSettingModel) super.clone();
            // When the field is null, the copy keeps the value super.clone() gave it, and no
            // clone() call is made on null.
            if (this.packageLimitInfoModel != null) {

                mClone.packageLimitInfoModel = this.packageLimitInfoModel.clone();
            }
            // Runs after the limit model step, so a failure there skips this line and leaves the
            // copy with this object's passengerIdList.
            mClone.passengerIdList = BusinessListUtil.cloneList(this.passengerIdList);


        } catch (Exception e) {
            // The result is null if super.clone() failed, or a partly filled copy if the limit
            // model clone or cloneList failed.
            e.printStackTrace();
        }
        return mClone;
    }

}
