/*
 * Holds the four optional hot-city recommendation messages used as search defaults: international
 * and domestic, departure and arrival. They map to protobuf tags 1 to 4, and each starts as an
 * empty FlightHotCityInfoModel. clone copies the bean, then replaces each nested model that is not
 * null with that model's own clone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 用于获取机票搜索默认推荐的信息
 */
public class FlightDefaultRecommendModel extends CtripBusinessBean implements
		Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
	public FlightHotCityInfoModel intlDepartModel = new FlightHotCityInfoModel();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
	public FlightHotCityInfoModel domesticDepartModel = new FlightHotCityInfoModel();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
	public FlightHotCityInfoModel intlArrvialModel = new FlightHotCityInfoModel();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE)
	public FlightHotCityInfoModel domesticArrivalModel = new FlightHotCityInfoModel();
	
	
	public FlightDefaultRecommendModel() {
		super();
		// Assigned after super(), so this value replaces anything the base constructor may have
		// put in the inherited service code.
		super.realServiceCode = "13031201";
	}


	@Override
	public FlightDefaultRecommendModel clone() {
		FlightDefaultRecommendModel model = null;

		try {
			model = (FlightDefaultRecommendModel) super.clone();
			// Each null check lets a field that a caller cleared stay null in the copy instead of
			// throwing. A null field is left as super.clone() produced it.
			if(this.intlDepartModel != null){
				model.intlDepartModel = this.intlDepartModel.clone();
			}
			if (this.domesticDepartModel != null){
				model.domesticDepartModel = this.domesticDepartModel.clone();
			}
			
			if (this.intlArrvialModel !=null){
				model.intlArrvialModel = this.intlArrvialModel.clone();
			}
			
			if (this.domesticArrivalModel != null) {
				model.domesticArrivalModel = this.domesticArrivalModel
						.clone();
			}

		} catch (Exception e) {
			// The exception is only printed. If super.clone() itself failed, null is returned. If
			// a nested clone failed, the partly filled copy made so far is returned.
			e.printStackTrace();
		}

		return model;
	}
	
}
