/*
 * Summarizes an interest package card as protobuf tags 1 to 10: a title, effect and expiry date
 * strings, two PriceType amounts, two use counters, a list of note models, a subtype and a 64-bit
 * flag map. The constructor leaves no field null, and clone rebuilds the note list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInterestPackageBasicInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String interestTitle;//权益套餐名称
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String effectDate;//权益卡生效日期
    /**
     * The dates are plain strings that nothing here parses, so their format is whatever the sender
     * supplies, and they default to empty.
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String expiryDate;//权益卡过期日期
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType totalDiscountAmount;//权益卡累计优惠金额
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType consumeAmount;//权益卡已消耗金额
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int totalDiscountTimes;//权益卡累计优惠次数
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int consumeTimes;//权益卡已使用次数
    /**
     * The note element type is not imported, so it is the class of that name in this package.
     */
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInterestPackageNoteInformationModel> interestNoteList;//权益套餐说明信息
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSubType;
    @ProtoBufferField(tag = 10, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap;

    public FlightInterestPackageBasicInformationModel() {
        super.realServiceCode = "13011301";
        interestTitle = "";
        effectDate = "";
        expiryDate = "";
        // The amounts start as fresh PriceType objects and are not replaced in clone, so the copy
        // gets them only as super.clone() leaves them.
        totalDiscountAmount = new PriceType();
        consumeAmount = new PriceType();
        totalDiscountTimes = 0;
        consumeTimes = 0;
        interestNoteList = new ArrayList<>();
        packageSubType = 0;
        flagMap = 0;
    }

    @Override
    public FlightInterestPackageBasicInformationModel clone() {
        FlightInterestPackageBasicInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInterestPackageBasicInformationModel) super.clone();
            // A failure in cloneList is caught below, and the copy from super.clone() is then
            // returned with interestNoteList as super.clone() left it.
            cloneModel.interestNoteList = BusinessListUtil.cloneList(interestNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
