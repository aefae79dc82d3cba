/*
 * A single key–value setting with an optional remark. Each field is both a protobuf string and a
 * Dynamic serialized string, and clone returns a copy from super.clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Profile数据
 * messageCode : 13017101
 */

public class ProfileDataModel extends CtripBusinessBean implements Cloneable {
	//属性变量
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, require = true, format = "格式命名{bu}.{product-line}.{product}.{module}[.{xxx}].{name};例如 flt.mobile.xproduct.Lounge.add-calendar.allow", serverType = "")
	public String key = "";

	/**
	 * key must follow the dotted pattern in its format, {bu}.{product-line}.{product}.{module}, an
	 * optional extra segment, then {name}. The format gives an example of such a key. value is
	 * required, just like key.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = true, format = "", serverType = "")
	public String value = "";

	/**
	 * remark is the only optional field. key and value are both marked required.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "")
	public String remark = "";



    /**
     * Stamps the service code used with this profile entry.
     */
    public ProfileDataModel() {
		super.realServiceCode = "13017101";
	}

	@Override
    public ProfileDataModel clone() {
        ProfileDataModel bean = null;
        try {
            bean = (ProfileDataModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, the exception is printed and null is returned.
            e.printStackTrace();
        }
        return bean;
    }

    
}
