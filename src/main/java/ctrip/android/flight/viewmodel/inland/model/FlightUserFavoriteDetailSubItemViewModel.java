/*
 * Holds one displayable preference entry: the shown text, the value it stands for and a
 * modification flag, with equality decided by value alone.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

/**
 *  存放航班偏好的每个Item中的具体显示项
 * @see FlightUserFavoriteDetailItemViewModel
 */
public class FlightUserFavoriteDetailSubItemViewModel extends ViewModel {
    public String displayContent = "";
    public boolean isModifyItem = false;
    public String value = "";

    @Override
    public FlightUserFavoriteDetailSubItemViewModel clone(){
        FlightUserFavoriteDetailSubItemViewModel cloneModel = new FlightUserFavoriteDetailSubItemViewModel();
        try{
            cloneModel.displayContent = this.displayContent;
            cloneModel.isModifyItem = this.isModifyItem;
            cloneModel.value = this.value;
        }catch(Exception e){
            LogUtil.e("CloneException",e);
        }
        return cloneModel;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal when their value strings match, whatever their displayContent or
        // isModifyItem. An argument that is not an entry, or is null, gives false.
        return (obj instanceof FlightUserFavoriteDetailSubItemViewModel) ? ((FlightUserFavoriteDetailSubItemViewModel) obj).value.equals(this.value) : false;
    }
}
