/*
 * Holds one refund application result: the refunded segments, a total fee and a refund total fee,
 * an invoice title, an address, progress-bar steps and a remark. Two of its fields are lists of
 * other models, so clone differs from the flat models. After super.clone() it points both list
 * fields at BusinessListUtil.cloneList results instead of the original's lists. Any exception is
 * logged, and the method returns whatever model holds at that point: null if super.clone() failed,
 * or a partly replaced copy if a cloneList call failed.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 退票申请查询 ，退票列表信息
 * 退改签-退票申请查询接口
 *
 */
public class FlightRefundInformationListModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(index = 0, type = SerializeType.List, require = false, format = "", length = 0 ,serverType = "FlightRefundSegmentInformation")
    public ArrayList<FlightRefundSegmentInformationModel> segmentInfoList = new ArrayList<FlightRefundSegmentInformationModel>();
	
	@SerializeField(index = 1, type = SerializeType.Price, require = false, format = "", length = 0 ,serverType = "")
    public PriceType totalFee = new PriceType();
	
	@SerializeField(index = 2, type = SerializeType.Price, require = false, format = "", length = 0 ,serverType = "")
    public PriceType refundTotalFee = new PriceType();
	
	@SerializeField(index = 3, type = SerializeType.Dynamic, require = false, format = "", length = 0 ,serverType = "")
    public String invoiceTitle = "";
	
	@SerializeField(index = 4, type = SerializeType.Dynamic, require = false, format = "", length = 0 ,serverType = "")
    public String address = "";
	
	@SerializeField(index = 5, type = SerializeType.List, require = false, format = "", length = 0 ,serverType = "FlightProgressBarInfromation")
    public ArrayList<FlightProgressBarInfromationModel> progressBarList = new ArrayList<FlightProgressBarInfromationModel>();
	
	@SerializeField(index = 6, type = SerializeType.Dynamic, require = false, format = "", length = 0 ,serverType = "")
    public String refundRemark = "";

    public FlightRefundInformationListModel(){
    	realServiceCode = "10200301";
    }
    
    public FlightRefundInformationListModel clone(){
    	FlightRefundInformationListModel model = null;
		try {
			model = (FlightRefundInformationListModel)super.clone();
			
			// Both reassignments must come after super.clone(), since they overwrite the list
			// references the copy received. The PriceType fields are left as super.clone() set
			// them.
			model.segmentInfoList = BusinessListUtil.cloneList(segmentInfoList);
			model.progressBarList = BusinessListUtil.cloneList(progressBarList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
    }

}
