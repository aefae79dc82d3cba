/*
 * Describes one vehicle option with these fields: a vehicleType code from 1 to 5, a required
 * default flag, and display strings for the name, seats, luggage, logo and per-sale distance and
 * time. It also holds an int weight, three PriceType prices, decimal distances kept as Strings, a
 * pass-through JSON string and a list of VehicleNoteInformationModel notes. clone() copies the
 * object through the superclass and then reassigns only the note list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Fields run in annotation index order from 0 through 16, and isDefault is the only field marked
 * required.
 */
public class VehicleInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//车型
	@SerializeField(format = "1=经济型;2=舒适型;3=豪华型;4=奢华型;5=商务型", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int vehicleType = 0;		//车型
	
	//是否默认车型
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isDefault = false;		//是否默认车型
	
	//车型描述
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vehicleName = "";		//车型描述
	
	//原价
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType originalPrice = new PriceType();		//原价
	
	//公布价
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType salePrice = new PriceType();		//公布价
	
	//乘坐人数
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String seatCount = "";		//乘坐人数
	
	//行李数量
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String carRiageNum = "";		//行李数量
	
	//图标URL
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vehicleLogoURL = "";		//图标URL
	
	//售卖总的距离
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String distance = "";		//售卖总的距离
	
	//售卖总的时长
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String timeLength = "";		//售卖总的时长
	
	//重量
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int weight = 0;		//重量
	
	//套餐中包含的起步步长
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
	public String saleDistance = "";		//套餐中包含的起步步长
	
	//超出部分的里程
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
	public String overDistance = "";		//超出部分的里程
	
	//超出部分的单价
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType overDistancePrice = new PriceType();		//超出部分的单价
	
	//实际的里程
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
	public String totalDistance = "";		//实际的里程
	
	//订单透传信息
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String paramJsonString = "";		//订单透传信息
	
	//服务和退改签说明
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "VehicleNoteInformation", type = SerializeType.List)
	public ArrayList<VehicleNoteInformationModel> vehicleNoteList = new ArrayList<VehicleNoteInformationModel>();		//服务和退改签说明
	
	public VehicleInformationModel() {
		// VehicleNoteInformationModel, the element type of vehicleNoteList, sets the same service
		// code.
		super.realServiceCode = "13006601";
	}

	@Override	
	public VehicleInformationModel clone() {
		VehicleInformationModel o = null;
		try {
			// The three PriceType fields, originalPrice, salePrice and overDistancePrice, are not
			// reassigned after this call, so the copy keeps the values super.clone() gave them;
			// only vehicleNoteList gets a list of its own.
			o = (VehicleInformationModel) super.clone();
			// If cloneList throws, the catch logs it and the copy is still returned, with
			// vehicleNoteList as super.clone() set it.
			o.vehicleNoteList = BusinessListUtil.cloneList(this.vehicleNoteList);		
		} catch (Exception e) {
			// Logging is the only failure signal, and callers get null only when super.clone()
			// itself failed.
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
