/*
 * Carries one traveller notice: a numeric type and its display text. These are bound to
 * SerializeField index 0 and 1 and protobuf tag 1 and 2, and both are optional (require = false).
 * The format strings define only type 1, the note for a saved traveller whose name and document
 * number were both edited. The default type 0 therefore matches no listed note, and the text
 * defaults to "". clone returns a copy, or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
*乘机人提示信息
 */
public class PassengerNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
    *乘机人提示类型
    *format: "1=修改转新增时的提示文案（当前是公安验证过了的乘客修改姓名和证件号码，走修改转新增，其他验证过了的类型修改转新增不提示，修改转新增的判断客户端实现，实现条件是乘客姓名和证件号都有修改的情况）"
     */

    @SerializeField(serverType = "Int32", type = SerializeType.Int4, index = 0, require = false, format = "1=修改转新增时的提示文案（当前是公安验证过了的乘客修改姓名和证件号码，走修改转新增，其他验证过了的类型修改转新增不提示，修改转新增的判断客户端实现，实现条件是乘客姓名和证件号都有修改的情况）", length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int notetype = 0;

    /**
    *乘机人提示内容
    *format: "1=您同时修改了姓名及证件，继续提交将为另存至常用乘机人"
     */

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 1, require = false, format = "1=您同时修改了姓名及证件，继续提交将为另存至常用乘机人", length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";



    public PassengerNoteInformationModel()
    {
    	super.realServiceCode ="13011001";
    }

	@Override
	public PassengerNoteInformationModel clone()
	{
		PassengerNoteInformationModel newObj = null;
		try
		{
			newObj = (PassengerNoteInformationModel)super.clone();
		}
		catch(Exception e)
		{
			// On failure the stack trace is printed and null is returned instead of a copy.
			e.printStackTrace();
		}
		return newObj;
	}
}
