/*
 * Describes one advertisement slot for serialization: which page it belongs to, the advertisement
 * type, the notice priority and display method, a long flag, whether it is shown, its position,
 * its frequency and a list of content entries. Nine fields carry SerializeField indexes 0 to 8 and
 * protobuf tags 1 to 9. All fields except the list are numbers: eight are int, and flag is a long
 * sent as Int64. The list holds FlightADContextsModel objects imported from the common.model
 * package, so each entry is that package's class, not the one defined beside this file. A fresh
 * instance has isShow 0 and position 0, and neither value appears in their format strings, which
 * list 1 and 2 for isShow and 1 to 4 for position. So an unset value cannot be mistaken for any
 * listed code.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightADContextsModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * * 广告详情
 */
public class FlightADInformationsModel extends CtripBusinessBean implements Cloneable {
    /**
     * Leaves every number at 0 and the content list empty but non-null, so code reading
     * aDContextsList on a new instance can iterate it without a null check.
     */
    public FlightADInformationsModel() {
    // Shares its service code with the content and style models in this package.
    super.realServiceCode = "13003001";
}
    /** 页面 */ 
    @SerializeField(format = "1=\u673a\u7968\u9996\u9875 2=\u56fd\u5185\u9884\u8ba2\u5b8c\u6210\u9875\u4e00\u53f7\u4f4d 3=\u56fd\u9645\u9884\u8ba2\u5b8c\u6210\u9875\u4e00\u53f7\u4f4d 4=\u56fd\u5185\u8ba2\u5355\u8be6\u60c5\u9875\u4e00\u53f7\u4f4d 5=\u56fd\u9645\u8ba2\u5355\u8be6\u60c5\u9875\u4e00\u53f7\u4f4d 6=\u56fd\u5185\u822a\u73ed\u52a8\u6001\u8be6\u60c5\u9875\u4e00\u53f7\u4f4d 7=\u56fd\u9645\u822a\u73ed\u52a8\u6001\u8be6\u60c5\u9875\u4e00\u53f7\u4f4d 8=\u673a\u573a\u653b\u7565\u5e95\u90e8\u4f4d 11=\u56fd\u5185\u822a\u73ed\u641c\u7d22\u5217\u8868\u9875\uff08\u53bb\u7a0b\uff09\uff086.4\uff09 12=\u56fd\u5185\u822a\u73ed\u641c\u7d22\u5217\u8868\u9875\uff08\u8fd4\u7a0b\uff09\uff086.4\uff09 13=\u56fd\u5185\u822a\u73ed\u641c\u7d22\u4e2d\u95f4\u9875\uff086.4\uff09 14=\u56fd\u5185\u8ba2\u5355\u586b\u5199\u9875\uff086.4\uff09 15=\u56fd\u9645\u822a\u73ed\u641c\u7d22\u5217\u8868\u9875\uff08\u53bb\u7a0b\uff09\uff086.4\uff09 16=\u56fd\u9645\u822a\u73ed\u641c\u7d22\u5217\u8868\u9875\uff08\u8fd4\u7a0b\uff09\uff086.4\uff09 17=\u56fd\u9645\u822a\u73ed\u641c\u7d22\u4e2d\u95f4\u9875\uff086.4\uff09 18=\u56fd\u9645\u8ba2\u5355\u586b\u5199\u9875\uff08\u4e58\u673a\u52a9\u624b\uff09-\uff086.4\uff09 19=\u673a\u7968\u540e\u670d\u52a1\u4e3b\u9875(6.4) 20=\u673a\u7968\u9996\u9875\u7b2c\u4e94\u5e27\uff08\u9488\u5bf9B\u7248\u7684\u9996\u9875\u5e7f\u544a\u4f4d\uff09\uff086.4\uff09 21=\u4f4e\u4ef7\u4e3b\u9898\u63a8\u8350\u9875\u9762\uff08\u53d1\u73b0\u4f4e\u4ef7\uff09-\uff086.4\uff09 22=\u5b8c\u6210\u9875tips\uff086.5\uff09 23=\u5b8c\u6210\u9875Banner-1\uff086.5\uff09 24=\u5b9a\u4e49\u5728\u5951\u7ea613006301\u4e2d\uff086.5\uff09 27=\u5b8c\u6210\u9875\u673a\u63a8\u7528\u8f66\uff086.6\uff09 28=\u79ef\u5206\u5546\u57celanding\u9875banner\uff083\u5e27\uff09AdType=1\uff086.7\u65b0\u589e\uff09 29=\u79ef\u5206\u5546\u57celanding\u98754\u4e2a\u56fe\u6587\u5e7f\u544a AdType=5\uff086.7\u65b0\u589e\uff09 30=\u822a\u73ed\u52a8\u6001\u63a8\u8350\u670d\u52a1 31=\u9996\u9875\u7ea2\u5305Icon(6.9) 32=\u9996\u9875\u7d27\u6025\u516c\u544a\u53ca\u7528\u6237\u7279\u6743\u4f18\u60e0\uff086.13\uff09 33=\u822a\u73ed\u52a8\u6001Hybrid\u63a8\u63a5\u9001\u673a  102= H5\u56fd\u5185\u8ba2\u5355\u7ed3\u679c\u9875 103= H5\u56fd\u9645\u8ba2\u5355\u7ed3\u679c\u9875 104= H5\u56fd\u5185\u8ba2\u5355\u8be6\u60c5\u9875 105= H5\u56fd\u9645\u8ba2\u5355\u8be6\u60c5\u9875 106= H5\u56fd\u5185\u822a\u73ed\u52a8\u6001\u8be6\u60c5\u9875 107= H5\u56fd\u9645\u822a\u73ed\u52a8\u6001\u8be6\u60c5\u9875 104= H5\u56fd\u5185\u8ba2\u5355\u8be6\u60c5\u9875\u7d27\u6025\u516c\u544a 105= H5\u56fd\u9645\u8ba2\u5355\u8be6\u60c5\u9875\u7d27\u6025\u516c\u544a", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int pageType = 0;

    /** 广告类型 */ 
    @SerializeField(format = "0=\u591a\u56fe 1=Image 2=Html 3=Text 4=\u5bcc\u6587\u672c 5=\u56fe\u6587 6=\u89c6\u9891 9=Tips\uff08\u56fe\u6587\u5e26\u6309\u94ae\uff09 10=\u5f69\u8272\u6587\u6848 11=Button(6.9) 12=\u7d27\u6025\u516c\u544a\uff086.13\uff09 13=\u7528\u6237\u7279\u6743\u4fe1\u606f\uff086.13\uff09", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int aDType = 0;

    /** 公告优先级 */ 
    @SerializeField(format = "0=\u4e00\u822c\u5e7f\u544a 1=\u7d27\u6025\u516c\u544a 2=\u91cd\u8981\u516c\u544a 3=\u4e00\u822c\u544a\u77e5", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int notificationLevel = 0;

    /** 公告展示方式 */ 
    @SerializeField(format = "0=\u6839\u636eFIO\u9875\u9762\u5b9a\u4e49 1=\u9875\u9762\u5185\u6587\u5b57\u663e\u793a 2=\u6d6e\u5c42\u6587\u5b57\u663e\u793a 3=Alert\u63d0\u793a", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int notificationType = 0;

    /** 标志位 */ 
    @SerializeField(format = "1=\u53ef\u5173\u95ed", index = 4, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT64)
    public long flag = 0L;

    /** 是否展示 */ 
    @SerializeField(format = "1=display 2=Do not display", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int isShow = 0;

    /** 展示位置 */ 
    @SerializeField(format = "1=Top 2=Centre 3=bottom 4=Unlimited", index = 6, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int position = 0;

    /** 展示频率 */ 
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int frequency = 0;

    /** 展示文案 */ 
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightADContexts", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
    public ArrayList<FlightADContextsModel> aDContextsList = new ArrayList<FlightADContextsModel>();

    /**
     * Starts from the superclass clone and then reassigns only the content list. The eight number
     * fields are primitives, so the field copy already makes them independent of the original.
     */
    public FlightADInformationsModel clone() {
        FlightADInformationsModel cloneModel = null;
        try {
            // If this throws, cloneModel stays null and the catch below leads to returning null.
            cloneModel = (FlightADInformationsModel) super.clone();
            // The list is passed through BusinessListUtil.cloneList, and the result replaces the
            // reference the superclass clone left on the copy. How deep that copy goes depends on
            // cloneList and on the element class's own clone.
            cloneModel.aDContextsList = BusinessListUtil.cloneList(aDContextsList);
        } catch (Exception e) {
            // Exceptions are printed and swallowed. The method then returns either null or a copy
            // whose content list has not been reassigned, depending on which step failed.
            e.printStackTrace();
        }
        return cloneModel;
    }

}
