/*
 * Reply bean for the order list call, holding a result code, a message and a list of
 * OrderInfoModel entries. It shares realServiceCode with GetOrderListRequest. clone copies the
 * bean and then reassigns orderList through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.OrderInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetOrderListResponse extends CtripBusinessBean implements Cloneable{

    //*0：成功;1：失败 *//
    @SerializeField(format = "0：成功;1：失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int result = 0;

    //*结果提示 *//
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String resultMessage = "";

    //*订单列表 *//
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "OrderInfo", type = SerializeType.List)
    @ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<OrderInfoModel> orderList = new ArrayList<OrderInfoModel>();

    /**
     * Fields start as 0, an empty string and an empty list.
     */
    public GetOrderListResponse(){
        super.realServiceCode = "13021701";
    }

	/**
	 * Returns null if super.clone() throws; the exception is printed and not rethrown, so callers
	 * have to handle a null result.
	 */
	@Override
	public GetOrderListResponse clone() {
		GetOrderListResponse _entity = null;

		try {
			_entity = (GetOrderListResponse)super.clone();
			
			// Reassigning orderList keeps the copy from holding the list reference that came
			// across with super.clone(); result and resultMessage need no such step.
			_entity.orderList = BusinessListUtil.cloneList(this.orderList);
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return _entity;
	}

}
