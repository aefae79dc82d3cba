/*
 * Comfort label with an int type, an int weight, a title, content, a logo URL and a repeated list
 * of detail entries on protobuf tags 1 to 6. The list's element type is the
 * FlightComfortDetailInformationModel imported from the inland model package. clone() reassigns
 * that list through BusinessListUtil.cloneList after the superclass copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightComfortDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 舒适标签信息结构
 */
public class FlightComfortInformationModel extends CtripBusinessBean implements Cloneable {

	//Comfort分类
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int comfortType = 0;
	
	//权重
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int weight =0;
	
	//Comfort标题
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String comfortTitle = "";
	
	//Comfort内容
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String comfortContent = "";
	
	//LOGO的url
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String logoURL = "";
	
	//CToList<cToComfortDetailInfo>   二级页面详细内容
	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightComfortDetailInformationModel> comfortDetailList = new ArrayList<FlightComfortDetailInformationModel>();
	
	  public FlightComfortInformationModel(){
	        // The comfort detail model and the domestic note model set this same realServiceCode.
	        super.realServiceCode="10400202";
	    }

	@Override
	public FlightComfortInformationModel clone() {
		FlightComfortInformationModel cloneObject = null;
		try {
			cloneObject = (FlightComfortInformationModel) super.clone();
			// If cloneList throws, the catch prints the exception and returns the already-created
			// copy with its list not reassigned.
			cloneObject.comfortDetailList = BusinessListUtil.cloneList(this.comfortDetailList);
		} catch (Exception e) {
			e.printStackTrace();
		}
			return cloneObject;
	}

}
