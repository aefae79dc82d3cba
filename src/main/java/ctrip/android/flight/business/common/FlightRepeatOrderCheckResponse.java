/*
 * Carries the duplicate-order verdict: whether a duplicate exists, an optional message, a
 * duplicate type code, prompt buttons, the duplicate and cancel-failure order ID lists and a hash
 * token. Every field except result is optional for the serializer, so a reply may carry only
 * result. Indexes run from 0 to 6 with protobuf tags 1 to 7, and the service code matches
 * FlightRepeatOrderCheckRequest. clone reassigns the three lists and returns null if super.clone
 * fails.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCancelOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightPublicDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightPublicDuplicateOrderPromptButtonInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightRepeatOrderCheckResponse extends CtripBusinessBean implements Cloneable {

	/* T = 订单有重复;F = 订单无重复 */
    @SerializeField(
            format="T = 订单有重复;F = 订单无重复",
            index=0,length=0,require=true,serverType="",type=SerializeType.Boolean
    )
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean result = false;
	/* 备用于提示信息 */
    @SerializeField(
            format="",
            index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic
    )
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
	/* 重复订单类型：0=无重复;1=行程重复（7.02后不再使用）;2=订单重复（7.02后不再使用);3=订单完全重复（6.15）（7.02后不再使用);4=订单部分行程重复，提示客人，可继续支付，但自动取消未支付的订单（6.19重新做）;5=订单完全重复，拦截客人支付（6.19重新做）;6=换乘提示 */
    @SerializeField(
            format="0=无重复;1=行程重复（7.02后不再使用）;2=订单重复（7.02后不再使用;3=订单完全重复（6.15）（7.02后不再使用;4=订单部分行程重复，提示客人，可继续支付，但自动取消未支付的订单（6.19重新做）;5=订单完全重复，拦截客人支付（6.19重新做）;6=换乘提示",
            index=2,length=0,require=false,serverType="",type=SerializeType.Int4
    )
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int duplicateType = 0;
	/* 提示信息按钮 */
    @SerializeField(
            format="",
            index=3,length=0,require=false,serverType="FlightPublicDuplicateOrderPromptButtonInfo",type=SerializeType.List
    )
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPublicDuplicateOrderPromptButtonInfoModel> promptButtonList = new ArrayList<>();
	/* 重复订单ID数组 */
    @SerializeField(
            format="",
            index=4,length=0,require=false,serverType="FlightPublicDuplicateOrderIdInfo",type=SerializeType.List
    )
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPublicDuplicateOrderIdInfoModel> duplicateOrderIDList = new ArrayList<>();
	/* 取消失败订单ID数组 */
    @SerializeField(
            format="",
            index=5,length=0,require=false,serverType="FlightCancelOrderIdInfo",type=SerializeType.List
    )
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightCancelOrderIdInfoModel> cancelOrderIDList = new ArrayList<>();
	/* 航班安全hash值 */
    @SerializeField(
            format="",
            index=6,length=0,require=false,serverType="",type=SerializeType.Dynamic
    )
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String hashToken = "";

	/**
	 * Sets the service code shared with the request; fields the reply leaves unset keep their
	 * defaults, result false and duplicateType 0, and both of these mean no duplicate.
	 */
	public FlightRepeatOrderCheckResponse() {

        super.realServiceCode = "13001201";
        
    }

    @Override
    public FlightRepeatOrderCheckResponse clone() {
        // Remains null if super.clone throws, giving a null return.
        FlightRepeatOrderCheckResponse o = null;
        try {
            o = (FlightRepeatOrderCheckResponse) super.clone();
            // hashToken and the other scalar fields are not touched; only promptButtonList,
            // duplicateOrderIDList and cancelOrderIDList get new references from cloneList, in
            // that order, and a throw partway leaves the later ones as super.clone set them.
            o.promptButtonList = BusinessListUtil.cloneList(promptButtonList);
            o.duplicateOrderIDList = BusinessListUtil.cloneList(duplicateOrderIDList);
            o.cancelOrderIDList = BusinessListUtil.cloneList(cancelOrderIDList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }

}
