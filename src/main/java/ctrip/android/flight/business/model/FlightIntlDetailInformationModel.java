/*
 * Aggregates one international flight segment: an index, a basic-info model, departure and arrival
 * airport models, a date-time model, a craft model, a stop model, a note list and a bit flag map.
 * Single-type imports take precedence over same-named classes in this package, so the basic,
 * airport, craft and note types here are the imported global-package ones.
 * FlightStopInformationModel is not imported and resolves in this package. clone replaces each
 * nested model and the note list on the copy with its own clone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightListIntlNoteInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlMidCraftTypeInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlDetailAirportInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlBasicDetailInformationModel;

import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票航班详情
 */
public class FlightIntlDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * flightIndex is the only field with require = true; every other field here is optional in
	 * both mappings.
	 */
	@SerializeField(format = "", type = SerializeType.Int4, serverType = "Int32", index = 0, length = 0, require = true)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int flightIndex = 0;
	/**
	 * Each nested model starts as a new empty instance, so reads need no null check unless the
	 * field is later set to null, a case clone handles.
	 */
	@SerializeField(format = "", serverType = "FlightIntlBasicDetailInformation", type = SerializeType.NullableClass, index = 1, length = 0, require = false)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	public FlightIntlBasicDetailInformationModel basicInfoModel = new FlightIntlBasicDetailInformationModel();
	@SerializeField(format = "", serverType = "FlightIntlDetailAirportInformation", type = SerializeType.NullableClass, index = 2, length = 0, require = false)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	public FlightIntlDetailAirportInformationModel departAirportInfoModel = new FlightIntlDetailAirportInformationModel();
	@SerializeField(format = "", serverType = "FlightIntlDetailAirportInformation", type = SerializeType.NullableClass, index = 3, length = 0, require = false)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	public FlightIntlDetailAirportInformationModel arriveAirportInfoModel = new FlightIntlDetailAirportInformationModel();
	@SerializeField(format = "", serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass, index = 4, length = 0, require = false)
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
	@SerializeField(format = "", serverType = "FlightIntlMidCraftTypeInformation", type = SerializeType.NullableClass, index = 5, length = 0, require = false)
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	public FlightIntlMidCraftTypeInformationModel craftInfoModel = new FlightIntlMidCraftTypeInformationModel();
	/**
	 * Unlike the five nested models above, this one is declared SerializeType.Class, not
	 * NullableClass.
	 */
	@SerializeField(format = "", serverType = "FlightStopInformation", type = SerializeType.Class, index = 6, length = 0, require = false)
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	public FlightStopInformationModel stopInfoModel = new FlightStopInformationModel();
	@SerializeField(format = "", serverType = "FlightListIntlNoteInformation", type = SerializeType.List, index = 7, length = 0, require = false)
	@ProtoBufferField(tag = 8, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightListIntlNoteInformationModel> flightNoteList = new ArrayList<FlightListIntlNoteInformationModel>();
	/**
	 * A bit set per its format string: 1 train, 2 bus, 4 seaplane, with a clear bit meaning an
	 * ordinary plane. For example, 6 = 2 | 4 marks bus and seaplane, and 0 is an ordinary plane.
	 */
	@SerializeField(format = "1=火车（1：火车，0：普通飞机） 2=汽车（1：汽车，0：普通飞机） 4=水上飞机（1：水上飞机，0：普通飞机）", type = SerializeType.Int20, serverType = "Int64", index = 8, length = 0, require = false)
	@ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.INT64)
	public long flagMap = 0;
	
	
	
	public FlightIntlDetailInformationModel() {
		super.realServiceCode = "11000802";
	}
	
	/**
	 * 实现深拷贝
	 */
	@Override
	public FlightIntlDetailInformationModel clone() {
		FlightIntlDetailInformationModel clone = null;
		try {
			clone = (FlightIntlDetailInformationModel)super.clone();
			// Each null check leaves a nulled nested model as null on the copy instead of calling
			// clone on it.
			if (basicInfoModel != null) {
				clone.basicInfoModel = basicInfoModel.clone();
			}
			if (departAirportInfoModel != null) {
				clone.departAirportInfoModel = departAirportInfoModel.clone();
			}
			if (arriveAirportInfoModel != null) {
				clone.arriveAirportInfoModel = arriveAirportInfoModel.clone();
			}
			if (dateInfoModel != null) {
				clone.dateInfoModel = dateInfoModel.clone();
			}
			if (craftInfoModel != null) {
				clone.craftInfoModel = craftInfoModel.clone();
			}
			if (stopInfoModel != null) {
				clone.stopInfoModel = stopInfoModel.clone();
			}
			// The list is replaced without a null check, so a null flightNoteList is passed as-is
			// to BusinessListUtil.cloneList.
			clone.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
		} catch (Exception ex) {
			// On any exception the trace is printed and the copy is returned as built so far, or
			// null if super.clone failed.
			ex.printStackTrace();
		}
		return clone;
	}
}
