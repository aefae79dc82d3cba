/*
 * Groups the add-on offers for one flight segment: a segment number, titles, a list of notes, a
 * list of products, free allowance counts and a main-push flag. The product list uses the
 * FlightAddValueProductInformationModel imported from the business.model package, not the class of
 * that name in this package, so the two are not interchangeable in this list. Each field's
 * serialize index is its protobuf tag minus one, and both lists are tagged as repeated messages.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.model.FlightAddValueProductInformationModel;

import ctrip.android.flight.business.global.model.FlightAddValueSegmentNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @ClassName: FlightMultPriceAddValueSegmentInformationModel
 * @Description: 多航段价格加值包
 */
public class FlightMultPriceAddValueSegmentInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightMultPriceAddValueSegmentInformationModel(){
		super.realServiceCode = "13011301";
	}

	/**
	 * Unlike the other models here, the copy has both lists reassigned from
	 * BusinessListUtil.cloneList after super.clone(), while the ints, Strings and the boolean keep
	 * the values super.clone() produced.
	 */
	@Override
	public FlightMultPriceAddValueSegmentInformationModel clone(){
		FlightMultPriceAddValueSegmentInformationModel model = null;
		try {
			model = (FlightMultPriceAddValueSegmentInformationModel)super.clone();
			// If super.clone() throws, these lines are skipped and null is returned. If a
			// cloneList call throws, the partly prepared model is still returned, and any list not
			// yet reassigned stays as super.clone() left it.
			model.noteList = BusinessListUtil.cloneList(noteList);
			model.productList = BusinessListUtil.cloneList(productList);
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
	@ProtoBufferField (tag = 1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 0, type = SerializeType.Int4, length =  0, require = false, format = "", serverType = "Int32")
	public int segmentNo = 0;
	@ProtoBufferField (tag = 2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 1, type = SerializeType.Dynamic, length =  0, require = false, format = "", serverType = "String")
	public String title = "";
	@ProtoBufferField (tag = 3,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 2, type = SerializeType.Dynamic, length =  0, require = false, format = "暂时不用", serverType = "String")
	public String subTitle = "";
	/**
	 * Starts as an empty list rather than null, as productList does.
	 */
	@ProtoBufferField (tag = 4,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	@SerializeField (index = 3, type = SerializeType.List, length =  0, require = false, format = "", serverType = "FlightAddValueSegmentNoteInformation")
	public ArrayList<FlightAddValueSegmentNoteInformationModel> noteList = new ArrayList<>();
	@ProtoBufferField (tag = 5,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	@SerializeField (index = 4, type = SerializeType.List, length =  0, require = false, format = "", serverType = "FlightAddValueProductInformation")
	public ArrayList<FlightAddValueProductInformationModel> productList = new ArrayList<>();
	@ProtoBufferField (tag = 6,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 5, type = SerializeType.Int4, length =  0, require = false, format = "", serverType = "Int32")
	public int freeUnitValue = 0;
	@ProtoBufferField (tag = 7,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 6, type = SerializeType.Int4, length =  0, require = false, format = "", serverType = "Int32")
	public int freePiecesCount = 0;
	@ProtoBufferField (tag = 8,type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 7, type = SerializeType.Boolean, length =  0, require = false, format = "", serverType = "Boolean")
	public boolean isMainPush = false;

}
