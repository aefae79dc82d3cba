/*
 * Home-page board holding a title, an int display type and a repeated list of
 * FlightCityPageDataBoardItemModel. convertToKMMData walks that list in order to build the shared
 * KMM board. clone() reassigns the list through BusinessListUtil.cloneList after taking the
 * superclass copy.
 */
package ctrip.android.flight.business.model;

import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardItemModelKMM;
import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardMusterModelKMM;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 首页版面信息
 *
 * 
 */
public class FlightCityPageDataBoardMusterModel extends CtripBusinessBean
		implements Cloneable {
	
	//版面标题
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	
	//版面表现类型
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int displayType = 0;
	
	//版面信息
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightCityPageDataBoardItemModel> boardItemList = new ArrayList<FlightCityPageDataBoardItemModel>();
	
	  public FlightCityPageDataBoardMusterModel(){
	        super.realServiceCode="13031201";
	    }

	/**
	 * The shared KMM model of this board; the items carry the four fields this bean has.
	 */
	public FlightCityPageDataBoardMusterModelKMM convertToKMMData() {
		// The list is built fresh on each call, so an empty boardItemList gives a KMM board with
		// an empty item list, and item order follows boardItemList.
		ArrayList<FlightCityPageDataBoardItemModelKMM> items = new ArrayList<FlightCityPageDataBoardItemModelKMM>();
		for (FlightCityPageDataBoardItemModel item : boardItemList) {
			// The last four arguments are always 0, "", false and "". For example, an item with
			// only name and code set yields a KMM item carrying those two values, two empty
			// strings, and then these constants.
			items.add(new FlightCityPageDataBoardItemModelKMM(item.name, item.note, item.imageUrl, item.code, 0, "", false, ""));
		}
		return new FlightCityPageDataBoardMusterModelKMM(title, displayType, items);
	}

	@Override
	public FlightCityPageDataBoardMusterModel clone() {
		FlightCityPageDataBoardMusterModel cloneObject = null;
		try {
			cloneObject = (FlightCityPageDataBoardMusterModel) super.clone();
			// If cloneList throws, the catch prints it and returns the already-assigned
			// cloneObject, with its list not reassigned.
			cloneObject.boardItemList = BusinessListUtil.cloneList(this.boardItemList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
