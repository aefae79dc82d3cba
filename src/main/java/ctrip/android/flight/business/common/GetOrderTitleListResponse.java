/*
 * Reply bean for the order title list call: a result code and message plus two single nested
 * models, orderActionModel (ActionInfoModel) and orderInfoModel (DescInfoModel), both declared
 * NullableClass. It shares realServiceCode with GetOrderTitleListRequest. clone replaces each
 * nested model with that model's own clone whenever it is not null.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.ActionInfoModel;
import ctrip.android.flight.business.common.model.DescInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GetOrderTitleListResponse extends CtripBusinessBean implements Cloneable{

	/*---0：成功;1：失败---*/
    @SerializeField(format = "0：成功;1：失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int result = 0;

    /*---结果提示---*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String resultMessage = "";

    /*---操作信息---*/
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "ActionInfo", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public ActionInfoModel orderActionModel = new ActionInfoModel();

    /*---订单信息---*/
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DescInfo", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public DescInfoModel orderInfoModel = new DescInfoModel();

    /**
     * Both nested models start as new instances, so a freshly built bean holds no null. clone
     * still checks for null because the fields are public and non-final and can be set to null
     * later.
     */
    public GetOrderTitleListResponse(){
        super.realServiceCode = "13021801";
    }

    /**
     * Returns null if super.clone() throws, or a copy whose second model is left as super.clone()
     * gave it if the first model's clone throws.
     */
    @Override
	public GetOrderTitleListResponse clone() {
		GetOrderTitleListResponse _entity = null;

		try {
			_entity = (GetOrderTitleListResponse)super.clone();
			
			// When a model is null, the copy is left with whatever super.clone() gave that field;
			// a null field therefore never reaches the nested clone() call.
			if(orderActionModel != null)
				_entity.orderActionModel = this.orderActionModel.clone();
			
			if(orderInfoModel != null)
				_entity.orderInfoModel = this.orderInfoModel.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return _entity;
	}

}
