/*
 * Reply bean for the order operate list call, holding a result code, a message and a list of
 * OperateInfoModel entries in operList. Its realServiceCode matches GetOrderOperateListRequest.
 * clone copies the bean and reassigns operList through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.OperateInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetOrderOperateListResponse extends CtripBusinessBean implements Cloneable{

    //*0：成功;1：失败 *//
    @SerializeField(format = "0：成功;1：失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int result = 0;

    //*结果提示 *//
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String resultMessage = "";

    //*操作列表 *//
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "OperateInfo", type = SerializeType.List)
    @ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<OperateInfoModel> operList = new ArrayList<OperateInfoModel>();

    /**
     * Starts with result 0, an empty resultMessage and an empty operList.
     */
    public GetOrderOperateListResponse(){
        super.realServiceCode = "13021901";
    }

	/**
	 * Null is returned when super.clone() throws. A failure inside cloneList leaves the copy
	 * holding the operList reference from super.clone().
	 */
	@Override
	public GetOrderOperateListResponse clone() {
		GetOrderOperateListResponse _entity = null;

		try {
			_entity = (GetOrderOperateListResponse)super.clone();

			// operList is the only field that needs its own copy step; the int and the immutable
			// String come across from super.clone() as they are.
			_entity.operList = BusinessListUtil.cloneList(this.operList);
		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return _entity;
	}

}
