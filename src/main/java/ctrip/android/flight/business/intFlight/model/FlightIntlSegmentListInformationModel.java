/*
 * Models one flight segment in a list: index, basic info, departure and arrival airports,
 * date-time, aircraft type, a flag word, a required stop indicator, stop cities and notes,
 * numbered 0 to 9 for the annotation serializer. clone takes the superclass copy and then works
 * through the fields in order. It swaps each non-null nested model for its clone, and both lists
 * for copies built by BusinessListUtil.cloneList. Because the steps run one after another, an
 * exception partway leaves the later fields as super.clone set them, and that partial copy is
 * still returned.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlListInformationModel;

import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;
import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 航段信息实体
 * 
 */
public class FlightIntlSegmentListInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, type = SerializeType.Int4)
	public int flightIndex = 0;

	@SerializeField(index = 1, serverType = "FlightIntlListInformation", type = SerializeType.NullableClass)
	public FlightIntlListInformationModel basicInfoModel = new FlightIntlListInformationModel();

	/**
	 * Departure and arrival share the airport model type but are separate fields at indexes 2 and
	 * 3. clone handles each one on its own.
	 */
	@SerializeField(index = 2, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
	public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();

	@SerializeField(index = 3, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
	public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();

	@SerializeField(index = 4, serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass)
	public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();

	@SerializeField(index = 5, serverType = "FlightIntlCraftTypeInformation", type = SerializeType.NullableClass)
	public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();

	/**
	 * Flag word serialized as Int20 into a long. The format note documents the value 1 as marking
	 * a nearby route.
	 */
	@SerializeField(index = 6, type = SerializeType.Int20, format = "1=是临近航线（6.8）")
	public long flag = 0l;

	/**
	 * Required, and kept separately from flightIntlStopCityItemList. Nothing in this class keeps
	 * the two in step.
	 */
	@SerializeField(index = 7, require = true, type = SerializeType.Boolean)
	public boolean isStop = false;

	@SerializeField(index = 8, serverType = "FlightIntlStopCityItem", type = SerializeType.List)
	public ArrayList<FlightIntlStopCityItemModel> flightIntlStopCityItemList = new ArrayList<FlightIntlStopCityItemModel>();

	@SerializeField(index = 9, serverType = "FlightIntlNoteItemInformation", type = SerializeType.List)
	public ArrayList<FlightIntlNoteItemInformationModel> noteList = new ArrayList<FlightIntlNoteItemInformationModel>();

	public FlightIntlSegmentListInformationModel() {
		super.realServiceCode = "11000102";
	}

	@Override
	public FlightIntlSegmentListInformationModel clone() {
		FlightIntlSegmentListInformationModel model = null;
		try {
			model = (FlightIntlSegmentListInformationModel) super.clone();
			// Each nested model is cloned only when it is non-null, since NullableClass fields may
			// be null. A null field stays as super.clone left it.
			if (basicInfoModel != null) {
				model.basicInfoModel = basicInfoModel.clone();
			}
			if (departAirportInfoModel != null) {
				model.departAirportInfoModel = departAirportInfoModel
						.clone();
			}
			if (arriveAirportInfoModel != null) {
				model.arriveAirportInfoModel = arriveAirportInfoModel
						.clone();
			}
			if (dateInfoModel != null) {
				model.dateInfoModel = dateInfoModel.clone();
			}
			if (craftInfoModel != null) {
				model.craftInfoModel = craftInfoModel.clone();
			}
			model.flightIntlStopCityItemList = BusinessListUtil
					.cloneList(flightIntlStopCityItemList);
			model.noteList = BusinessListUtil.cloneList(noteList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
