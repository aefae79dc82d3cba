/*
 * Summarises a benefit package: its title and validity dates as strings, its discount and consumed
 * amounts as PriceType values, its discount and consumed counts as ints, a list of
 * FlightInterestPackageNoteInformationModel notes, and a subtype code. Every field has a
 * SerializeField index and a protobuf tag one higher, from index 0 with tag 1 up to index 8 with
 * tag 9. clone() copies the bean and then replaces only the note list, using
 * BusinessListUtil.cloneList. The two PriceType fields are left as super.clone() produced them.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInterestPackageBasicInformationModel extends CtripBusinessBean implements Cloneable
{

	public FlightInterestPackageBasicInformationModel()
	{
		super.realServiceCode = "13016801";
		
	}
	
   @SerializeField(format="",index=0,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
   @ProtoBufferField(tag=1, type= ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
     public String interestTitle = "";
   /**
    * Both validity dates use the DateTime positional type but are stored as Strings and sent as
    * protobuf STRING. This class does not check that effectDate comes before expiryDate.
    */
   @SerializeField(format="",index=1,length=0,require=false,serverType="DateTime",type=SerializeType.DateTime)
   @ProtoBufferField(tag=2, type= ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
     public String effectDate = "";
   @SerializeField(format="",index=2,length=0,require=false,serverType="DateTime",type=SerializeType.DateTime)
   @ProtoBufferField(tag=3, type= ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
     public String expiryDate = "";
   /**
    * Each PriceType field starts as a new instance rather than null, and uses the Price type in
    * both serialization schemes.
    */
   @SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.Price)
   @ProtoBufferField(tag=4, type=ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
     public PriceType totalDiscountAmount = new PriceType();
   @SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.Price)
   @ProtoBufferField(tag=5, type=ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
     public PriceType consumeAmount = new PriceType();
   /**
    * totalDiscountTimes and consumeTimes are independent ints. Nothing here keeps consumeTimes at
    * or below totalDiscountTimes, or consumeAmount within totalDiscountAmount.
    */
   @SerializeField(format="",index=5,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
   @ProtoBufferField(tag=6, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int totalDiscountTimes = 0;
   @SerializeField(format="",index=6,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
   @ProtoBufferField(tag=7, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int consumeTimes = 0;
   /**
    * The notes list starts out empty, not null.
    */
   @SerializeField(format="",index=7,length=0,require=false,serverType="FlightInterestPackageNoteInformation",type=SerializeType.List)
   @ProtoBufferField(tag=8, type=ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
     public ArrayList<FlightInterestPackageNoteInformationModel> interestNoteList = new ArrayList<FlightInterestPackageNoteInformationModel>();
   /**
    * This is the last field, at index 8 and tag 9, so a new field would take index 9 and tag 10.
    */
   @SerializeField(format="",index=8,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
   @ProtoBufferField(tag=9, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
     public  int packageSubType = 0;
     
     
	@Override
	public FlightInterestPackageBasicInformationModel clone()
	{
		// Stays null if super.clone() throws, and callers receive that null.
		FlightInterestPackageBasicInformationModel retModel = null;
		try {
			retModel = (FlightInterestPackageBasicInformationModel)super.clone();
			// This line runs after the copy exists. If cloneList throws, the copy is returned with
			// the source's list reference still in interestNoteList.
			retModel.interestNoteList = (ArrayList<FlightInterestPackageNoteInformationModel>) BusinessListUtil.cloneList(interestNoteList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retModel;
	}
   

}
