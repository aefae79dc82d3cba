/*
 * Carries a service result: an int result value rt (tag 1), a message string (tag 2) and an int
 * error code (tag 3), all optional protobuf fields defaulting to 0 or "". No values for rt or code
 * are defined here, so their meaning comes from the sender. clone returns a copy, or null on
 * failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
*Result信息
 */
public class ResultInformationModel extends CtripBusinessBean implements Cloneable {

    /**
    *服务结果
     */

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int rt = 0;

    /**
    *提示内容
     */

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String msg = "";

    /**
    *错误类型
     */

    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int code = 0;



    public ResultInformationModel()
    {
    	super.realServiceCode ="13033001";
    }

	@Override
	public ResultInformationModel clone()
	{
		ResultInformationModel newObj = null;
		try
		{
			newObj = (ResultInformationModel)super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
