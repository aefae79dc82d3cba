/*
 * Models one row entry of a seat column: a row number, an integer seat status, a deck code and a
 * nullable record of the passenger choosing the seat. Its clone also clones that nested record
 * when it is present.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Status and deck hold the integer codes listed in their annotation formats. For example, status 2
 * marks a seat that can be booked, 6 an emergency exit, and deck 1 the upper deck. Deck is the
 * only field marked require = true.
 */
public class FlightSeatRowModel extends CtripBusinessBean implements
		Cloneable{

	
	// 座位行号
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String seatRowNo = "";
	
	// 座位状态
	@SerializeField(format = "1=L=已被其他乘客预订的座位      ;2=E=可以接受预订的座位"
			+ "            ;3=D=不能接受预订的座位;4=NA=非座位（非B、L、E、D都为4）"
			+ ";5=B=预留座位（乘机人自己已选座位);6=U=紧急出口;7=O=同订单已值机乘客座位",
			index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int status = 0;	
	// 舱位
	@SerializeField(format = "1=U=上舱;2=M=下舱",
			index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int deck = 0;	
	//选座乘机人信息
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandCheckSeatMapInformation", type = SerializeType.NullableClass)
	public FlightInlandCheckSeatMapInformationModel checkInSeatInforModel = new FlightInlandCheckSeatMapInformationModel();

	
	
	public FlightSeatRowModel() {
		super.realServiceCode = "10001103";
	}
	
	@Override
	public FlightSeatRowModel clone() {
		FlightSeatRowModel o = null;
		try {
			o = (FlightSeatRowModel) super.clone();
			// The nested record is serialized as NullableClass, so it may be null after parsing.
			// The guard then skips cloning, and the copy keeps the null it got from super.clone.
			if(null != checkInSeatInforModel){
				o.checkInSeatInforModel = checkInSeatInforModel.clone();
			}
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return o;
	}
}
