/*
 * Holds one note block sent by the server: a type code, the trip segment it applies to, a title
 * and a list of FlightInlandDetailStringModel detail entries. Each field carries SerializeField
 * metadata that gives its wire type and its position from index 0 to 3. The constructor sets a
 * fixed service code in the inherited realServiceCode field. clone makes a field-by-field copy and
 * then replaces the note list, so the copy does not keep the original's ArrayList reference.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandDetailStringModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 说明信息（国内/国际）
 */
public class FlightInlandNoteInformationModel extends CtripBusinessBean implements
        Cloneable {



    /**
     * The code set here is fixed for this class and is not changed anywhere else in the class; the
     * field defaults below stay until something fills them.
     */
    public FlightInlandNoteInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * Code meanings depend on the market. The format string lists domestic codes 1 to 17 and a
     * separate international set 1 to 3, so the same number can mean different things. 0 is the
     * default when nothing is set.
     */
    @SerializeField(format = "国内：;1=精选舱位说明;2=惠飞宝说明（统一显示二选一套餐说明）;3=套餐政策说明;4=K位说明;5=购票限制;6=付款说明文案;7=惠选机票说明文案;8=惠选机票特点说明文案;" +
            "9=预定注意事项;10=填写页提示（报销凭证提示等）;11=候补申请须知说明文案;12=购票须知（5.9及以后使用）;13=套餐说明（5.9及以后使用）;" +
            "14=退改签说明（5.9及以后使用）;15=礼盒概要文案;16=返现流程说明;" +
            "17=火车退改签文案（支持单退的火车段退改签6.5）;" +
            "国际：;1=行李说明（购票说明类）;2=机票停留天数和有效期（购票说明类）;3=备注（退改签备注）", serverType = "", require = false, length = 0, type = SerializeType.Int4, index = 0)
    public int noteType = 0;

    /**
     * This is the only field here marked require = true. 1 is the outbound leg and 2 is the return
     * leg; the default 0 matches neither.
     */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", serverType = "", require = true, length = 0, type = SerializeType.Int4, index = 1)
    public int segmentNo = 0;

    @SerializeField(format = "", serverType = "", require = false, length = 0, type = SerializeType.Dynamic, index = 2)
    public String noteTitle = "";

    /**
     * Starts as an empty list, not null, so it can be iterated without a null check unless
     * something assigns null to it.
     */
    @SerializeField(format = "", serverType = "FlightInlandDetailString", require = false, length = 0, type = SerializeType.List, index = 3)
    public ArrayList<FlightInlandDetailStringModel> noteList = new ArrayList<>();


    @Override
    public FlightInlandNoteInformationModel clone() {
        // Stays null if super.clone() throws, so callers must handle a null return.
        FlightInlandNoteInformationModel result = null;
        try {
            // Copies the object at field level: primitives and String references are copied, but
            // noteList still points at the same ArrayList.
            result = (FlightInlandNoteInformationModel) super.clone();
            // Runs after result is assigned, so if cloneList throws, the method still returns the
            // shallow copy, which shares noteList with the original.
            result.noteList = BusinessListUtil.cloneList(noteList);

        } catch (Exception e) {
            // Failures are only logged, not rethrown.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

};
