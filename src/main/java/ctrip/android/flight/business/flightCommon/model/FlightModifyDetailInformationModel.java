/*
 * Holds one change-order record: change order id, sequence, an int status, last processing time,
 * an insurance link, and lists of flight segments, passengers and bank options. clone() copies the
 * bean and then reassigns the three lists through BusinessListUtil.cloneList. The remaining fields
 * are primitives or Strings taken from super.clone().
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.flight.model.FlightRefundBankOptionInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 改签详细单据
 *
 */
public class FlightModifyDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 改签处理编号ID20
	 */
	@SerializeField(index=0, type=SerializeType.Int20)
	public long changeOrderID = 0;
	/**
	 * 序列 ID4
	 */
	@SerializeField(index=1, type=SerializeType.Int4)
    public int sequenceID = 0;
	/**
     * 状态<br/>
     *  0=未处理<br/>
     *  1=改签处理中<br/>
	 *	2=退票处理中<br/>
	 *	3=保护航变处理中<br/>
	 *	4=处理成功<br/>
	 * <br/>
	 */
    @SerializeField(index=2, type=SerializeType.Int4, format="0=未处理;1=改签处理中;2=退票处理中;3=保护航变处理中;4=处理成功;")
    public int status = 0;

    /**
     * 一次性确认激活时间
     */
    @SerializeField(index=3, type=SerializeType.DateTime)
    public String lastProcessTime = "";
    /**
     * 保险URL
     */
    @SerializeField(index=4, type=SerializeType.Dynamic)
    public String insuranceUrl = "";
    /**
	 * 航班信息列表
	 */
    @SerializeField(index=5, type=SerializeType.List, serverType="FlightBasicModifyInformation")
    public ArrayList<FlightBasicModifyInformationModel> flightBasicModifyInfoList = new ArrayList<FlightBasicModifyInformationModel>();
	/**
	 * 乘客信息
	 */
    @SerializeField(index=6, type=SerializeType.List, serverType="FlightChangePassengerDetail")
    public ArrayList<FlightChangePassengerDetailModel> passengerList = new ArrayList<FlightChangePassengerDetailModel>();
    /**
     * 银行信息
     */
    @SerializeField(index=7, type=SerializeType.List, serverType="FlightRefundBankOptionInformation")
    public ArrayList<FlightRefundBankOptionInformationModel> bankInforList = new ArrayList<FlightRefundBankOptionInformationModel>();
	
	/**
	 * Shares realServiceCode with FlightModifyCraftInformationModel.
	 */
	public FlightModifyDetailInformationModel(){
		super.realServiceCode = "13002701";
	}

	/**
	 * Returns null if super.clone() throws, and a partly rebuilt copy if a later cloneList call
	 * throws, since every exception is logged and swallowed.
	 */
	@Override
	public FlightModifyDetailInformationModel clone(){
		FlightModifyDetailInformationModel cloneModel = null;
		try{
			// status is a plain int whose format note lists 0 to 4. The value passes through the
			// copy unchanged, with no range check.
			cloneModel = (FlightModifyDetailInformationModel)super.clone();
			
			// The three lists are reassigned one after another. A list field added later needs its
			// own line here, or the copy keeps the reference super.clone() produced.
			cloneModel.flightBasicModifyInfoList = BusinessListUtil.cloneList(flightBasicModifyInfoList);
			
			cloneModel.passengerList = BusinessListUtil.cloneList(passengerList);
			
			cloneModel.bankInforList = BusinessListUtil.cloneList(bankInforList);			
		}catch(Exception e){
            BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}

}
