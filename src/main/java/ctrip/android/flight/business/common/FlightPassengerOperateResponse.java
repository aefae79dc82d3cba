/*
 * Reports the outcome of the passenger add/modify call under the same service code as its request:
 * a boolean result, per-passenger ID entries, an optional message and a list of validation
 * messages. Like its request, it has only field-index annotations. clone reassigns both lists from
 * BusinessListUtil.cloneList, inforIDInfoList first, and returns null when super.clone throws.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.flightCommon.model.FlightInforIDInformationModel;
import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPassengerOperateResponse extends CtripBusinessBean implements Cloneable {

	/* 1 = 成功（只要有一个常旅客信息操作成功，Result即为1）;0 = 失败(只有所有乘客操作都失败，Result才为0；此时客户端不需要取InforIDInfo中的信息) */
    @SerializeField(
            format="1 = 成功（只要有一个常旅客信息操作成功，Result即为1）;0 = 失败(只有所有乘客操作都失败，Result才为0；此时客户端不需要取InforIDInfo中的信息)",
            index=0,length=0,require=true,serverType="",type=SerializeType.Boolean
    )
    public boolean result = false;
    /**
     * Marked required by the serializer, yet under the result field's rule its entries are not
     * needed when result is false.
     */
    @SerializeField(
            format="",
            index=1,length=0,require=true,serverType="FlightInforIDInformation",type=SerializeType.List
    )
    public ArrayList<FlightInforIDInformationModel> inforIDInfoList = new ArrayList<>();
    @SerializeField(
            format="",
            index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic
    )
    public String resultMessage = "";
    /**
     * Optional list of BasicStringModel items with server type BasicString, so a reply may leave
     * it empty.
     */
    @SerializeField(
            format="",
            index=3,length=0,require=false,serverType="BasicString",type=SerializeType.List
    )
    public ArrayList<BasicStringModel> validationMessageList = new ArrayList<>();

	public FlightPassengerOperateResponse() {

        super.realServiceCode = "13001401";
        
    }

    @Override
    public FlightPassengerOperateResponse clone() {
        FlightPassengerOperateResponse o = null;
        try {
            o = (FlightPassengerOperateResponse) super.clone();
            o.inforIDInfoList = BusinessListUtil.cloneList(inforIDInfoList);
            o.validationMessageList = BusinessListUtil.cloneList(validationMessageList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }

}
