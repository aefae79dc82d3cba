/*
 * Wraps a single key string that must match a key sent by the product side and agree in meaning
 * with the text it labels. Its SerializeField mapping marks it required (require = true), while
 * its protobuf label is OPTIONAL.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * X产品关键字
 */
public class FlightXKeyInformationModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 *<b>名称 </b>：key</br>
	 *<b>备注 </b>：<li>与产品下发的key对应，且与文案表示的含义要一致。</li>
	 * */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String key = "";
	
    public FlightXKeyInformationModel() {
        super.realServiceCode= "13009301";
    }
    @Override
    public FlightXKeyInformationModel clone() {
        FlightXKeyInformationModel result = null;
        try {
            result = (FlightXKeyInformationModel) super.clone();
        } catch (Exception e) {
            // A super.clone failure is printed and yields null.
            e.printStackTrace();
        }
        return result;
    }
}
