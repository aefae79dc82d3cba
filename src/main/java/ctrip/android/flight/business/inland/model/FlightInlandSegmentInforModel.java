/*
 * Groups one flight segment: its sequence number, a list of flight detail models, a nullable date
 * model, a list of airline models, a nullable train model and three note strings. Each field has a
 * ProtoBufferField tag one above its SerializeField index. The two lists are REPEATED message
 * fields, and the two single models are NullableClass. clone() copies the bean, then replaces each
 * list with BusinessListUtil.cloneList and each non-null nested model with its own clone().
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.common.model.FlightSegmentDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/****
* 机票航段信息
*/
public class FlightInlandSegmentInforModel extends CtripBusinessBean implements
        Cloneable {


   
    /**
	 *  航段序号	|	Int	|	Int32	|	0	|	TRUE
	 */
    @ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
    @SerializeField(index=0,type=SerializeType.Int4,serverType = "Int32",require=true)
    public int segmentNo= 0;

	/**
	 *  航班详细信息	|	List<FlightInlandDetailInformationModel>	|	FlightInlandDetailInformation	|	1	|	TRUE
	 */
    @ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.REPEATED)
    @SerializeField(index=1,type=SerializeType.List,serverType = "FlightInlandDetailInformation",require=true)
    public ArrayList<FlightInlandDetailInformationModel> flightList= new ArrayList<FlightInlandDetailInformationModel>();

	/**
	 *  航段日期信息	|	FlightSegmentDateInformationModel	|	FlightSegmentDateInformation	|	2	|	FALSE
	 */
    @ProtoBufferField(tag=3,type=Datatype.MESSAGE,label=Label.OPTIONAL)
    @SerializeField(index=2,type=SerializeType.NullableClass,serverType = "FlightSegmentDateInformation",require=false)
    public FlightSegmentDateInformationModel segmentInfoModel= new FlightSegmentDateInformationModel();

	/**
	 *  航段下的多航信息	|	List<FlightInlandAirlineInformationModel>	|	FlightInlandAirlineInformation	|	3	|	FALSE
	 */
    @ProtoBufferField(tag=4,type=Datatype.MESSAGE,label=Label.REPEATED)
    @SerializeField(index=3,type=SerializeType.List,serverType = "FlightInlandAirlineInformation",require=false)
    public ArrayList<FlightInlandAirlineInformationModel> airlineInfoList= new ArrayList<FlightInlandAirlineInformationModel>();

	/**
	 *  动态车次信息	|	TrainItemInformationModel	|	TrainItemInformation	|	4	|	FALSE
	 */
    @ProtoBufferField(tag=5,type=Datatype.MESSAGE,label=Label.OPTIONAL)
    @SerializeField(index=4,type=SerializeType.NullableClass,serverType = "TrainItemInformation",require=false)
    public TrainItemInformationModel trainInfoModel= new TrainItemInformationModel();
	

	/**
	 *  	|	String	|	String	|	5	|	FALSE
	 */
    @ProtoBufferField(tag=6,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=5,type=SerializeType.Dynamic,serverType = "String",require=false)
    public String noteIDs= "";

	/**
	 *  	|	String	|	String	|	6	|	FALSE
	 */
    @ProtoBufferField(tag=7,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=6,type=SerializeType.Dynamic,serverType = "String",require=false)
    public String changeNoteRemark= "";


	/**
	 *  	|	String	|	String	|	7	|	FALSE
	 */
    @ProtoBufferField(tag=8,type=Datatype.STRING,label=Label.OPTIONAL)
    @SerializeField(index=7,type=SerializeType.Dynamic,serverType = "String",require=false)
    public String remark= "";

  public FlightInlandSegmentInforModel()
  {
	  // Same realServiceCode as the stop and stop-city models in this package.
	  super.realServiceCode = "10400202";
  }
/**
 * Lists and nested models are replaced only after super.clone() returns; the three note strings
 * need no copy because Strings are immutable.
 */
@Override
public FlightInlandSegmentInforModel clone()
{
	FlightInlandSegmentInforModel model = null;
	try
	{
		model = (FlightInlandSegmentInforModel) super.clone();
		//航班详细信息
		model.flightList = BusinessListUtil.cloneList(flightList);
		//航段日期信息
		if(segmentInfoModel != null){
			// A null segmentInfoModel is skipped, so the copy keeps whatever super.clone() gave
			// it.
			model.segmentInfoModel = segmentInfoModel.clone();
		}
		//航段下面的多航信息
		model.airlineInfoList = BusinessListUtil.cloneList(airlineInfoList);
		//动态车次信息 
		if(trainInfoModel != null){
			// The same null guard as for segmentInfoModel, applied to the train model.
			model.trainInfoModel = trainInfoModel.clone();
		}
	}
	catch (Exception e)
	{
		// A failure in super.clone() returns null; a failure in a later step returns a partly
		// copied model.
		e.printStackTrace();
	}
	return model;
}
}
