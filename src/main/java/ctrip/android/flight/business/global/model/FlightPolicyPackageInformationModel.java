/*
 * Groups add-on packages of one category for a flight booking: a category code, a recommendation
 * text, a flag map and a list of FlightPolicyPackageDetailInformationModel items. It uses the same
 * wire pairing as the detail model, SerializeField index n with ProtoBufferField tag n+1.
 * packageFlagMap is a bit mask over the values in its doc comment; for example, 9 sets the bits
 * listed as 1 and 8. clone passes the detail list to BusinessListUtil.cloneList, as the detail
 * model does for its own four lists.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyPackageInformationModel extends CtripBusinessBean implements Cloneable{
    /** 1=保险类X产品 2=实体服务类X产品（休息室，安检通道，接送机券，停车场） 3=虚拟产品（权益包）（7.04） */
    @SerializeField(serverType="Int32",index=0,format="1=保险类X产品 2=实体服务类X产品（休息室，安检通道，接送机券，停车场） 3=虚拟产品（权益包）（7.04）",type=SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int packageCategory = 0;
    /** 1=保险类X产品下发（例如：未选择时：选择保险，为您和亲友保驾护航，选择后的展示客户端拼接） 2=实体服务类X产品下发（例如：航班准点率20%，为您订制2项服务） 3=亲爱的[xxx]   */
    @SerializeField(serverType="String",index=1,format="1=保险类X产品下发（例如：未选择时：选择保险，为您和亲友保驾护航，选择后的展示客户端拼接） 2=实体服务类X产品下发（例如：航班准点率20%，为您订制2项服务） 3=亲爱的[xxx]",type=SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String packageRecommendRemark = "";
    /** 1=保险选择使用回填显示控制（该位为1：显示总金额，0：显示总份数，服务端配置系统设置）2=被占用4=权益包产品在创建会员时，是否需要前端展示手机号填写框控制（0：不需要（即不展示手机号），1：需要（展示手机号输入框））（7.05）8=入口无保险默认时增加可选择功能样式（1：新样式（带有赚取金额和标签的展示），0：老样式，不展示赚取金额和标签）  */
    @SerializeField(serverType="Int64",index=2,format="1=保险选择使用回填显示控制（该位为1：显示总金额，0：显示总份数，服务端配置系统设置） 2=被占用 4=权益包产品在创建会员时，是否需要前端展示手机号填写框控制（0：不需要（即不展示手机号），1：需要（展示手机号输入框））（7.05） 8=入口无保险默认时增加可选择功能样式（1：新样式（带有赚取金额和标签的展示），0：老样式，不展示赚取金额和标签）",type=SerializeType.Int20)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT64)
    public long packageFlagMap = 0;
    
    /**
     * Starts as an empty list rather than null, so a freshly built instance with no detail items
     * can be iterated directly.
     */
    @SerializeField(serverType="FlightPolicyPackageDetailInformation",index=3,type=SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<FlightPolicyPackageDetailInformationModel> packageDetailInfoList = new ArrayList<>();
    
    /**
     * Uses the same realServiceCode as the detail and invoice models, and clone carries it over.
     */
    public FlightPolicyPackageInformationModel() {
        super.realServiceCode="11001701";
    }
    
    @Override
    public FlightPolicyPackageInformationModel clone(){
        // Returned as null when super.clone throws, because the exception is only printed.
        FlightPolicyPackageInformationModel result = null;
        try {
            result = (FlightPolicyPackageInformationModel)super.clone();
            // Without this reassignment, the copy and the original would share one detail list
            // object.
            result.packageDetailInfoList = BusinessListUtil.cloneList(packageDetailInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
