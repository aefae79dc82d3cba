/*
 * Holds one price policy of a domestic flight and everything shown with it: cabin grades,
 * promotions, prices, remarks, invoice options, packages, notes and display areas. Scalar weights
 * and flags decide whether it shows by default or under more. flag is a bit sum of the codes in
 * its comment, so 12 (4 + 8) marks a policy as both high-frequency and civil-servant, and bit 2 is
 * never combined with bit 1. salePolicyInfoModel is serialized as a nullable class. clone replaces
 * every list and that nested model with re-copied ones.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.TagAreasetInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPriceDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPackageInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandNoteInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandGradeDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandDetailInvoiceInformationModel;

import ctrip.android.flight.business.inland.model.FlightClassInlandNoteInformationModel;

import ctrip.android.flight.business.inland.model.FlightSalePolicyInformationModel;

import ctrip.android.flight.business.inland.model.FlightMutilPackageInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPromotionDetailInformationModel;

import ctrip.android.flight.business.common.model.FlightRemarkInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 价格政策信息
 */
public class FlightInlandPolicyDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Only sets the inherited service code. All lists start empty rather than null, and
     * salePolicyInfoModel starts as a new instance, though clone still allows it to be null later.
     */
    public FlightInlandPolicyDetailInformationModel() {
        super.realServiceCode = "10400202";
    }

    //运价ID
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String policyID = "";
    //标记 目前定义： 1=单程推往返（去程） 2=往返特惠（单程推的返程舱位列表标记，不与1求与）4=高频政策（6.8增加）；8=公务员政策（6.8增加）；16=往返特惠标记（H5专用，H5接入中间页服务）
    @SerializeField(format = "1=单程推往返（去程）;2=往返特惠（单程推的返程舱位列表标记，不与1求与）;4=高频政策（6.8增加）;8=公务员政策（6.8增加）;16=往返特惠标记（H5专用，H5接入中间页服务）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int flag = 0;
    //T=默认显示;F=非默认显示
    @SerializeField(format = "T=默认显示;F=非默认显示", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean defaultShow = false;
    //默认显示的权重
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int defaultShowWeight = 0;
    //更多显示的权重
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int moreShowWeight = 0;
    //舱等详细信息
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightInlandGradeDetailInformation", type = SerializeType.List)
    public ArrayList<FlightInlandGradeDetailInformationModel> gradesList = new ArrayList<>();/**FlightInlandGradeDetailInformation*/
    //搜索页展示的组合舱等，格式：经济舱/超级经济舱；舱等权重：头等舱 >=公务/超值商务>商务>超级经济 > 经济
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gradesDisplayName = "";
    //舱等说明
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gradeDescription = "";
    //详细页展示的组合舱等，格式：经济舱（超级经济）（头等舱>=商务bc>厅商务zc>超级经济）
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gradesFillDisplayName = "";
    //特殊运价详细信息
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightInlandPromotionDetailInformation", type = SerializeType.List)
    public ArrayList<FlightInlandPromotionDetailInformationModel> promotionList = new ArrayList<>();/**FlightInlandPromotionDetailInformation*/
    //剩余数量，默认值为9；如果值为0，表示无剩余，如：往返中转特惠，这个值表示往返的总量。如果大于1则返回具体的值
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;
    //货币（美元、日元等），默认为人民币RMB
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency = "";
    //价格详细信息
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightInlandPriceDetailInformation", type = SerializeType.List)
    public ArrayList<FlightInlandPriceDetailInformationModel> priceList = new ArrayList<>();/**FlightInlandPriceDetailInformation*/
    //是否显示通知标记 定义库ButtonRemarkType （0=null=未定义  ;1=IsRemarked=是否有该备注信息）
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int buttonRemarkIndex = 0;
    //确认信息 批复号码
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String checkNo = "";
    //备注title
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remarkTitle = "";
    //备注列表
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "FlightRemarkInformation", type = SerializeType.List)
    public ArrayList<FlightRemarkInformationModel> flightRemarkList = new ArrayList<>();/**FlightRemarkInformation*/
    //价格政策相关信息
	@SerializeField(format = "", index = 17, length = 0, require = true, serverType = "FlightSalePolicyInformation", type = SerializeType.NullableClass)
    public FlightSalePolicyInformationModel salePolicyInfoModel = new FlightSalePolicyInformationModel();
    //True：可以开发票;False:不可以开发票
    @SerializeField(format = "True：可以开发票;False:不可以开发票", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isNeedInvoice = false;
    //收集发票信息
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "FlightInlandDetailInvoiceInformation", type = SerializeType.List)
    public ArrayList<FlightInlandDetailInvoiceInformationModel> invoiceTypeInfoList = new ArrayList<>();/**FlightInlandDetailInvoiceInformation*/
    //套餐信息
    @SerializeField(format = "", index = 20, length = 0, require = true, serverType = "FlightInlandPackageInformation", type = SerializeType.List)
    public ArrayList<FlightInlandPackageInformationModel> packageList = new ArrayList<>();/**FlightInlandPackageInformation*/
    //多套餐价格信息
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "FlightMutilPackageInformation", type = SerializeType.List)
    public ArrayList<FlightMutilPackageInformationModel> mutilPricePackageInforList = new ArrayList<>();/**FlightMutilPackageInformation*/
    //按等级分类的所有注意事项列表
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "FlightClassInlandNoteInformation", type = SerializeType.List)
    public ArrayList<FlightClassInlandNoteInformationModel> flightClassNoteList = new ArrayList<>();/**FlightClassInlandNoteInformation*/
    //所有注意事项
    @SerializeField(format = "", index = 23, length = 0, require = true, serverType = "FlightInlandNoteInformation", type = SerializeType.List)
    public ArrayList<FlightInlandNoteInformationModel> noteList = new ArrayList<>();/**FlightInlandNoteInformation*/
    //前台可以根据栏位名称 显示对应栏位
    @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "TagAreasetInformation", type = SerializeType.List)
    public ArrayList<TagAreasetInformationModel> areaSettingList = new ArrayList<>();/**TagAreasetInformation*/
    /**
     * Returns null only when super.clone throws. The steps below run in order, so if one throws,
     * the fields before it are already re-copied while that field and the ones after it still
     * point at the original's objects. The exception is logged, not rethrown.
     */
    @Override
    public FlightInlandPolicyDetailInformationModel clone() {
        FlightInlandPolicyDetailInformationModel object = null;
        try {
            object = (FlightInlandPolicyDetailInformationModel) super.clone();
            // Eleven fields hold mutable objects, ten lists and one nested model, and each is
            // replaced below. The strings, ints and booleans set by super.clone need nothing more.
            object.gradesList = BusinessListUtil.cloneList(gradesList);
            object.promotionList = BusinessListUtil.cloneList(promotionList);
            // priceList and mutilPricePackageInforList at index 21 both carry prices; if either
            // were left unreplaced, price edits on the copy would reach the original.
            object.priceList = BusinessListUtil.cloneList(priceList);
            // remarkTitle and buttonRemarkIndex go with this list but are scalars, so super.clone
            // already covered them.
            object.flightRemarkList = BusinessListUtil.cloneList(flightRemarkList);
            // Only this field is null-checked, as it is the nullable class. When it is null, the
            // copy keeps the null from super.clone instead of calling clone on null.
            if (salePolicyInfoModel != null) object.salePolicyInfoModel = salePolicyInfoModel.clone();
            object.invoiceTypeInfoList = BusinessListUtil.cloneList(invoiceTypeInfoList);
            // packageList and noteList are the lists marked required, at indexes 20 and 23;
            // re-copying them keeps the clone from holding the original's required data.
            object.packageList = BusinessListUtil.cloneList(packageList);
            object.mutilPricePackageInforList = BusinessListUtil.cloneList(mutilPricePackageInforList);
            object.flightClassNoteList = BusinessListUtil.cloneList(flightClassNoteList);
            object.noteList = BusinessListUtil.cloneList(noteList);
            // Any list or object field added to this class needs its own line here, or the clone
            // will keep pointing at the original's value.
            object.areaSettingList = BusinessListUtil.cloneList(areaSettingList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return object;
    }
}
