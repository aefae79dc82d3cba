/*
 * Pairs a vehicle description with a combined-transport policy, each as a nested model that may be
 * null on the wire (NullableClass). The serverType strings name the server-side types for the
 * positional serializer, and protobuf sends both as MESSAGE with tags 1 and 2. clone() produces a
 * copy whose two nested models are separate objects.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightTrainListCombineInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:联运主体信息 */
	@SerializeField(require = false, index = 0,  type = SerializeType.NullableClass,serverType = "FlightTrainListVehicleInformation",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 1, label = Label.OPTIONAL)
	public FlightTrainListVehicleInformationModel vehicleModel = new FlightTrainListVehicleInformationModel();

	/** 说明:联运政策信息 */
	@SerializeField(require = false, index = 1,  type = SerializeType.NullableClass,serverType = "FlightTrainListCombinePolicy",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 2, label = Label.OPTIONAL)
	public FlightTrainListCombinePolicyModel combinePolicyModel = new FlightTrainListCombinePolicyModel();

	/**
	 *  构造函数
	 */
	public FlightTrainListCombineInformationModel(){
		// Shares realServiceCode with all FlightTrainList models.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListCombineInformationModel clone() {
		FlightTrainListCombineInformationModel o = null;
		try {
			o = (FlightTrainListCombineInformationModel)super.clone();
			// The null checks let a field that was set to null pass through without a
			// NullPointerException. Non-null nested models are cloned so edits to the copy do not
			// reach the source.
			if(this.vehicleModel != null)
			{
				o.vehicleModel = this.vehicleModel.clone();	
			}
			if(this.combinePolicyModel != null)
			{
				// The nested clone() returns null on its own failure, and that null is stored
				// here.
				o.combinePolicyModel = this.combinePolicyModel.clone();
			}

		} catch (Exception e) {
			// This catch covers every step, so an exception after super.clone() returns a partly
			// copied object rather than null.
			e.printStackTrace();
		}
		return o;
	}
	
}
