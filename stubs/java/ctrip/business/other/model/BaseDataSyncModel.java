// Stand-in for the host's ctrip.business.other.model.BaseDataSyncModel: one row of a base-data sync reply (here the
// airport strategy list): the item's codes and names, its country and position, plus what to do with it
// (operate type, data version) and its region.
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicOperateTypeEnum;

public class BaseDataSyncModel extends CtripBusinessBean {

    /** What the sync asks for this row: add / update / delete, and the data version it brings. */
    public static class BaseDataActionInfoModel extends CtripBusinessBean {
        public BasicOperateTypeEnum operateType = BasicOperateTypeEnum.NULL;
        public int dataVersion = 0;
    }

    /** The region of the row (no field of it is read by the module). */
    public static class BaseDataRegionInfoModel extends CtripBusinessBean {
    }

    public int id = 0;
    public int itemNationType = 0;
    public String itemCode = "";
    public String itemName = "";
    public String itemShortName = "";
    public String itemKey = "";
    public String itemFirstLetterEN = "";
    public int countryID = 0;
    public String countryName = "";
    public String latitude = "";
    public String longitude = "";
    public BaseDataActionInfoModel baseDataActionInfoModel = new BaseDataActionInfoModel();
    public BaseDataRegionInfoModel baseDataRegionInfoModel = new BaseDataRegionInfoModel();
}
