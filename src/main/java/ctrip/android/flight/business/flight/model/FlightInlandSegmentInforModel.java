/*
 * Describes one flight segment as a serializable bean. It holds a zero-based segment number, a
 * required list of flights, optional date/price and train models, a list of airline models and
 * three free-text strings for rule IDs, rule remarks and checkable options. The list and nested
 * types are imported from the inland.model and common.model packages. The constructor stamps
 * service code 10400202, which the stop and switch models here also use. clone() rebuilds both
 * lists and each non-null nested model, so the copy owns its own containers.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandAirlineInformationModel;

import ctrip.android.flight.business.inland.model.TrainItemInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandDetailInformationModel;

import ctrip.android.flight.business.common.model.FlightSegmentDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票实体信息-机票国内单段航班信息</br>
 */
public class FlightInlandSegmentInforModel extends CtripBusinessBean
		implements Cloneable{
	/**
	 * <B>航段序号[必填]</B>
	 * <P>
	 * 注：序号必须是从0开始<BR>
	 * single OUT:0<BR>
	 * round OUT:0<BR>
	 * round Back:1
	 */
	@SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;
	/**
	 * <B>航班信息[必填]</B>
	 */
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "FlightInlandDetailInformation", type = SerializeType.List)
	public ArrayList<FlightInlandDetailInformationModel> flightList = new ArrayList<FlightInlandDetailInformationModel>();

	/**
	 * <B>价格及日期模型</B>
	 */
	@SerializeField(index = 2, format = "", length = 0, require = false, serverType = "FlightSegmentDateInformation", type = SerializeType.NullableClass)
	public FlightSegmentDateInformationModel segmentInfoModel = new FlightSegmentDateInformationModel();

	/**
	 * <B>联运航班信息</B>
	 */
	@SerializeField(index = 3, format = "", length = 0, require = false, serverType = "FlightInlandAirlineInformation", type = SerializeType.List)
	public ArrayList<FlightInlandAirlineInformationModel> airlineInfoList = new ArrayList<FlightInlandAirlineInformationModel>();

	/**
	 * <B>联程火车信息</B>
	 */
	@SerializeField(index = 4, format = "", length = 0, require = false, serverType = "TrainItemInformation", type = SerializeType.NullableClass)
	public TrainItemInformationModel trainInfoModel = new TrainItemInformationModel();

	/**
	 * <B>退改签信息ID</B>
	 * <P>
	 * 用-来表示是单程还是往返,只有一个时说明是单程<BR>
	 * 如:499-499表示往返程<BR>
	 * 499表示单程
	 */
	@SerializeField(index = 5, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteIDs = "";
	/**
	 * <B>退改签信息备注</B>
	 * <P>
	 * 用-来表示是单程还是往返,只有一个时说明是单程<BR>
	 * 如:游客应提前申请，在乘机前办妥退票和签转手续。-游客应提前申请，在乘机前办妥退票和签转手续。<BR>
	 * 游客应提前申请，在乘机前办妥退票和签转手续。
	 */
	@SerializeField(index = 6, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String changeNoteRemark = "";
	/**
	 * <B>航段备注</B>
	 * <P>
	 * 主要作用：返回需要用户勾选的选项（勾选之后的返回行李备注也需要），用||分隔<BR>
	 * ####当返回为空时说明没有需要勾选备注##### <BR>
	 * ##当需要勾选的时候，选中服务端返回最上面的为初始勾选项#####
	 */
	@SerializeField(index = 7, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remark = "";

	/**
	 * Runs after the field initializers, so both lists start empty and both nested models are
	 * non-null unless they are reassigned later.
	 */
	public FlightInlandSegmentInforModel() {
		this.realServiceCode = "10400202";
	}
 

	@Override
	public FlightInlandSegmentInforModel clone() {
		FlightInlandSegmentInforModel newModel = null;
		try {
			newModel = (FlightInlandSegmentInforModel) super.clone();
			// Each list is replaced so the copy owns a separate ArrayList; how the elements
			// themselves are copied is decided by BusinessListUtil.cloneList.
			newModel.flightList = BusinessListUtil.cloneList(flightList);
			// segmentInfoModel and trainInfoModel are public NullableClass fields and can be null;
			// a null is left as super.clone() copied it instead of being dereferenced.
			if(this.segmentInfoModel!=null) {
				newModel.segmentInfoModel = this.segmentInfoModel.clone();
			}
			newModel.airlineInfoList = BusinessListUtil.cloneList(airlineInfoList);
			if(this.trainInfoModel!=null) {
				newModel.trainInfoModel = this.trainInfoModel.clone();
			}
		} catch (Exception e) {
			// If a nested clone throws, the partly built copy is still returned, and its fields
			// not yet replaced keep sharing the original's objects; only a failure in
			// super.clone() makes the method return null.
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
