/*
 * Holds the flight list filter state: single-choice fields, multi-choice lists, outbound and
 * return time windows, and flags. Each count method sums the conditions that differ from their
 * defaults for one list screen, and they share the private helpers isSelected, hasValue, size,
 * isTimeSelected and isReturnTimeSelected. getTopFilterTagList turns the international conditions
 * into tags of types 1 to 8. applyTopFilterTag reads a tag of the same type back to clear or
 * restore its condition, so both must agree on type numbers and on the time tag's value format.
 * clone gives the copy fresh multi-choice lists.
 */
package ctrip.android.flight.viewmodel;

import java.io.Serializable;
import java.util.ArrayList;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * 列表页筛选条件。单选项默认是"不限"（dataID "-1"，dataValue 为空），时间段默认 0-24 点；
 * 各 get...ConditionNum 数出已选（偏离默认值）的条件个数。
 */
public class FlightFilterModel extends ViewModel implements Serializable {

    public FlightCityModel departCity;
    public FlightCityModel arriveCity;

    // 单选
    public FlightFilterSimpleDataModel selectFlightClass = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel selectIntFlightClass = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel selectAirline = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel selectDepartAirport = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel selectArriveAirport = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel selectCraftType = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel selectTime = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel selectStopCity = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel changeFee = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel flightIntlPassengerType = new FlightFilterSimpleDataModel();
    public FlightFilterSimpleDataModel selectExposedTime = new FlightFilterSimpleDataModel();

    // 多选
    public ArrayList<FlightFilterSimpleDataModel> selectAirlineList = new ArrayList<FlightFilterSimpleDataModel>();
    public ArrayList<FlightFilterSimpleDataModel> selectDepartAirportList = new ArrayList<FlightFilterSimpleDataModel>();
    public ArrayList<FlightFilterSimpleDataModel> selectArriveAirportList = new ArrayList<FlightFilterSimpleDataModel>();
    public ArrayList<FlightFilterSimpleDataModel> selectFlightClassList = new ArrayList<FlightFilterSimpleDataModel>();
    public ArrayList<FlightFilterSimpleDataModel> selectCraftTypeList = new ArrayList<FlightFilterSimpleDataModel>();
    public ArrayList<FlightFilterSimpleDataModel> selectTimeList = new ArrayList<FlightFilterSimpleDataModel>();
    public ArrayList<FlightFilterSimpleDataModel> selectStopCityList = new ArrayList<FlightFilterSimpleDataModel>();

    // 时间段（去程、返程 *2）
    public int departMinTime = 0;
    /**
     * Each window runs from a Min hour to a Max hour, with 0 and 24 as the untouched defaults that
     * the time checks compare against. The fields ending in 2 belong to the return leg.
     */
    public int departMaxTime = 24;
    public int arriveMinTime = 0;
    public int arriveMaxTime = 24;
    public int departMinTime2 = 0;
    public int departMaxTime2 = 24;
    public int arriveMinTime2 = 0;
    public int arriveMaxTime2 = 24;

    /**
     * isOnlySearchDirectFlight counts in both the inland and international totals, and it is the
     * only flag that becomes a top tag. isUnIncludeTax counts only in international totals, and
     * isHideShareFlight only in the inland total.
     */
    public boolean isOnlySearchDirectFlight = false;
    public boolean isHideShareFlight = false;
    public boolean isUnIncludeTax = false;
    public boolean isHideOnlyDirectPopWindow = false;
    public boolean intelligentRecommendPopLayoutChecked = false;
    public boolean showIntelligentRecommendPopLayout = false;
    public String flightIntlFilterCondition = "";
    public boolean isFilteredPretend = false;//只为试算（如各时段最低价）而筛选，不是用户的筛选

    /**
     * 国内公务舱、头等舱（dataID "9"）
     */
    public boolean isBusinessClass4Inland() {
        return selectFlightClass != null && "9".equals(selectFlightClass.dataID);
    }

    public boolean isSelectedExposedTime() {
        // Counts only when dataID is non-empty and not "-1", the unrestricted choice.
        return selectExposedTime != null && !StringUtil.emptyOrNull(selectExposedTime.dataID) && !"-1".equals(selectExposedTime.dataID);
    }

    /**
     * 国内列表是否选了任一筛选条件
     */
    public boolean isSelectedInlandAny() {
        // The exposed time choice is left out of getFilterConditionNum, so it is checked
        // separately here.
        return getFilterConditionNum() > 0 || isSelectedExposedTime();
    }

    /**
     * 国内列表已选条件数
     */
    public int getFilterConditionNum() {
        int num = 0;
        // Flight class counts unless its dataID is "0" or "-1"; the other single choices go
        // through isSelected, which only rejects "-1".
        if (selectFlightClass != null && !"0".equals(selectFlightClass.dataID) && !"-1".equals(selectFlightClass.dataID)) num++;
        if (isSelected(selectAirline)) num++;
        if (isSelected(selectCraftType)) num++;
        if (isSelected(selectTime)) num++;
        if (isSelected(selectStopCity)) num++;
        if (isSelected(changeFee)) num++;
        // A chosen depart airport and a chosen arrive airport together add only one, while each
        // airport list entry adds one.
        if (hasValue(selectDepartAirport) || hasValue(selectArriveAirport)) num++;
        if (isTimeSelected()) num++;
        // Multi-choice lists add one per entry. Example: one airline and two depart airports in
        // the lists plus a 6-24 depart window, with all else at defaults, give 1 + 2 + 1 = 4.
        num += size(selectAirlineList) + size(selectDepartAirportList) + size(selectArriveAirportList)
                + size(selectFlightClassList) + size(selectCraftTypeList) + size(selectTimeList) + size(selectStopCityList);
        if (isHideShareFlight) num++;
        if (isOnlySearchDirectFlight) num++;
        return num;
    }

    /**
     * 国内改签列表已选条件数（舱等、航司、起降机场、时段）
     */
    public int getInlandChangeFilterConditionNum() {
        // Counts class, airline, airports and time the same way getFilterConditionNum does. It
        // leaves out craft type, stop city, change fee, the single time choice, the flags, and the
        // class, craft and stop city lists.
        int num = 0;
        if (selectFlightClass != null && !"0".equals(selectFlightClass.dataID) && !"-1".equals(selectFlightClass.dataID)) num++;
        if (isSelected(selectAirline)) num++;
        num += size(selectAirlineList) + size(selectDepartAirportList) + size(selectArriveAirportList) + size(selectTimeList);
        if (hasValue(selectDepartAirport) || hasValue(selectArriveAirport)) num++;
        if (isTimeSelected()) num++;
        return num;
    }

    /**
     * 国际去程已选条件数
     */
    public int getGlobalGoFilterConditionNum() {
        // The go, return and combined totals share getGlobalCommonConditionNum and differ only in
        // the time windows they add: the outbound one, the return one, or both, each worth at most
        // one.
        int num = getGlobalCommonConditionNum();
        if (isTimeSelected()) num++;
        return num;
    }

    /**
     * 国际返程已选条件数
     */
    public int getGlobalReturnFilterConditionNum() {
        int num = getGlobalCommonConditionNum();
        if (isReturnTimeSelected()) num++;
        return num;
    }

    /**
     * 国际往返组合已选条件数
     */
    public int getGlobalCombinatFilterConditionNum() {
        int num = getGlobalCommonConditionNum();
        if (isTimeSelected()) num++;
        if (isReturnTimeSelected()) num++;
        return num;
    }

    /**
     * 空铁列表：出发时段已选数
     */
    public int getAirlineTrainDepartTimeFilterConditionNum() {
        // The rail-and-flight counts look at one dimension only: every list entry, plus one for a
        // chosen single value.
        int num = size(selectTimeList);
        if (isSelected(selectTime)) num++;
        return num;
    }

    /**
     * 空铁列表：中转城市已选数
     */
    public int getAirlineTrainStopCityFilterConditionNum() {
        int num = size(selectStopCityList);
        if (isSelected(selectStopCity)) num++;
        return num;
    }

    private int getGlobalCommonConditionNum() {
        int num = 0;
        // International class is judged by dataValue, not dataID. It counts unless empty, "0", "4"
        // or "-1", and getTopFilterTagList uses the same test to decide on a type 7 tag.
        if (selectIntFlightClass != null && !StringUtil.emptyOrNull(selectIntFlightClass.dataValue)
                && !"0".equals(selectIntFlightClass.dataValue) && !"4".equals(selectIntFlightClass.dataValue)
                && !"-1".equals(selectIntFlightClass.dataValue)) num++;
        if (hasValue(selectDepartAirport) || hasValue(selectArriveAirport)) num++;
        // Craft type and passenger type count here when they have any dataValue, whereas the
        // inland counts test dataID.
        if (hasValue(selectCraftType)) num++;
        if (hasValue(flightIntlPassengerType)) num++;
        num += size(selectAirlineList) + size(selectStopCityList) + size(selectDepartAirportList) + size(selectArriveAirportList);
        if (isOnlySearchDirectFlight) num++;
        if (isUnIncludeTax) num++;
        return num;
    }

    /**
     * 国际列表顶部筛选标签：每个已选条件一个（直飞、出发/到达机场、航司、经停城市、机型、舱等、起飞/到达时段），
     * 起飞/到达时段按去程或返程（isReturn）取。标签的 filterModel 记下条件本身，取消后可再选回。
     */
    public ArrayList<FlightFilterTagViewModel> getTopFilterTagList(boolean isReturn) {
        ArrayList<FlightFilterTagViewModel> tags = new ArrayList<FlightFilterTagViewModel>();
        if (isOnlySearchDirectFlight) {
            FlightFilterTagViewModel tag = new FlightFilterTagViewModel();
            // The direct-flight tag carries no model or name; type 1 alone tells applyTopFilterTag
            // to switch the flag.
            tag.intWriteIntoViewModel(null, null, 1);
            tags.add(tag);
        }
        // A copy is built so that appending the single airport does not change
        // selectDepartAirportList itself. The single airport comes after the list entries.
        ArrayList<FlightFilterSimpleDataModel> departAirports = new ArrayList<FlightFilterSimpleDataModel>(selectDepartAirportList);
        if (hasValue(selectDepartAirport)) departAirports.add(selectDepartAirport);
        for (FlightFilterSimpleDataModel airport : departAirports) {
            tags.add(airportTag(airport, 2));
        }
        ArrayList<FlightFilterSimpleDataModel> arriveAirports = new ArrayList<FlightFilterSimpleDataModel>(selectArriveAirportList);
        if (hasValue(selectArriveAirport)) arriveAirports.add(selectArriveAirport);
        for (FlightFilterSimpleDataModel airport : arriveAirports) {
            tags.add(airportTag(airport, 3));
        }
        addTags(tags, selectAirlineList, 4);
        addTags(tags, selectStopCityList, 5);
        // Single choices are wrapped by singleList so that addTags can treat them like a
        // one-element list.
        if (hasValue(selectCraftType)) addTags(tags, singleList(selectCraftType), 6);
        if (selectIntFlightClass != null && !StringUtil.emptyOrNull(selectIntFlightClass.dataValue)
                && !"0".equals(selectIntFlightClass.dataValue) && !"4".equals(selectIntFlightClass.dataValue)
                && !"-1".equals(selectIntFlightClass.dataValue)) addTags(tags, singleList(selectIntFlightClass), 7);
        // Only the leg chosen by isReturn yields a time tag, and at most one, covering both the
        // depart and arrive windows.
        if (isReturn ? isReturnTimeSelected() : isTimeSelected()) {
            int min = isReturn ? departMinTime2 : departMinTime;
            int max = isReturn ? departMaxTime2 : departMaxTime;
            int arriveMin = isReturn ? arriveMinTime2 : arriveMinTime;
            int arriveMax = isReturn ? arriveMaxTime2 : arriveMaxTime;
            FlightFilterSimpleDataModel time = new FlightFilterSimpleDataModel();
            // A window left at 0-24 adds no text. Example: outbound depart 6-12 with arrive
            // untouched gives a name holding only the depart part, with no joining space, and
            // dataValue "G,6,12,0,24".
            String departName = min != 0 || max != 24 ? "起飞" + min + ":00-" + max + ":00" : "";
            String arriveName = arriveMin != 0 || arriveMax != 24 ? "到达" + arriveMin + ":00-" + arriveMax + ":00" : "";
            time.dataName = departName + (departName.length() > 0 && arriveName.length() > 0 ? " " : "") + arriveName;
            // dataValue holds the leg letter and the four hours as comma-separated fields, which
            // case 8 of applyTopFilterTag splits and parses back, so both places must change
            // together.
            time.dataValue = (isReturn ? "R" : "G") + "," + min + "," + max + "," + arriveMin + "," + arriveMax;
            addTags(tags, singleList(time), 8);
        }
        return tags;
    }

    /**
     * 取消一个顶部标签的条件。
     */
    public void unSelectTagInTopFilter(FlightFilterTagViewModel tag) {
        applyTopFilterTag(tag, false);
    }

    /**
     * 把取消过的顶部标签条件再选上。
     */
    public void selectTagInTopFilter(FlightFilterTagViewModel tag) {
        applyTopFilterTag(tag, true);
    }

    /**
     * A null tag is ignored. Deselecting puts single fields back to a fresh default and removes
     * the entry from lists, while selecting sets the field or adds the tag's model.
     */
    private void applyTopFilterTag(FlightFilterTagViewModel tag, boolean select) {
        if (tag == null) {
            return;
        }
        FlightFilterSimpleDataModel model = tag.filterModel;
        switch (tag.type) {
            case 1:
                isOnlySearchDirectFlight = select;
                break;
            case 2:
                // Reference equality marks a tag built from the single airport field, which is
                // then replaced by an empty model. Any other airport, and every reselect, goes
                // through the list, so a reselected single airport ends up in
                // selectDepartAirportList.
                if (model == selectDepartAirport && !select) selectDepartAirport = new FlightFilterSimpleDataModel();
                else toggle(selectDepartAirportList, model, select);
                break;
            case 3:
                if (model == selectArriveAirport && !select) selectArriveAirport = new FlightFilterSimpleDataModel();
                else toggle(selectArriveAirportList, model, select);
                break;
            case 4:
                toggle(selectAirlineList, model, select);
                break;
            case 5:
                toggle(selectStopCityList, model, select);
                break;
            case 6:
                // Deselecting installs a fresh default model rather than null.
                selectCraftType = select ? model : new FlightFilterSimpleDataModel();
                break;
            case 7:
                selectIntFlightClass = select ? model : new FlightFilterSimpleDataModel();
                break;
            case 8:
                // Example: selecting dataValue "R,6,12,0,24" sets the return depart window to 6-12
                // and the arrive window to 0-24. Deselecting ignores the hours and resets that leg
                // to 0-24 for both. Any first field other than "R" means the outbound leg.
                String[] range = model.dataValue.split(",");
                boolean isReturn = "R".equals(range[0]);
                int min = select ? Integer.parseInt(range[1]) : 0;
                int max = select ? Integer.parseInt(range[2]) : 24;
                int arriveMin = select ? Integer.parseInt(range[3]) : 0;
                int arriveMax = select ? Integer.parseInt(range[4]) : 24;
                if (isReturn) {
                    departMinTime2 = min;
                    departMaxTime2 = max;
                    arriveMinTime2 = arriveMin;
                    arriveMaxTime2 = arriveMax;
                } else {
                    departMinTime = min;
                    departMaxTime = max;
                    arriveMinTime = arriveMin;
                    arriveMaxTime = arriveMax;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Besides what intWriteIntoViewModel writes, the airport itself is stored as filterModel, so
     * applyTopFilterTag can compare it by reference with the single airport fields.
     */
    private static FlightFilterTagViewModel airportTag(FlightFilterSimpleDataModel airport, int type) {
        FlightFilterTagViewModel tag = new FlightFilterTagViewModel();
        tag.intWriteIntoViewModel(airport, airport.dataName, type);
        tag.filterModel = airport;
        return tag;
    }

    private static void addTags(ArrayList<FlightFilterTagViewModel> tags, ArrayList<FlightFilterSimpleDataModel> models, int type) {
        for (FlightFilterSimpleDataModel model : models) {
            FlightFilterTagViewModel tag = new FlightFilterTagViewModel();
            tag.intWriteIntoViewModel(model, null, type);
            tags.add(tag);
        }
    }

    private static ArrayList<FlightFilterSimpleDataModel> singleList(FlightFilterSimpleDataModel model) {
        ArrayList<FlightFilterSimpleDataModel> list = new ArrayList<FlightFilterSimpleDataModel>();
        list.add(model);
        return list;
    }

    /**
     * Select adds only when the model is absent, so repeated selects keep one entry. Deselect
     * drops the first equal element and does nothing if there is none.
     */
    private static void toggle(ArrayList<FlightFilterSimpleDataModel> list, FlightFilterSimpleDataModel model, boolean select) {
        if (select) {
            if (!list.contains(model)) list.add(model);
        } else {
            list.remove(model);
        }
    }

    private boolean isTimeSelected() {
        return departMinTime != 0 || departMaxTime != 24 || arriveMinTime != 0 || arriveMaxTime != 24;
    }

    private boolean isReturnTimeSelected() {
        return departMinTime2 != 0 || departMaxTime2 != 24 || arriveMinTime2 != 0 || arriveMaxTime2 != 24;
    }

    /**
     * isSelected tests dataID against "-1", while hasValue tests dataValue for emptiness; each
     * count picks one of them per field.
     */
    private static boolean isSelected(FlightFilterSimpleDataModel model) {
        return model != null && model.dataID != null && !"-1".equals(model.dataID);
    }

    private static boolean hasValue(FlightFilterSimpleDataModel model) {
        return model != null && !StringUtil.emptyOrNull(model.dataValue);
    }

    /**
     * A null list counts as zero.
     */
    private static int size(ArrayList<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * On CloneNotSupportedException null is returned. The seven multi-choice lists are replaced by
     * new lists holding the same element objects, so adding or removing entries on the copy leaves
     * this model's lists alone. Single-choice fields are not re-copied here.
     */
    @Override
    public FlightFilterModel clone() {
        FlightFilterModel model = null;
        try {
            model = (FlightFilterModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        model.selectAirlineList = new ArrayList<FlightFilterSimpleDataModel>(selectAirlineList);
        model.selectDepartAirportList = new ArrayList<FlightFilterSimpleDataModel>(selectDepartAirportList);
        model.selectArriveAirportList = new ArrayList<FlightFilterSimpleDataModel>(selectArriveAirportList);
        model.selectFlightClassList = new ArrayList<FlightFilterSimpleDataModel>(selectFlightClassList);
        model.selectCraftTypeList = new ArrayList<FlightFilterSimpleDataModel>(selectCraftTypeList);
        model.selectTimeList = new ArrayList<FlightFilterSimpleDataModel>(selectTimeList);
        model.selectStopCityList = new ArrayList<FlightFilterSimpleDataModel>(selectStopCityList);
        return model;
    }
}
