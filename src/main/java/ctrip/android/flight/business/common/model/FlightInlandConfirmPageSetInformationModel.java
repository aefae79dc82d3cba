/*
 * Models one area of the confirmation page. areaType says which area it is, areaDescURL holds a
 * string for that area, and contentList holds the FlightInlandAreaContentInformationModel entries
 * shown in it. This model shares service code 13006501 with several sibling models. clone() first
 * copies the bean, then replaces its list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandConfirmPageSetInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightInlandConfirmPageSetInformationModel()
	{
		super.realServiceCode = "13006501";
		
	}
	
   @SerializeField(format="1=区域一（针对X产品的展示区做划分，上部分） 2=区域二（针对X产品的展示区做划分，中间部分） 3=区域三（针对X产品的展示区做划分，下部分，按需求可以再增加）",index=0,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
   @ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int areaType = 0;
   /**
    * Defaults to an empty string, not null.
    */
   @SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
   @ProtoBufferField(tag=2, type= ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
     public String areaDescURL = "";
   /**
    * The list starts out empty, not null, so it can be iterated straight away unless something
    * later assigns null to it.
    */
   @SerializeField(format="区域中的内容列表，客户端通过服务端下发的顺序展示，如果需要控制区域内的多个X产品的顺序，有服务端调整。",index=2,length=0,require=false,serverType="FlightInlandAreaContentInformation",type=SerializeType.List)
   @ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
     public ArrayList<FlightInlandAreaContentInformationModel> contentList = new ArrayList<FlightInlandAreaContentInformationModel>();
     
     
	@Override
	public FlightInlandConfirmPageSetInformationModel clone()
	{
		// Stays null if super.clone() throws before the assignment.
		FlightInlandConfirmPageSetInformationModel retModel = null;
		try {
			retModel = (FlightInlandConfirmPageSetInformationModel)super.clone();
			// retModel is already set by this point. If cloneList throws, the method returns the
			// copy still holding the list reference that super.clone() gave it.
			retModel.contentList = (ArrayList<FlightInlandAreaContentInformationModel>) BusinessListUtil.cloneList(contentList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retModel;
	}
   

}
