/*
 * Turns a flight search response's mid-tab area list into view models and decides whether each tab
 * area is shown or animated. For each content entry whose flag has bit 0 set, the builder looks up
 * a tag detail in the response's policy list and then a tag style by that detail's tagIndex. Other
 * entries keep their own background color. Each instance also compares its configured show and
 * animation limits with counters stored in shared preferences under a key built from businessKey.
 * The is* checks read those counters and the put* methods add to them, so a caller checks first
 * and records afterwards.
 */
package ctrip.android.flight.view.model;

import android.support.annotation.NonNull;

import ctrip.android.flight.business.inland.FlightClassListSearchResponse;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.android.flight.business.inland.model.FlightMidTabAreaContentInformationModel;
import ctrip.android.flight.business.inland.model.FlightMidTabAreaInformationModel;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightMidTabAreaInformationViewModel extends ViewModel {
    /**
     * Stored in displayStyleType; this class only keeps and returns the number and never branches
     * on it.
     */
    public static final int DISPLAY_STYLE_TYPE_TEXT = 1;
    public static final int DISPLAY_STYLE_TYPE_TAG_TEXT = 2;
    public static final int DISPLAY_STYLE_TYPE_TAG_TEXT_LOGO = 3;
    /**
     * Limits compared against stored counters: a stored count equal to 999 makes isShowAnimation
     * and isShowTabArea true whatever the limit, while a limit of 0 is never greater than a stored
     * count of 0 or more.
     */
    public static final int ANIMATION_COUNT_NO = 0;
    public static final int ANIMATION_COUNT_INFINITE = 999;
    public static final int ANIMATION_COUNT_ONE = 1;

    /**
     * Bit flags read from each content entry: bit 0 resolves content by tag code and bit 1 selects
     * the new layout, so a flag of 3 sets both and a flag of 0 (the current-node value) uses the
     * entry's own fields.
     */
    public static final int FLAG_GET_CONTENT_BY_CURRENT_NODE = 0;
    public static final int FLAG_GET_CONTENT_BY_TAG_CODE = 0x01 << 0;

    public static final int FLAG_LAYOUT_NEW_STYLE = 0x01 << 1;

    private int displayStyleType = 0;
    private int animationCount = 0;
    /**
     * Entries in server order; the constructor keeps the passed reference, so the list is the same
     * object the builder filled.
     */
    private List<FlightMidTabAreaContentInformationViewModel> contentInforList;
    /**
     * Suffix for both counter keys once spaces are removed, so "A B" and "AB" share counters; when
     * empty, reads give 0 and writes are skipped.
     */
    private String businessKey = "";
    /**
     * Limit on tab-area showings, compared with the stored show counter in isShowTabArea.
     */
    private int showCount = 0;

    public FlightMidTabAreaInformationViewModel(int displayStyleType, int animationCount, List<FlightMidTabAreaContentInformationViewModel> contentInforList, @NonNull String businessKey, int showCount) {
        this.displayStyleType = displayStyleType;
        this.animationCount = animationCount;
        this.contentInforList = contentInforList;
        this.businessKey = businessKey;
        this.showCount = showCount;
    }

    /**
     * 构建ViewModel的静态构造方法
     *
     * @param response 用于重新构建中部tab各个子内容对应的标签信息
     */
    public static List<FlightMidTabAreaInformationViewModel> getMidTabAreaInfoList(FlightClassListSearchResponse response) {

        // Null, missing or empty input yields null rather than an empty list, so callers must
        // null-check the result.
        if (response == null || response.flightMidTabAreaInfoList == null || response.flightMidTabAreaInfoList.size() <= 0) {

            return null;
        }

        List<FlightMidTabAreaInformationViewModel> result = new ArrayList<>();

        for (FlightMidTabAreaInformationModel model : response.flightMidTabAreaInfoList) {

            // Null models are skipped, and buildViewModel is non-null for a non-null model and
            // response, so the result holds no null entries.
            if (model != null) {

                result.add(buildViewModel(model, response));
            }
        }

        return result;
    }

    /**
     * 为每个中部标签内容提供对应标签的完整信息，用于渲染
     *
     * @param response            获取售卖的标签列表
     */
    private static FlightMidTabAreaInformationViewModel buildViewModel(FlightMidTabAreaInformationModel midTabAreaInfoModel, FlightClassListSearchResponse response) {

        if (midTabAreaInfoModel == null || response == null) {

            return null;
        }

        List<FlightMidTabAreaContentInformationViewModel> list = new ArrayList<>();

        if (midTabAreaInfoModel.contentInforList != null && midTabAreaInfoModel.contentInforList.size() > 0) {

            for (FlightMidTabAreaContentInformationModel model : midTabAreaInfoModel.contentInforList) {

                if (model != null) {

                    // Bit 0 set: title, content and logo come from the entry, but tag detail and
                    // style come from the response. The detail's tagIndex links to the style, so
                    // when no detail is found the style stays null too.
                    if ((model.flag & FLAG_GET_CONTENT_BY_TAG_CODE) == FLAG_GET_CONTENT_BY_TAG_CODE) { //有使用标签列表中的资源

                        FlightInlandMiddleTagAreaDetailInformationModel tagAreaDetail = findTagAreaDetail(model.tagCode, response);
                        FlightInlandMiddleTagStyleInformationModel tagStyleInformationModel = null;

                        if (tagAreaDetail != null) {

                            tagStyleInformationModel = findTagStyle(tagAreaDetail.tagIndex, response.tagStyleList);
                        }

                        list.add(new FlightMidTabAreaContentInformationViewModel(model.tagCode, model.flag, model.title, model.content, model.logoURL, tagAreaDetail, tagStyleInformationModel));

                    } else { //样式和颜色在里面

                        // Bit 0 clear: the entry carries its own backgroundColor and no lookup is
                        // made.
                        list.add(new FlightMidTabAreaContentInformationViewModel(model.tagCode, model.flag, model.title, model.content, model.logoURL, model.backgroundColor));
                    }
                }
            }
        }

        // A model with a null or empty content list still gives a view model, with an empty rather
        // than null list.
        return new FlightMidTabAreaInformationViewModel(midTabAreaInfoModel.displayStyleType, midTabAreaInfoModel.animationCount, list, midTabAreaInfoModel.businessKey, midTabAreaInfoModel.showCount);
    }

    /**
     * 重新组合tag信息，去除一层父节点model
     */
    private static FlightInlandMiddleTagAreaDetailInformationModel findTagAreaDetail(String tagCode, FlightClassListSearchResponse response) {

        if (StringUtil.emptyOrNull(tagCode) || response == null || response.policyList == null || response.policyList.size() <= 0) {

            return null;
        }

        FlightInlandMiddleTagAreaDetailInformationModel result = null;

        // Policies are searched in order and the first one whose area settings hold the code wins;
        // later matches are ignored.
        for (FlightInlandMiddlePolicyDetailInformationModel model : response.policyList) {

            if (model != null && model.areaSettingList != null) {

                result = findTagAreaDetailInSets(tagCode, model.areaSettingList);

                if (result != null) {

                    break;
                }
            }
        }

        return result;
    }

    /**
     * Walks each area set's detail list in order and returns the first detail whose tagCode equals
     * the given code, passing over null sets, empty lists and null details.
     */
    private static FlightInlandMiddleTagAreaDetailInformationModel findTagAreaDetailInSets(String tagCode, ArrayList<FlightInlandMiddleTagAreasetInformationModel> sets) {

        FlightInlandMiddleTagAreaDetailInformationModel result = null;

        if (StringUtil.emptyOrNull(tagCode) || sets == null || sets.size() <= 0) {

            return result;
        }

        for (FlightInlandMiddleTagAreasetInformationModel model : sets) {

            if (model != null && model.tagAreaDetailInforList != null && model.tagAreaDetailInforList.size() > 0) {

                for (FlightInlandMiddleTagAreaDetailInformationModel tagAreaDetail : model.tagAreaDetailInforList) {

                    if (tagAreaDetail != null && tagAreaDetail.tagCode.equals(tagCode)) {

                        return tagAreaDetail;
                    }
                }
            }
        }

        return result;
    }

    /**
     * @param tagStyleList 新版本标签样式
     */
    private static FlightInlandMiddleTagStyleInformationModel findTagStyle(int tagIndex, ArrayList<FlightInlandMiddleTagStyleInformationModel> tagStyleList) {

        // A negative index or a null or empty list gives null; otherwise the first style with an
        // equal tagIndex is returned.
        if (tagIndex < 0 || tagStyleList == null || tagStyleList.size() <= 0) {

            return null;
        }

        for (FlightInlandMiddleTagStyleInformationModel model : tagStyleList) {

            if (tagIndex == model.tagIndex) {

                return model;
            }
        }

        return null;
    }

    /**
     * Returns element 0 of the list, provided the list holds at least one non-null entry;
     * otherwise null.
     */
    public FlightMidTabAreaContentInformationViewModel getMidTabAreaContentInfo() {

        if (contentInforList != null && contentInforList.size() > 0) {

            for (FlightMidTabAreaContentInformationViewModel model : contentInforList) {

                if (model != null) {

                    return contentInforList.get(0);
                }
            }
        }

        return null;
    }

    /**
     * Reads only the first content entry's flag: a first flag of 2 makes isLayoutNewStyle true and
     * this false, whatever later entries hold.
     */
    public boolean isGetContentByTagCode() {

        return getMidTabAreaContentInfo() != null && (getMidTabAreaContentInfo().getFlag() & FLAG_GET_CONTENT_BY_TAG_CODE) == FLAG_GET_CONTENT_BY_TAG_CODE;
    }

    public boolean isLayoutNewStyle() {

        return getMidTabAreaContentInfo() != null && (getMidTabAreaContentInfo().getFlag() & FLAG_LAYOUT_NEW_STYLE) == FLAG_LAYOUT_NEW_STYLE;
    }

    /**
     * Example: limit 3 with stored count 2 gives true, stored 3 gives false, and stored 999 gives
     * true.
     */
    public boolean isShowAnimation() {

        return animationCount > getSpAnimationCount() || ANIMATION_COUNT_INFINITE == getSpAnimationCount();
    }

    /**
     * Same rule as isShowAnimation, using showCount and the show counter.
     */
    public boolean isShowTabArea() {

        return showCount > getSpShowCount() || ANIMATION_COUNT_INFINITE == getSpShowCount();
    }

    /**
     * Adds addCount to the stored animation counter; nothing is written when businessKey is empty
     * or addCount is zero or negative.
     */
    public void putSpAnimationCount(int addCount) {

        if (StringUtil.emptyOrNull(businessKey) || addCount <= 0) { //不需要记录播放动画次数情况

            return;
        }

        String key = FlightShareprefUtil.KEY_FLIGHT_MID_TAB_ANIMATION_COUNT + this.businessKey.replace(" ", "");
        int spAnimationCount = getSpAnimationCount();

        // Example: stored 997 plus 1 writes 998; once stored is 998 it is rewritten as 998
        // whatever addCount is; stored 5 plus 2 writes 7.
        if (spAnimationCount == ANIMATION_COUNT_INFINITE - 1 || (spAnimationCount + addCount) == ANIMATION_COUNT_INFINITE - 1) {

            FlightShareprefUtil.getIns().putInt(key, ANIMATION_COUNT_INFINITE - 1);

        } else {

            FlightShareprefUtil.getIns().putInt(key, spAnimationCount + addCount);
        }
    }

    public void putSpShowCount(int addCount) {

        if (StringUtil.emptyOrNull(businessKey) || addCount <= 0) { //不需要记录展示次数情况

            return;
        }

        String key = FlightShareprefUtil.KEY_FLIGHT_MID_TAB_SHOW_COUNT + this.businessKey.replace(" ", "");
        int spShowCount = getSpShowCount();

        // Same arithmetic as the animation counter: stored 998 stays 998, otherwise the sum is
        // written.
        if (spShowCount == ANIMATION_COUNT_INFINITE - 1 || (spShowCount + addCount) == ANIMATION_COUNT_INFINITE - 1) {

            FlightShareprefUtil.getIns().putInt(key, ANIMATION_COUNT_INFINITE - 1);

        } else {

            FlightShareprefUtil.getIns().putInt(key, spShowCount + addCount);
        }
    }

    /**
     * Reads the counter under the same space-stripped key that putSpAnimationCount writes; an
     * empty businessKey gives 0 without touching preferences.
     */
    private int getSpAnimationCount() {
        return StringUtil.emptyOrNull(businessKey) ? 0 : FlightShareprefUtil.getIns().getInt(FlightShareprefUtil.KEY_FLIGHT_MID_TAB_ANIMATION_COUNT + this.businessKey.replace(" ", ""));
    }

    private int getSpShowCount() {
        return StringUtil.emptyOrNull(businessKey) ? 0 : FlightShareprefUtil.getIns().getInt(FlightShareprefUtil.KEY_FLIGHT_MID_TAB_SHOW_COUNT + this.businessKey.replace(" ", ""));
    }

    public int getDisplayStyleType() {
        return displayStyleType;
    }

    public int getAnimationCount() {
        return animationCount;
    }

    public List<FlightMidTabAreaContentInformationViewModel> getContentInforList() {
        return contentInforList;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public int getShowCount() {
        return showCount;
    }
}
