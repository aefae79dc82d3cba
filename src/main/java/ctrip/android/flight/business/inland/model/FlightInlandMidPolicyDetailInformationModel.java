/*
 * Top-level policy payload for a domestic flight product. It holds an ID, one nested basic-policy
 * model, a pop-up parameter string and six lists of nested configuration models. Through
 * packageList it reaches FlightInlandMidPolicyPackageInformationModel, whose items hold
 * FlightInlandMidPolicyPackageDetailInformationModel, whose items in turn hold
 * FlightInlandMidPolicyPackageNoteInformationModel. clone() walks down this structure by cloning
 * the nested model and reassigning each list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

/**
 * Every field starts non-null: the lists begin empty and basicPolicyInfoModel begins as a new
 * instance. A caller-set or deserialized null can still replace basicPolicyInfoModel, which is why
 * clone() checks it.
 */
public class FlightInlandMidPolicyDetailInformationModel extends CtripBusinessBean implements Cloneable {
	
	// 产品标识ID
	@SerializeField(index = 0,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=1,type = Datatype.STRING, label = Label.OPTIONAL)
	public String productID = "";

	// 基础政策信息
	@SerializeField(index = 1,type = SerializeType.NullableClass,serverType = "FlightInlandMidBasicPolicyInformation")
	@ProtoBufferField(tag=2,type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightInlandMidBasicPolicyInformationModel basicPolicyInfoModel = new FlightInlandMidBasicPolicyInformationModel();

	// 运营优惠详细信息
	@SerializeField(index = 2,type = SerializeType.List,serverType = "FlightDomesticPromotionDetailInformation")
	@ProtoBufferField(tag=3,type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<FlightDomesticPromotionDetailInformationModel> promotionList = new java.util.ArrayList<FlightDomesticPromotionDetailInformationModel>();

	// 基础政策配置实体
	@SerializeField(index = 3,type = SerializeType.List,serverType = "FlightInlandMidPolicyPackageInformation")
	@ProtoBufferField(tag=4,type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<FlightInlandMidPolicyPackageInformationModel> packageList = new java.util.ArrayList<FlightInlandMidPolicyPackageInformationModel>();

	// 舱位代码配置实体
	@SerializeField(index = 4,type = SerializeType.List,serverType = "FlightInlandMiddleClassInlandNoteInformation")
	@ProtoBufferField(tag=5,type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<FlightInlandMiddleClassInlandNoteInformationModel> flightClassNoteList = new java.util.ArrayList<FlightInlandMiddleClassInlandNoteInformationModel>();

	// 其他信息弹窗的配置
	@SerializeField(index = 5,type = SerializeType.Dynamic,serverType = "String")
	@ProtoBufferField(tag=6,type = Datatype.STRING, label = Label.OPTIONAL)
	public String popParamString = "";

	// 地区配置实体
	@SerializeField(index = 6,type = SerializeType.List,serverType = "FlightInlandMiddleTagAreasetInformation")
	@ProtoBufferField(tag=7,type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<FlightInlandMiddleTagAreasetInformationModel> areaSettingList = new java.util.ArrayList<FlightInlandMiddleTagAreasetInformationModel>();

	// 抢票信息配置实体
	@SerializeField(index = 7,type = SerializeType.List,serverType = "FlightInlandApplyTicketInformation")
	@ProtoBufferField(tag=8,type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<FlightInlandApplyTicketInformationModel> applyTicketSettingList = new java.util.ArrayList<FlightInlandApplyTicketInformationModel>();

	// 管控测试配置实体
	@SerializeField(index = 8,type = SerializeType.List,serverType = "FlightInlandActionSettingInformation")
	@ProtoBufferField(tag=9,type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<FlightInlandActionSettingInformationModel> actionSettingList = new java.util.ArrayList<FlightInlandActionSettingInformationModel>();

	public FlightInlandMidPolicyDetailInformationModel(){
		// Uses the same realServiceCode as the other models in this package, so a parent and the
		// nested models it holds share one code.
		super.realServiceCode = "10003202";

	}
	
    /**
     * Builds the copy in two stages: super.clone() first, then reassignment of each reference
     * field from clone() or BusinessListUtil.cloneList instead of the values the first stage
     * produced.
     */
    @Override
    public FlightInlandMidPolicyDetailInformationModel clone(){
        FlightInlandMidPolicyDetailInformationModel cloneStart = null;
        try {
            cloneStart = (FlightInlandMidPolicyDetailInformationModel)super.clone();
            // A null nested model is skipped, so no clone() is called on null and the copy keeps
            // the value super.clone() gave it.
            if (this.basicPolicyInfoModel != null) {
            	cloneStart.basicPolicyInfoModel = this.basicPolicyInfoModel.clone();
            }
        	// The six lists are reassigned without a null check, and their order does not matter
        	// because each step reads only its own source field.
        	cloneStart.promotionList = BusinessListUtil.cloneList(this.promotionList);
        	cloneStart.packageList = BusinessListUtil.cloneList(this.packageList);
        	cloneStart.flightClassNoteList = BusinessListUtil.cloneList(this.flightClassNoteList);
        	cloneStart.areaSettingList = BusinessListUtil.cloneList(this.areaSettingList);
        	cloneStart.applyTicketSettingList = BusinessListUtil.cloneList(this.applyTicketSettingList);
        	cloneStart.actionSettingList = BusinessListUtil.cloneList(this.actionSettingList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneStart;
    }
}
