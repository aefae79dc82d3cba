/*
 * Response bean for the 13001401 frequent-traveler operation: an overall success flag, a list of
 * id records, a message and a list of validation messages. clone copies the bean and refreshes
 * both lists through BusinessListUtil.cloneList. A failure is only logged and can leave null or a
 * partly copied bean.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FlightInforIDInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 返回参数：常旅客附加信息添加_应用支持常旅客添加信息
 * <p>
 * 业务方法码 ： 13001401
 */
public class FlightPassengerOperateResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Carried as a Boolean although the format text speaks of 1 and 0: true if at least one
     * passenger operation succeeded, false only when all of them failed, and in that case
     * inforIDInfoList need not be read.
     */
    @SerializeField(type = SerializeType.Boolean, require = true, index = 0, format = "1 = 成功（只要有一个常旅客信息操作成功，Result即为1）;0 = 失败(只有所有乘客操作都失败，Result才为0；此时客户端不需要取InforIDInfo中的信息)")
    public boolean result = false;

    @SerializeField(serverType = "FlightInforIDInformation", type = SerializeType.List, require = true, index = 1)
    public ArrayList<FlightInforIDInformationModel> inforIDInfoList = new ArrayList<FlightInforIDInformationModel>();

    @SerializeField(type = SerializeType.Dynamic, require = false, index = 2)
    public String resultMessage = "";

    /**
     * Optional list of BasicString entries, starting empty rather than null.
     */
    @SerializeField(serverType = "BasicString", type = SerializeType.List, require = false, index = 3)
    public ArrayList<BasicStringModel> validationMessageList = new ArrayList<BasicStringModel>();

    public FlightPassengerOperateResponse() {
        super.realServiceCode = "13001401";
    }

    @Override
    public FlightPassengerOperateResponse clone() {

        FlightPassengerOperateResponse done = null;

        try{
            done = (FlightPassengerOperateResponse) super.clone();
            // Both lists are replaced, because super.clone copied only their references.
            done.inforIDInfoList = BusinessListUtil.cloneList(inforIDInfoList);
            done.validationMessageList = BusinessListUtil.cloneList(validationMessageList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return done;
    }
}
