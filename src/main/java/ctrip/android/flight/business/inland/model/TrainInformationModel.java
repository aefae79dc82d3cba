/*
 * Groups the train legs for one side of a trip: a flag whose format marks a departure train (1) or
 * an arrival train (2), a list of TrainDetailSectionInformationModel legs, a remark and a ticket
 * pickup number. After the inherited clone, clone replaces the list with the output of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Unlike TrainItemInformationModel, this class carries getTicketNo and no protocol buffer tags,
 * and its legs are TrainDetailSectionInformationModel.
 */
public class TrainInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 火车标志
     */
    @SerializeField(serverType = "", length = 0, index = 0, format = "1=出发火车（出发第一段）;2=到达火车（到达后一段）", type = SerializeType.Int4, require = false)
    public int flag = 0;
    /**
     * 火车段信息
     */
    @SerializeField(serverType = "TrainDetailSectionInformation", length = 0, index = 1, format = "", type = SerializeType.List, require = false)
    public ArrayList<TrainDetailSectionInformationModel> trainSectionList = new ArrayList<TrainDetailSectionInformationModel>();
    /**
     * 备注
     */
    @SerializeField(serverType = "", length = 0, index = 2, format = "", type = SerializeType.Dynamic, require = false)
    public String trainTicketRemark = "";
    /**
     * 取票单号
     */
    @SerializeField(serverType = "", length = 0, index = 3, format = "", type = SerializeType.Dynamic, require = false)
    public String getTicketNo = "";

    public TrainInformationModel() {
        super.realServiceCode = "10200301";
    }

    @Override
    public TrainInformationModel clone() {
        TrainInformationModel cloneObject = null;
        try {
            cloneObject = (TrainInformationModel) super.clone();
            // Reached only if the inherited clone returned. If cloneList throws here, the copy is
            // still returned but keeps the list reference the inherited clone left in it.
            cloneObject.trainSectionList = BusinessListUtil.cloneList(trainSectionList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
