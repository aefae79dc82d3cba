/*
 * Holds one block of service content: a display-type code and a list of
 * ServerContentItemInformationModel entries. The list is tagged REPEATED MESSAGE in protobuf and
 * List in SerializeField. Its item and second-content models share the same service code set in
 * their constructors.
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
 * 服务内容信息
 */
public class ServerContentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 内容显示类型
     */
    @SerializeField(format = "1=大图标样式（座椅类型数据）;2=小图标样式（服务项目型数据）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int contentShowType = 0;


    /**
     * 服务内容list
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "ServerContentItemInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ServerContentItemInformationModel> contentDetailList = new ArrayList<ServerContentItemInformationModel>();


    public ServerContentInformationModel() {
        // Sets the service code on every new instance.
        this.realServiceCode = "10003401";
    }

    @Override
    public ServerContentInformationModel clone() {
        // Stays null if super.clone throws. If only cloneList throws, the partly built copy is
        // returned.
        ServerContentInformationModel object = null;
        try {
            object = (ServerContentInformationModel) super.clone();

            // The item list is reassigned from BusinessListUtil.cloneList of this instance's list.
            // The copy holds the list that helper builds, not the reference super.clone left.
            object.contentDetailList = BusinessListUtil.cloneList(contentDetailList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
