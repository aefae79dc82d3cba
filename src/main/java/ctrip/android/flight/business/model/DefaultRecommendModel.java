/*
 * Groups four HotCityInfoModel messages, international and domestic, for departure and for
 * arrival, each an optional protobuf message created when the object is. clone copies the holder,
 * then replaces each nested reference with that model's own clone so the copy does not share them.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DefaultRecommendModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * Each field starts as a new HotCityInfoModel, so a freshly built instance holds empty objects
	 * rather than null.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotCityInfoModel intlDepartModel = new HotCityInfoModel();

	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotCityInfoModel domesticDepartModel = new HotCityInfoModel();

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotCityInfoModel intlArrvialModel = new HotCityInfoModel();
	
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotCityInfoModel domesticArrivalModel = new HotCityInfoModel();

	public DefaultRecommendModel() {
		super.realServiceCode = "13031201";
	}

	public DefaultRecommendModel clone() {
		DefaultRecommendModel cloneModel = null;
		try {
			cloneModel = (DefaultRecommendModel) super.clone();

			// The null checks stop a field that was set to null from throwing. Such a field stays
			// null in the copy, because super.clone already copied the null reference.
			if (intlDepartModel != null) {
				cloneModel.intlDepartModel = intlDepartModel.clone();
			}
			if (domesticDepartModel != null) {
				cloneModel.domesticDepartModel = domesticDepartModel.clone();
			}
			if (intlArrvialModel != null) {
				cloneModel.intlArrvialModel = intlArrvialModel.clone();
			}
			if (domesticArrivalModel != null) {
				cloneModel.domesticArrivalModel = domesticArrivalModel.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}

}
