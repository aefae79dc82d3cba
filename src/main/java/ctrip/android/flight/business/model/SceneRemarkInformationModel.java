/*
 * Holds one remark entry of the kind held in the remark lists of SceneResultInformationModel: an
 * icon URL, text, type, colour and an int layout value area, protobuf tags 1 to 5. Every field is
 * a String except area. Nothing here checks that type and colour agree, so the sender's values are
 * passed on as given. The class uses the same service code as the other scene models.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
*推荐服务
 */
public class SceneRemarkInformationModel extends CtripBusinessBean implements Cloneable {

    /**
    *标识URL
     */

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconURL = "";

    /**
    *文案
     */

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";

    /**
    *备注类型  FMF1 || FMF2
     */

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remarkType = "";

    /**
    *文字配色 FMF1就是 0070E0 || FMF2就是 666666
     */

    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String color = "";

    /**
    *0 单行，1 字数过多的时候就用样式2
     */

    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int area = 0;



    public SceneRemarkInformationModel()
    {
    	super.realServiceCode ="13031502";
    }

	@Override
	public SceneRemarkInformationModel clone()
	{
		SceneRemarkInformationModel newObj = null;
		try
		{
			// All fields are Strings or an int, so no nested clone step follows super.clone.
			newObj = (SceneRemarkInformationModel)super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
