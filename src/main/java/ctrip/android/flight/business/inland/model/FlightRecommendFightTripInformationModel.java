/*
 * Pairs two FlightAirportSimpleInformationModel objects, departSimpleInfoModel for the outbound
 * place and arriveSimpleInfoModel for the return place. Both are sent as nested protobuf messages
 * on tags 1 and 2 and start as empty models, so they are non-null unless set otherwise. clone()
 * copies the outer object, then swaps each leg in the copy for that leg's own clone(), so the copy
 * does not keep the original's leg objects.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 组合航程的接口类
 */
public class FlightRecommendFightTripInformationModel extends CtripBusinessBean implements Cloneable{
	//去程的航程地点
	@SerializeField(
			format = "", length = 0, require = false, index = 0, type = SerializeType.Class,
			serverType = "FlightAirportSimpleInformation")
	@ProtoBufferField(
			tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightAirportSimpleInformationModel departSimpleInfoModel = new FlightAirportSimpleInformationModel();

	//返程的航程地点
	@SerializeField(
			format = "", length = 0, require = false, index = 1, type = SerializeType.Class,
			serverType = "FlightAirportSimpleInformation")
	@ProtoBufferField(
			tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightAirportSimpleInformationModel arriveSimpleInfoModel = new FlightAirportSimpleInformationModel();
	public FlightRecommendFightTripInformationModel(){
		// Sets the inland service code on the inherited realServiceCode field.
		super.realServiceCode = "10400103";
	}
	
	@Override
	public FlightRecommendFightTripInformationModel clone(){
		FlightRecommendFightTripInformationModel model = null;
		try{
			// super.clone() gives the outer copy; the two steps below then replace its leg
			// references.
			model = (FlightRecommendFightTripInformationModel) super.clone();
			// A null leg on the original is skipped, leaving the copy with the value super.clone()
			// produced for it.
			if(departSimpleInfoModel != null){
				// If the nested clone() fails it returns null, so the copy gets a null departure
				// while the outer copy is still returned.
				model.departSimpleInfoModel = departSimpleInfoModel.clone();
			}
			// Same guard for the return leg; each leg is handled on its own, so a failure in one
			// does not stop the other.
			if(arriveSimpleInfoModel != null){
				model.arriveSimpleInfoModel = arriveSimpleInfoModel.clone();
			}
		}catch(Exception e){
			// Reached only if the outer super.clone() or the cast throws; model stays null, and
			// the method returns null.
			e.printStackTrace();
		}
		return model;
	}
}
