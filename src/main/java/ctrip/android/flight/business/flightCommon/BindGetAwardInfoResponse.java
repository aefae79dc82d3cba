/*
 * Response to the award binding call, paired with BindGetAwardInfoRequest through the same service
 * code. It reports success or failure, an award status, optional award details and the session id
 * to keep. clone replaces the nested award model with that model's own clone rather than keeping
 * the shared reference.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.AwardInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BindGetAwardInfoResponse extends CtripBusinessBean implements Cloneable {
    /**
     * result is 0 for success and 1 for failure. The default 0 therefore reads as success until a
     * value is set.
     */
    @SerializeField(format = "0：成功;1：失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /**
     * awardStatus codes are 1 bound, 2 claimed, 3 all claimed and 4 duplicate claim. The default 0
     * is none of them.
     */
    @SerializeField(format = "1=已绑定;2=已领取;3=已领完;4=重复领取", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int awardStatus = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "AwardInformation", type = SerializeType.NullableClass)
    public AwardInformationModel awardInfoModel = new AwardInformationModel();
    @SerializeField(format = "由服务端生成，缓存在H5", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String sessionId = "";

    public BindGetAwardInfoResponse() {
        super.realServiceCode = "13004801";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public BindGetAwardInfoResponse clone() {
        BindGetAwardInfoResponse clone = null;
        try {
            clone = (BindGetAwardInfoResponse) super.clone();
            // awardInfoModel is public and can be set to null. In that case the check skips the
            // copy, and the clone keeps the null that super.clone already copied.
            if (awardInfoModel != null) {
                clone.awardInfoModel = awardInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
