/*
 * Holds one service section: a display type int and a list of item models. Each is tagged for both
 * SerializeField (index 0 and 1) and protobuf (tag 1 and 2). The format allows type 1 for the
 * large-icon seat style and 2 for the small-icon service style, so the default 0 is neither. The
 * list's element type is imported from the inland model package, not the same-named class in this
 * package. clone rebuilds the list via BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.ServerContentItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
*Server分区信息
 */
public class ServerContentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
    *展示类型
    *format: "1=大图标样式（座椅类型数据）;2=小图标样式（服务项目型数据）"
     */

    @SerializeField(serverType = "", type = SerializeType.Int4, index = 0, require = false, format = "1=大图标样式（座椅类型数据）;2=小图标样式（服务项目型数据）", length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int contentShowType = 0;

    /**
    *服务项目集合
    *format: ""
     */

    @SerializeField(serverType = "ServerContentItemInformation", type = SerializeType.List, index = 1, require = false, format = "", length = 0)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ServerContentItemInformationModel> contentDetailList = new ArrayList<ServerContentItemInformationModel>();



    public ServerContentInformationModel()
    {
    	super.realServiceCode ="10003401";
    }

	@Override
	public ServerContentInformationModel clone()
	{
		ServerContentInformationModel newObj = null;
		try
		{
			newObj = (ServerContentInformationModel)super.clone();
			// Replacing the list keeps the copy from holding the original's ArrayList reference.
			// Its elements are of the inland ServerContentItemInformationModel type.
			newObj.contentDetailList = BusinessListUtil.cloneList(this.contentDetailList);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
