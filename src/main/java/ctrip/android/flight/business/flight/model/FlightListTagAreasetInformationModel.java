/*
 * Describes where a list tag is shown and what it says. areaType 0 means outside any known area, 1
 * left of the ticket price and 2 below it, with areaContent as its text. clone returns a field
 * copy, or null after logging if cloning fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 标签展示区域
 * */
public class FlightListTagAreasetInformationModel extends CtripBusinessBean implements Cloneable{
 
	/**
	* 区域类型
	*/
	@SerializeField(format="0=不在已知区域内展示;1=区域一(机票价左边);2=区域二(机票价下方);",index=0,length=0,require=false,serverType="",type=SerializeType.Int4)
	public int areaType = 0;
	
	/**
	* 区域内容
	*/
	@SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	public String areaContent = "";
	
	public FlightListTagAreasetInformationModel()
	{
		realServiceCode = "10400102";
	}
	
	public FlightListTagAreasetInformationModel clone(){
		FlightListTagAreasetInformationModel cloneModel = null;
		try {
			cloneModel = (FlightListTagAreasetInformationModel)super.clone();
		} catch (Exception e) {
			cloneModel = null;
			BusinessLogUtil.d("Exception", e);
		}
		return cloneModel;
	}
}
