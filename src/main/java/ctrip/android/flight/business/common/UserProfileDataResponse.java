/*
 * Holds the reply to a profile-data request: a result code (0 success, 1 failure per its format
 * string), a message and the server's list of ProfileDataModel entries. It mirrors
 * UserProfileDataRequest in service code and list type, and each protobuf tag equals the serialize
 * index plus one. clone() copies the bean and then swaps in the list returned by
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.ProfileDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 获取资料回复
 *
 */
public class UserProfileDataResponse extends CtripBusinessBean implements Cloneable {
    public UserProfileDataResponse() {
        // Same service code as UserProfileDataRequest, set on every new instance.
        super.realServiceCode = "13017101";
    }

    /**
     * 返回结果
     */
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result = 0;

    /**
     * 返回信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String message = "";

    /**
     * 服务端数据
     */
    @SerializeField(format = "", index = 2, length = 0, serverType = "ProfileData", type = SerializeType.List, require = true)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ProfileDataModel> dataInfoList = new ArrayList<ProfileDataModel>();

    @Override
    public UserProfileDataResponse clone() {
        // Returned as null when super.clone() throws, after the stack trace is printed.
        UserProfileDataResponse ret = null;
        try {
            ret = (UserProfileDataResponse) super.clone();
            // A throw here still returns the copy made by super.clone(), with its list field as
            // that call left it.
            ret.dataInfoList = BusinessListUtil.cloneList(this.dataInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
