/*
 * Holds one service item: an int showSetting plus a title string and a content string. These are
 * bound to SerializeField indexes 0 to 2 and protobuf tags 1 to 3, all optional. Per its format,
 * showSetting 0 shows the item normally and 1 greys it out, so a new instance, with 0, is shown.
 * ServerContentInformationModel imports a same-named class from the inland package, so its list
 * does not hold this class.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
*服务项目信息
 */
public class ServerContentItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
    *显示设置
    *format: "0=显式展示（表明有该服务项目）;1=置灰显示（表明该项目服务无）"
     */

    @SerializeField(serverType = "", type = SerializeType.Int4, index = 0, require = false, format = "0=显式展示（表明有该服务项目）;1=置灰显示（表明该项目服务无）", length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int showSetting = 0;

    /**
    *项目名称
    *format: ""
     */

    @SerializeField(serverType = "", type = SerializeType.Dynamic, index = 1, require = false, format = "", length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle = "";

    /**
    *项目内容（null为显式，非null为显示value值）
    *format: ""
     */

    @SerializeField(serverType = "", type = SerializeType.Dynamic, index = 2, require = false, format = "", length = 0)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subContent = "";



    public ServerContentItemInformationModel()
    {
    	super.realServiceCode ="10003401";
    }

	@Override
	public ServerContentItemInformationModel clone()
	{
		ServerContentItemInformationModel newObj = null;
		try
		{
			// The fields are one int and two Strings, so no nested clone follows super.clone.
			newObj = (ServerContentItemInformationModel)super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
