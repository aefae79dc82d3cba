/*
 * Aggregates the policy detail for one product: a product ID string, one nested basic-policy model
 * and eight lists of promotion, package, class-note, old and new pop-up note, area, ticket and
 * action entries. The ten fields map to SerializeField indexes 0 to 9 and protobuf tags 1 to 10.
 * Only packageList and popFormatNoteList are marked require = true. The nested model is typed
 * NullableClass, while the lists start empty and are marked repeated. popFormatNoteList holds the
 * note model defined in this package, which in turn holds its own list, so copying reaches several
 * levels. clone copies the bean, clones the nested model when it is present, then replaces every
 * list, one after another, with the result of BusinessListUtil.cloneList.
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
 * 中间页信息-政策详细信息(FlightInlandMiddlePolicyDetailInformation)
 */
public class FlightInlandMiddlePolicyDetailInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 产品Id
     * [String]
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String productID = "";

    /**
     * 基础政策信息
     * [FlightInlandMiddleBasicPolicyInformation]
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandMiddleBasicPolicyInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightInlandMiddleBasicPolicyInformationModel basicPolicyInfoModel = new FlightInlandMiddleBasicPolicyInformationModel();

    /**
     * 促销政策列表
     * [FlightInlandMiddlePromotionDetailInformation]
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandMiddlePromotionDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddlePromotionDetailInformationModel> promotionList = new ArrayList<>();

    /**
     * 可售包裹列表
     * [FlightInlandMiddlePackageInformation]
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightInlandMiddlePackageInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddlePackageInformationModel> packageList = new ArrayList<>();

    /**
     * 舱等说明
     * [FlightInlandMiddleClassInlandNoteInformation]
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandMiddleClassInlandNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddleClassInlandNoteInformationModel> flightClassNoteList = new ArrayList<>();

    /**
     * 浮层说明格式化文案列表（老版浮层）
     * [FlightInlandMiddlePopFormatNoteInformation]
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightInlandMiddlePopFormatNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddlePopFormatNoteInformationModel> popFormatNoteList = new ArrayList<>();

    /**
     * 浮层说明格式化文案列表（新版浮层）
     * [FlightInlandMiddleNewPopFormatNoteInformation]
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightInlandMiddleNewPopFormatNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddleNewPopFormatNoteInformationModel> popNewFormatNoteList = new ArrayList<>();

    /**
     * 区域航司要求配置信息
     * [FlightInlandMiddleTagAreasetInformation]
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightInlandMiddleTagAreasetInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMiddleTagAreasetInformationModel> areaSettingList = new ArrayList<>();

    /**
     * 签转限制设置列表
     * [FlightInlandApplyTicketInformation]
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightInlandApplyTicketInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandApplyTicketInformationModel> applyTicketSettingList = new ArrayList<>();

    /**
     * 特殊处理设置
     * [FlightInlandActionSettingInformation]
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightInlandActionSettingInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandActionSettingInformationModel> actionSettingList = new ArrayList<>();


    /**
     * Returns a copy whose nested model and eight lists are replaced step by step after
     * super.clone. The return value can be null or only partly replaced, as explained at the steps
     * below.
     */
    @Override
    public FlightInlandMiddlePolicyDetailInformationModel clone()
    {
        FlightInlandMiddlePolicyDetailInformationModel cloneData = null;
        try
        {
            cloneData = (FlightInlandMiddlePolicyDetailInformationModel) super.clone();
            // basicPolicyInfoModel is serialized as NullableClass and can be null. The check
            // avoids a NullPointerException, and when the field is null the copy keeps whatever
            // value super.clone set.
            if (this.basicPolicyInfoModel != null)
            {
                cloneData.basicPolicyInfoModel = this.basicPolicyInfoModel.clone();
            }
            // Each list is replaced on its own line with the result of BusinessListUtil.cloneList,
            // and each cast is unchecked. Order matters on failure: if, for example, the call for
            // flightClassNoteList throws, promotionList and packageList are already replaced but
            // the remaining five lists are not, and that partly replaced copy is still returned.
            cloneData.promotionList = (ArrayList<FlightInlandMiddlePromotionDetailInformationModel>) BusinessListUtil.cloneList(this.promotionList);
            cloneData.packageList = (ArrayList<FlightInlandMiddlePackageInformationModel>) BusinessListUtil.cloneList(this.packageList);
            cloneData.flightClassNoteList = (ArrayList<FlightInlandMiddleClassInlandNoteInformationModel>) BusinessListUtil.cloneList(this.flightClassNoteList);
            cloneData.popFormatNoteList = (ArrayList<FlightInlandMiddlePopFormatNoteInformationModel>) BusinessListUtil.cloneList(this.popFormatNoteList);
            cloneData.popNewFormatNoteList = (ArrayList<FlightInlandMiddleNewPopFormatNoteInformationModel>) BusinessListUtil.cloneList(this.popNewFormatNoteList);
            cloneData.areaSettingList = (ArrayList<FlightInlandMiddleTagAreasetInformationModel>) BusinessListUtil.cloneList(this.areaSettingList);
            cloneData.applyTicketSettingList = (ArrayList<FlightInlandApplyTicketInformationModel>) BusinessListUtil.cloneList(this.applyTicketSettingList);
            cloneData.actionSettingList = (ArrayList<FlightInlandActionSettingInformationModel>) BusinessListUtil.cloneList(this.actionSettingList);
        } catch (Exception e)
        {
            // The exception is printed and not rethrown. If super.clone failed, null is returned;
            // if a later step failed, the partly filled copy is returned.
            e.printStackTrace();
        }
        return cloneData;
    }

    public FlightInlandMiddlePolicyDetailInformationModel()
    {
        // Uses the same realServiceCode value as the other models here, fixed at construction.
        super.realServiceCode = "10003201";
    }

}
