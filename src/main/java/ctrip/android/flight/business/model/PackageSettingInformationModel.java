/*
 * Data bean holding a required string detailinfo and an optional integer flag, each annotated for
 * both the positional serializer (SerializeField index 0 and 1) and protobuf (tag 1 and 2). The
 * constructor stamps the service code, and clone returns a copy typed as this class, or null if
 * copying fails. Strings start as "" and the flag as 0, so a fresh instance never holds a Java
 * null.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PackageSettingInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * *      套票需等待的航班列表
     */
    @SerializeField(serverType = "String", require = true, index = 0, type = SerializeType.Dynamic)
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 1 ,type = ProtoBufferField.Datatype.STRING)
    public String detailinfo = "";

    /**
     * *      乘客标签0=UNKNOWN（未知，不需要）1=ON_THE_JOB（工作）2=FREELANCE（自由职业）3=STUDENT（学生
     * *
     * *      ）4=RETIREE（退休）5=PRESCHOOLERS（学龄前儿童）6=UNDER_18_YEARS_OLD（目的地为台湾使用，小于18岁
     * *
     * *      ）7=BETWEEN_18_AND_20_YEARS_OLD（目的地为台湾使用，18-20岁）8=INCLUSIVE_AND_ABOVE_20_YEARS_OLD
     * *
     * *      （目的地为台湾使用，大于20岁
     */
    @SerializeField(serverType = "Int32", require = false, index = 1, type = SerializeType.Int4, format = "0=UNKNOWN（未知，不需要） 1=ON_THE_JOB（工作） 2=FREELANCE（自由职业） 3=STUDENT（学生） 4=RETIREE（退休） 5=PRESCHOOLERS（学龄前儿童） 6=UNDER_18_YEARS_OLD（目的地为台湾使用，小于18岁） 7=BETWEEN_18_AND_20_YEARS_OLD（目的地为台湾使用，18-20岁） 8=INCLUSIVE_AND_ABOVE_20_YEARS_OLD（目的地为台湾使用，大于20岁）")
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 2 ,type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;

    /**
     * 类的初始化，给realServiceCode赋值
     */
    public PackageSettingInformationModel() {
        super();
        // Assigned after super() so this value replaces whatever the base constructor left in
        // realServiceCode. VieifyFieldInfoModel uses the same code.
        this.realServiceCode = "11000502";
    }

    @Override
    public PackageSettingInformationModel clone() {
        // Starts as null so that if super.clone() throws, the catch only prints the trace and null
        // is returned. Callers must check the result.
        PackageSettingInformationModel tmp = null;
        try {
            // The cast is needed because super.clone() is not typed as this class. The covariant
            // return type spares callers their own cast.
            tmp = (PackageSettingInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}
