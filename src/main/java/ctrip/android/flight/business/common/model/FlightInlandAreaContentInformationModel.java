/*
 * Describes one entry inside a confirmation-page area. contentFlag selects the kind of X product,
 * and contentIndex gives the type value within that kind. Instances are the elements of
 * FlightInlandConfirmPageSetInformationModel.contentList, which passes them through
 * BusinessListUtil.cloneList when it is cloned.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandAreaContentInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightInlandAreaContentInformationModel()
	{
		super.realServiceCode = "13006501";
		
	}
	
   @SerializeField(format="1=单价格X产品（在FlightXProductSetingList中找） 2=多价格X产品（在MutilPricePackageInfor中找）",index=0,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
   @ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int contentFlag = 0;
   /**
    * Read contentIndex together with contentFlag, because the same number means different things
    * under flag 1 and flag 2. Change the two values as a pair.
    */
   @SerializeField(format="单价格X产品的对应类型值(XProductSubType=1接机，2送机) 多价格X产品对应类型值（ProductType=20停车场产品）",index=1,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
   @ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int contentIndex = 0;
     
     
	@Override
	public FlightInlandAreaContentInformationModel clone()
	{
		// Returned as null when super.clone() throws, so callers must check for it.
		FlightInlandAreaContentInformationModel retModel = null;
		try {
			retModel = (FlightInlandAreaContentInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retModel;
	}
   

}
