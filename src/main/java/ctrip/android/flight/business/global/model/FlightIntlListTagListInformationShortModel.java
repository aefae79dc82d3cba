/*
 * Holds one feature-tag group for an international flight list entry as a serializable bean: a tag
 * index, a flag telling the client whether to check the tag type, the tag type code and a list of
 * tag detail models. The annotations drive both protobuf and positional serialization, and each
 * field's SerializeField index is one below its protobuf tag, so a new field needs both numbers
 * chosen in step. The constructor sets the service code, and clone copies the bean and gives the
 * copy its own tag list reference.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 航班特征处理 BbzFlightIntl.FlightIntlListTagListInformationShort
 */
public class FlightIntlListTagListInformationShortModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(type = Datatype.INT32 ,tag = 1 ,label = Label.OPTIONAL)
	@SerializeField(index = 0 ,require = false ,format = "" ,serverType = "Int32" ,type = SerializeType.Int4 ,length = 0)
	public int tagidx = 0 ; //标签索引

	@ProtoBufferField(type = Datatype.BOOL ,tag = 2 ,label = Label.OPTIONAL)
	@SerializeField(index = 1 ,require = false ,format = "0=不判断 1=客户端要判断类型" ,serverType = "Boolean" ,type = SerializeType.Boolean ,length = 0)
	public boolean iscare = false ; //客户端是否要判断类型

	@ProtoBufferField(type = Datatype.INT32 ,tag = 3 ,label = Label.OPTIONAL)
	@SerializeField(index = 2 ,require = false ,format = "1=留学生票 2=返现 3=最低价" ,serverType = "Int32" ,type = SerializeType.Int4 ,length = 0)
	public int tagtype = 0 ; //标签类型

	@ProtoBufferField(type = Datatype.MESSAGE ,tag = 4 ,label = Label.REPEATED)
	@SerializeField(index = 3 ,require = false ,format = "" ,serverType = "FlightIntlListTagDetailInformationShort" ,type = SerializeType.List ,length = 0)
	public ArrayList<FlightIntlListTagDetailInformationShortModel> taglstList = new ArrayList<FlightIntlListTagDetailInformationShortModel>(); //特征标签内容
 	
    public FlightIntlListTagListInformationShortModel(){
		// Each model in these files sets this same service code in its constructor.
		this.realServiceCode = "11000104" ;
	}

	@Override
	public FlightIntlListTagListInformationShortModel clone() {
		FlightIntlListTagListInformationShortModel object = null;
		try
		{
			object = (FlightIntlListTagListInformationShortModel) super.clone();
			// super.clone() copies only the list reference, so without this line the original and
			// the copy would share one tag list.
			object.taglstList = BusinessListUtil.cloneList(taglstList);
		}
		catch (Exception ex)
		{
			// When super.clone() itself fails, object is still null, so the caller gets null after
			// the trace is printed.
			ex.printStackTrace();
		}
		return object;
	}
}
