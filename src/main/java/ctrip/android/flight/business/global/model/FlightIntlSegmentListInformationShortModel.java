/*
 * Bundles what is shown for one flight segment in an international list: its index, nested models
 * for flight, departure and arrival airport, date-time and aircraft, a feature bitmask, a stop
 * flag, and lists of stop cities and hint notes. All nested members start as new empty objects, so
 * a freshly built bean has no null members. clone copies the bean and then replaces each nested
 * reference with the result of that member's own clone or of BusinessListUtil.cloneList, instead
 * of keeping the references super.clone() shares.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 航班基本信息 BbzFlightIntl.FlightIntlSegmentListInformationShort
 */
public class FlightIntlSegmentListInformationShortModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(type = Datatype.INT32 ,tag = 1 ,label = Label.OPTIONAL)
	@SerializeField(index = 0 ,require = false ,format = "" ,serverType = "Int32" ,type = SerializeType.Int4 ,length = 0)
	public int flgidx = 0 ; //航段索引

	/**
	 * This and the next four nested models are public, non-final and typed NullableClass, so they
	 * can end up null; clone checks each one before copying it.
	 */
	@ProtoBufferField(type = Datatype.MESSAGE ,tag = 2 ,label = Label.OPTIONAL)
	@SerializeField(index = 1 ,require = false ,format = "" ,serverType = "FlightIntlListInformationShort" ,type = SerializeType.NullableClass ,length = 0)
	public FlightIntlListInformationShortModel basinfoModel = new FlightIntlListInformationShortModel(); //航班信息_短

	@ProtoBufferField(type = Datatype.MESSAGE ,tag = 3 ,label = Label.OPTIONAL)
	@SerializeField(index = 2 ,require = false ,format = "" ,serverType = "FlightAirportInformationShort" ,type = SerializeType.NullableClass ,length = 0)
	public FlightAirportInformationShortModel dportinfoModel = new FlightAirportInformationShortModel(); //起飞机场

	@ProtoBufferField(type = Datatype.MESSAGE ,tag = 4 ,label = Label.OPTIONAL)
	@SerializeField(index = 3 ,require = false ,format = "" ,serverType = "FlightAirportInformationShort" ,type = SerializeType.NullableClass ,length = 0)
	public FlightAirportInformationShortModel aportinfoModel = new FlightAirportInformationShortModel(); //到达机场（抵达机场）

	@ProtoBufferField(type = Datatype.MESSAGE ,tag = 5 ,label = Label.OPTIONAL)
	@SerializeField(index = 4 ,require = false ,format = "" ,serverType = "FlightDateTimeInformationShort" ,type = SerializeType.NullableClass ,length = 0)
	public FlightDateTimeInformationShortModel dateinfoModel = new FlightDateTimeInformationShortModel(); //时间信息（日期时间_短）

	@ProtoBufferField(type = Datatype.MESSAGE ,tag = 6 ,label = Label.OPTIONAL)
	@SerializeField(index = 5 ,require = false ,format = "" ,serverType = "FlightIntlCraftTypeInformationShort" ,type = SerializeType.NullableClass ,length = 0)
	public FlightIntlCraftTypeInformationShortModel craftinfoModel = new FlightIntlCraftTypeInformationShortModel(); //机型信息

	/**
	 * Bit flags, per its format: 1 nearby route, 2 nearby recommendation via Hong Kong, 4
	 * nearby-date nonstop recommendation, 8 popup needed. Test them with a mask; a flag of 9 has
	 * bits 1 and 8 set, so it is a nearby route that also needs a popup.
	 */
	@ProtoBufferField(type = Datatype.INT64 ,tag = 7 ,label = Label.OPTIONAL)
	@SerializeField(index = 6 ,require = false ,format = "1=是临近航线（6.8） 2=经港飞临近推荐（6.21） 4=临近日期直飞推荐（7.01）（仅在7.04及之前版本使用，后期的临近日期直飞推荐抽离出来放到NoteNewList中下发） 8=是否需要弹框提示（1：需要弹框，0：不需要）（比如：超飞政策在第一程列表页弹框提示用户，弹框的内容通过）（7.05）" ,serverType = "Int64" ,type = SerializeType.Int20 ,length = 0)
	public long flag = 0 ; //航段特征标记

	@ProtoBufferField(type = Datatype.BOOL ,tag = 8 ,label = Label.OPTIONAL)
	@SerializeField(index = 7 ,require = false ,format = "" ,serverType = "Boolean" ,type = SerializeType.Boolean ,length = 0)
	public boolean isstop = false ; //是否有经停信息

	@ProtoBufferField(type = Datatype.MESSAGE ,tag = 9 ,label = Label.REPEATED)
	@SerializeField(index = 8 ,require = false ,format = "" ,serverType = "FlightIntlStopCityItemShort" ,type = SerializeType.List ,length = 0)
	public ArrayList<FlightIntlStopCityItemShortModel> fsitemList = new ArrayList<FlightIntlStopCityItemShortModel>(); //航班经过的经停城市列表

	@ProtoBufferField(type = Datatype.MESSAGE ,tag = 10 ,label = Label.REPEATED)
	@SerializeField(index = 9 ,require = false ,format = "" ,serverType = "FlightIntlNoteItemInformationShort" ,type = SerializeType.List ,length = 0)
	public ArrayList<FlightIntlNoteItemInformationShortModel> notesList = new ArrayList<FlightIntlNoteItemInformationShortModel>(); //提示详情
 	
    public FlightIntlSegmentListInformationShortModel(){
		this.realServiceCode = "11000104" ;
	}

	@Override
	public FlightIntlSegmentListInformationShortModel clone() {
		FlightIntlSegmentListInformationShortModel object = null;
		try
		{
			object = (FlightIntlSegmentListInformationShortModel) super.clone();
			// A null nested model stays null in the copy, since super.clone() already copied that
			// null reference.
			if (basinfoModel != null) object.basinfoModel = basinfoModel.clone();
			if (dportinfoModel != null) object.dportinfoModel = dportinfoModel.clone();
			if (aportinfoModel != null) object.aportinfoModel = aportinfoModel.clone();
			if (dateinfoModel != null) object.dateinfoModel = dateinfoModel.clone();
			if (craftinfoModel != null) object.craftinfoModel = craftinfoModel.clone();
			// Both lists are reassigned through BusinessListUtil.cloneList; without these lines
			// the two beans would hold the same list objects.
			object.fsitemList = BusinessListUtil.cloneList(fsitemList);
			object.notesList = BusinessListUtil.cloneList(notesList);
		}
		catch (Exception ex)
		{
			// If the exception comes after super.clone() succeeded, object already holds the
			// partly copied bean and that is returned, not null.
			ex.printStackTrace();
		}
		return object;
	}
}
