/*
 * Carries the reply for service code "11000902": an int result code, a flag, lists of price and
 * note models, a policy model, and a productID and policyID pair. The SerializeField indexes have
 * gaps (0, 1, 4, 5, 8, 9, 10), while the ProtoBufferField tags run 1 to 7 without gaps. The two
 * numberings are therefore unrelated here and must each be set on purpose for a new field. clone()
 * first copies the bean, then reassigns the two lists and the policy model one after another.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightIntlGetNoteDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyCheckInformationModel;
import ctrip.android.flight.business.global.model.PriceCheckInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 整单确认服务
 */
@SuppressWarnings("unused")
public class IntFlightBookingQueryResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same realServiceCode as IntFlightBookingQueryRequest, which pairs the two types
     * under one service.
     */
    public IntFlightBookingQueryResponse() {
        super.realServiceCode = "11000902";
    }

    /**
     * 检查结果（0 = 满舱（或者PNR无结果）和QTE均无结果
     * 1 = 已满仓（或者PNR失效）和1过了支付时间
     * 2 = 未满舱（或者PNR有效）QTE无结果和Submit不支持
     * 3 = 满舱无结果（或者PNR无结果）QTE未变价
     * 4 = 未满舱（或者PNR有效）QTE未变价
     * 5 = 满舱无结果（或者PNR无结果）QTE已变价
     * 6 = 未满舱（或者PNR有效）QTE已变价
     * 7=客户端上传价格或折扣有误，拦截;
     * 8=当前舱位满仓，但是有比他高的价格可推荐给用户的补偿（7.01，针对部分国际引擎的满仓补偿需求）;
     */
    @SerializeField(format = "0 = 满舱（或者PNR无结果）和QTE均无结果;1 = 已满仓（或者PNR失效）和1过了支付时间;2 = 未满舱（或者PNR有效）QTE无结果和Submit不支持;3 = 满舱无结果（或者PNR无结果）QTE未变价;4 = 未满舱（或者PNR有效）QTE未变价;5 = 满舱无结果（或者PNR无结果）QTE已变价;6 = 未满舱（或者PNR有效）QTE已变价;7=客户端上传价格或折扣有误，拦截;8=当前舱位满仓，但是有比他高的价格可推荐给用户的补偿（7.01，针对部分国际引擎的满仓补偿需求）;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 标志位（1=使用新版退改签文案）
     */
    @SerializeField(format = "1=使用新版退改签文案（6.13）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;

    /**
     * 询价返回信息
     */
    @SerializeField(format = "当Result是价格变化时表示变价后价格;当Result是满舱时表示推荐的新价格（仅H5）;当Result是8时（7.01）", index = 4, length = 0, require = false, serverType = "PriceCheckInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PriceCheckInformationModel> priceInfoList = new ArrayList<PriceCheckInformationModel>();

    /**
     * 政策检查返回信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightPolicyCheckInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightPolicyCheckInformationModel policyInfoModel = new FlightPolicyCheckInformationModel();

    /**
     * 退改签返回信息
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "FlightIntlGetNoteDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlGetNoteDetailInformationModel> noteList = new ArrayList<FlightIntlGetNoteDetailInformationModel>();

    /**
     * 当满仓Result==8时：服务端下发重新查询11000802服务的ProductId，客户端使用
     */
    @SerializeField(format = "当满仓Result==8时：服务端下发重新查询11000802服务的ProductId，客户端使用", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String productID = "";

    /**
     * 当满仓Result==8时：服务端下发重新查询11000802服务的PolicyID，客户端使用
     */
    @SerializeField(format = "当满仓Result==8时：服务端下发重新查询11000802服务的PolicyID，客户端使用", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String policyID = "";


    /**
     * Covariant return; the result is null when super.clone() fails.
     */
    @Override
    public IntFlightBookingQueryResponse clone() {
        // Stays null unless super.clone() succeeds.
        IntFlightBookingQueryResponse cloneObj = null;
        try {
            cloneObj = (IntFlightBookingQueryResponse) super.clone();
            // Reassigned because it is a mutable list; the ints and Strings need no work after
            // super.clone().
            cloneObj.priceInfoList = BusinessListUtil.cloneList(this.priceInfoList);
            // Skipped when policyInfoModel is null. Without this guard, a response with no policy
            // model would throw a NullPointerException, and the catch would then return the copy
            // with noteList not yet reassigned. When skipped, the copy keeps the null that
            // super.clone() gave it.
            if (this.policyInfoModel != null) {
                cloneObj.policyInfoModel = this.policyInfoModel.clone();
            }
            // Runs last, so any throw in the two steps above means this list is not reassigned.
            cloneObj.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception e) {
            // An exception from super.clone() gives null. One from a later step returns the partly
            // built copy. For example, a throw in policyInfoModel.clone() leaves both the policy
            // model and noteList as super.clone() set them.
            e.printStackTrace();
        }
        return cloneObj;
    }

}
