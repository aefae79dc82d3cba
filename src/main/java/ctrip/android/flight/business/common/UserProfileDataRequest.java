/*
 * Carries a profile-data request made of an option code, a device token, a module name and a list
 * of ProfileDataModel entries. The option values in its format string are 0 to fetch (the
 * default), 1 to update only, and 2 to update and then fetch the latest data. It sets the same
 * service code as UserProfileDataResponse, and both carry ProfileDataModel items in a field named
 * dataInfoList. Option, module and the list are marked require=true, while deviceToken is not.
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
 * 获取资料请求
 *
 */
public class UserProfileDataRequest extends CtripBusinessBean implements Cloneable {
    public UserProfileDataRequest() {
        // Uses the same value that UserProfileDataResponse sets, so a request and its reply carry
        // one service code.
        super.realServiceCode = "13017101";
    }

    /**
     * 请求选项
     */
    @SerializeField(format = "0=获取数据(默认),;1=仅更新数据,;2=更新数据，并获取最新的数据", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int option = 0;

    /**
     * 终端ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String deviceToken = "";

    /**
     * 模块名
     */
    @SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String module = "";

    /**
     * 资料数据列表
     */
    @SerializeField(format = "", index = 3, length = 0, serverType = "ProfileData", type = SerializeType.List, require = true)
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ProfileDataModel> dataInfoList = new ArrayList<ProfileDataModel>();

    @Override
    public UserProfileDataRequest clone() {
        // Stays null when super.clone() throws, and that null is what the method returns.
        UserProfileDataRequest ret = null;
        try {
            ret = (UserProfileDataRequest) super.clone();
            // If cloneList throws, the half-built copy from super.clone() is returned with its
            // list field unchanged.
            ret.dataInfoList = BusinessListUtil.cloneList(this.dataInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
