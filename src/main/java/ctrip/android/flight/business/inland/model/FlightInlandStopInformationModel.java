/*
 * Describes the stops of a flight: isStop flags a stopover, and cityList holds stop-city models.
 * clone() copies the bean through super.clone(), then replaces cityList with the result of
 * BusinessListUtil.cloneList. The boolean isStop needs no separate copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
* 中转信息
*/
public class FlightInlandStopInformationModel extends CtripBusinessBean implements
        Cloneable {


    /**
	 *  是否为经停	|	Boolean	|	Boolean	|	0	|	FALSE
	 */
    @ProtoBufferField(tag=1,type=Datatype.BOOL,label=Label.OPTIONAL)
    @SerializeField(index=0,type=SerializeType.Boolean,serverType = "Boolean",require=false)
    public boolean isStop= false;

	/**
	 *  停飞城市列表	|	List<FlightInlandStopCityInformationModel>	|	FlightInlandStopCityInformation	|	1	|	FALSE
	 */
    @ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.REPEATED)
    @SerializeField(index=1,type=SerializeType.List,serverType = "FlightInlandStopCityInformation",require=false)
    public ArrayList<FlightInlandStopCityInformationModel> cityList= new ArrayList<FlightInlandStopCityInformationModel>();





  public FlightInlandStopInformationModel()
  {
	  super.realServiceCode = "10400202";
  }
/**
 * The list is reassigned on model only after super.clone() succeeds.
 */
@Override
public FlightInlandStopInformationModel clone()
{
	FlightInlandStopInformationModel model = null;
	try
	{
		model = (FlightInlandStopInformationModel) super.clone();
		//停飞城市列表
		model.cityList = BusinessListUtil.cloneList(cityList);
	}
	catch (Exception e)
	{
		// If super.clone() throws, null is returned. If cloneList throws, the copy is returned
		// with cityList as super.clone() left it.
		e.printStackTrace();
	}
	return model;
}
}
