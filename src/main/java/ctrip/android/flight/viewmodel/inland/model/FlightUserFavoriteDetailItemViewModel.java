/*
 * Models one preference category as a title, an ordered list of display/value entries and a
 * delivery model for mailing details. Entries come from a service options model. Callers in the
 * same package can also add them at the end, or at the front after removing any entry with an
 * equal value. Entries count as equal by value alone, which is what the front insertion uses to
 * remove duplicates. clone deep-copies the entries and the delivery model, and getPassengerInfoId
 * flattens the entry values into an id array.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.business.common.model.UserDIYPreferenceGetContentInformationModel;
import ctrip.android.flight.business.common.model.UserDIYPreferenceGetOptionsInformationModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 存放航班偏好的每个小item的实体类，如起飞机场、到达机场等等
 */
public class FlightUserFavoriteDetailItemViewModel extends ViewModel {

    //机票偏好选项类型，其中包含起飞机场、到达机场、航空公司、起飞时间、乘机人、联系电话、发票抬头、邮寄地址
    public static final int FAVORITE_PREF_AIRPORT_TYPE = 1;
    /**
     * FAVORITE_PREF_AIRPORT_TYPE and this constant both equal 1, so a type value of 1 matches
     * both.
     */
    public static final int FAVORITE_DEPART_AIRPORT_TYPE = 1;
    public static final int FAVORITE_ARRIVE_AIRPORT_TYPE = 2;
    public static final int FAVORITE_AIRLINE_NAME_TYPE = 3;
    public static final int FAVORITE_DEPART_TIME_TYPE = 4;
    public static final int FAVORITE_PASSENGER_TYPE = 5;
    public static final int FAVORITE_CONTACT_PHONE_TYPE = 6;
    @Deprecated
    public static final int FAVORITE_INVOICE_TITLE_TYPE = 7;
    public static final int FAVORITE_ADDRESS_TYPE = 8;

    public String title = ""; //Item的标题
    public boolean hasBeenUsed = false;
    public List<FlightUserFavoriteDetailSubItemViewModel> contentList = new ArrayList<FlightUserFavoriteDetailSubItemViewModel>(); //小Item的列表，如起飞机场之类的
    public FlightUserFavoriteDetailDeliveryViewModel deliveryViewModel = new FlightUserFavoriteDetailDeliveryViewModel(); //邮寄信息

    @Override
    public FlightUserFavoriteDetailItemViewModel clone() {
        FlightUserFavoriteDetailItemViewModel cloneModel = new FlightUserFavoriteDetailItemViewModel();
        try {
            // Each entry is cloned, so changing the copy's entries or its list leaves this
            // instance's list unchanged.
            for (FlightUserFavoriteDetailSubItemViewModel item:this.contentList) {
                cloneModel.contentList.add(item.clone());
            }
            cloneModel.deliveryViewModel =deliveryViewModel.clone();
            cloneModel.title = this.title;
            cloneModel.hasBeenUsed = this.hasBeenUsed;
        } catch (Exception e) {
            LogUtil.e("CloneException", e);
        }
        return cloneModel;
    }

    public void setViewModelFromService(UserDIYPreferenceGetOptionsInformationModel model) {
        this.title = model.preferOptionTitle;
        // Appends only entries whose flag is 0 and whose displayName passes StringUtil.isNotEmpty.
        // Entries already in contentList are kept, not cleared.
        for (UserDIYPreferenceGetContentInformationModel contentModel:model.preferOptionContentList) {
            if (contentModel.flag == 0 && StringUtil.isNotEmpty(contentModel.displayName)) {
                FlightUserFavoriteDetailSubItemViewModel subItemViewModel = new FlightUserFavoriteDetailSubItemViewModel();
                subItemViewModel.displayContent = contentModel.displayName;
                subItemViewModel.value = contentModel.params;
                contentList.add(subItemViewModel);
            }
        }
    }

    /**
     * 增加展示项，到列表的最后
     */
    void addFavoriteItemDetail(String displayContent, String value) {
        FlightUserFavoriteDetailSubItemViewModel subItemViewModel = new FlightUserFavoriteDetailSubItemViewModel();
        subItemViewModel.displayContent = displayContent;
        subItemViewModel.value = value;
        this.contentList.add(subItemViewModel);
    }

    /**
     * 增加展示项，到列表的最前
     */
    void addFavoriteItemDetailToTop(String displayContent, String value) {
        FlightUserFavoriteDetailSubItemViewModel subItemViewModel = new FlightUserFavoriteDetailSubItemViewModel();
        subItemViewModel.displayContent = displayContent;
        subItemViewModel.value = value;
        //新增显示项，应该放在第一行，并根据Value判断，如果Value重复，
        //提前之前和该value重复的Item
        if (!this.contentList.contains(subItemViewModel)) {
            this.contentList.add(0, subItemViewModel);
        } else {
            // Removes every entry with an equal value, then the new entry is put on top. For
            // example, values [a, b, a] plus a new a end as [a (new), b].
            Iterator<FlightUserFavoriteDetailSubItemViewModel> it = contentList.iterator();
            while (it.hasNext()) {
                FlightUserFavoriteDetailSubItemViewModel model = it.next();
                if(model.equals(subItemViewModel)) {
                    it.remove();
                }
            }
            this.contentList.add(0, subItemViewModel);
        }
    }

    /**
     * Clears isModifyItem on every entry and leaves the list itself unchanged.
     */
    void resetModifyState(){
        for (FlightUserFavoriteDetailSubItemViewModel viewModel : contentList) {
            viewModel.isModifyItem = false;
        }
    }

    /**
     * 获取乘机人id列表
     */
    public String[] getPassengerInfoId() {
        // Joins the values that StringUtil.emptyOrNull does not flag with ";" and then splits on
        // ";", so a value that already holds ";" yields several ids. For example, ["1", "", "2;3"]
        // becomes "1;2;3" and then ["1", "2", "3"]. If no value is kept, splitting "" returns a
        // one-element array holding the empty string.
        StringBuilder temp = new StringBuilder();
        for (FlightUserFavoriteDetailSubItemViewModel itemModel :
                contentList) {
            if (!StringUtil.emptyOrNull(itemModel.value)) {
                if (temp.length() > 0) {
                    temp.append(";");
                }
                temp.append(itemModel.value);
            }
        }
        return temp.toString().split(";");
    }

}
