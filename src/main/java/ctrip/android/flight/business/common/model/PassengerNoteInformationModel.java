/*
 * Carries one passenger notice: a numeric note type and its text. Both are optional for the
 * serializer and also carry protobuf tags 1 and 2.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 乘机人须知信息
 * messageCode : 13011001
 */

public class PassengerNoteInformationModel extends CtripBusinessBean implements Cloneable {
	//属性变量
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 0, type = SerializeType.Int4, length = 0, require = false, format = "1=修改转新增时的提示文案（当前是公安验证过了的乘客修改姓名和证件号码，走修改转新增，其他验证过了的类型修改转新增不提示，修改转新增的判断客户端实现，实现条件是乘客姓名和证件号都有修改的情况）;", serverType = "")
	public int notetype = 0;

	/**
	 * The format strings define notetype 1 as the prompt shown when a passenger who has passed
	 * verification changes both name and ID number, a case the client detects itself. The format
	 * of noteContent gives the matching text: submitting will save the passenger as a new frequent
	 * passenger.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = false, format = "1=您同时修改了姓名及证件，继续提交将为另存至常用乘机人", serverType = "")
	public String noteContent = "";



    /**
     * Stamps the service code that goes with this notice type.
     */
    public PassengerNoteInformationModel() {
		super.realServiceCode = "13011001";
	}

	@Override
    public PassengerNoteInformationModel clone() {
        PassengerNoteInformationModel bean = null;
        try {
            bean = (PassengerNoteInformationModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, the exception is printed and null is returned.
            e.printStackTrace();
        }
        return bean;
    }

    
}
