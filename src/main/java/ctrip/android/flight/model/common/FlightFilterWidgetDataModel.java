/*
 * Holds the option lists for a flight filter widget, each entry a FlightFilterSimpleDataModel with
 * an ID, a display name and a value. The static builders create fixed lists for cabin class and
 * change fee. The constructors fill the time, craft-type, cabin-class and change-fee lists through
 * initList, then seed the airline and stop-city lists with an "any" entry whose ID is "-1" and
 * whose value is empty. Callers then append airlines through addAirlineInfoByAirlineCode. The int
 * constants are the cabin-class codes that the grade lists and the two change methods produce as
 * values.
 */
package ctrip.android.flight.model.common;

import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;

import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class FlightFilterWidgetDataModel extends ViewModel {
    /**
     * After construction this holds six three-hour windows from 06:00 to 24:00, with empty display
     * names and no "any" entry; initList replaces the list created here.
     */
    public ArrayList<FlightFilterSimpleDataModel> exposedTimeList = new ArrayList();
    /**
     * After construction this holds an "any" entry followed by four six-hour windows, with values
     * in the form "HHMM|HHMM".
     */
    public ArrayList<FlightFilterSimpleDataModel> timeList = new ArrayList();
    public ArrayList<FlightFilterSimpleDataModel> changeList = new ArrayList();
    /**
     * Starts with only the "any" entry; addAirlineInfoByAirlineCode appends entries whose ID and
     * value are the airline code.
     */
    public ArrayList<FlightFilterSimpleDataModel> airlineList;
    public ArrayList<FlightFilterSimpleDataModel> craftTypeList;
    public String departCityName;
    public ArrayList<FlightFilterSimpleDataModel> departAirportList;
    public ArrayList<FlightFilterSimpleDataModel> flightClassList;
    public ArrayList<FlightFilterSimpleDataModel> intFlightClassList;
    public ArrayList<FlightFilterSimpleDataModel> flightIntlPassengerTypeList;
    public String arriveCityName;
    public ArrayList<FlightFilterSimpleDataModel> arriveAirportList;
    public ArrayList<FlightFilterSimpleDataModel> stopCityList;
    /**
     * When true at construction, flightClassList gets an "any" entry at index 0; changing the
     * field later does not touch the lists.
     */
    public boolean unlimitedFlightClass;
    /**
     * Cabin-class codes used as dataID and dataValue strings in the class lists; 9 is the combined
     * business and first entry, and 4 the combined economy and super-economy entry.
     */
    public static final int superEconomical = 1;
    public static final int economicalSuperGrade = 4;
    public static final int economicalGrade = 0;
    public static final int firstClass = 3;
    public static final int businessGrade = 2;
    public static final int businessGradeAndFirstClass = 9;

    /**
     * Builds the two-entry domestic class list: economy with code "0", then the combined business
     * and first entry with code "9", matching businessGradeAndFirstClass.
     */
    public static ArrayList<FlightFilterSimpleDataModel> getInfoToFlightClassList() {
        ArrayList<FlightFilterSimpleDataModel> flightClassList = new ArrayList();
        flightClassList.add(getEconomicalSimpleDataModel());
        FlightFilterSimpleDataModel dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "9";
        dataModel.dataName = "公务舱、头等舱";
        dataModel.dataValue = "9";
        flightClassList.add(dataModel);
        return flightClassList;
    }

    /**
     * Builds the change-fee options in a fixed order: "any" (ID "-1", empty value), then free
     * ("0") and charged ("1"), with ID and value equal for the last two.
     */
    public static ArrayList<FlightFilterSimpleDataModel> getInfoToFlightChangeFeeList() {
        ArrayList<FlightFilterSimpleDataModel> changeList = new ArrayList();
        FlightFilterSimpleDataModel dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "-1";
        dataModel.dataName = "不限";
        dataModel.dataValue = "";
        changeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "0";
        dataModel.dataName = "免费";
        dataModel.dataValue = "0";
        changeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "1";
        dataModel.dataName = "收费";
        dataModel.dataValue = "1";
        changeList.add(dataModel);
        return changeList;
    }

    /**
     * Delegates to getInfoToIntFlightClassList2, so both return the same four entries with codes
     * 4, 9, 2 and 3 in that order.
     */
    public static ArrayList<FlightFilterSimpleDataModel> getInfoToIntFlightClassList() {
        return getInfoToIntFlightClassList2();
    }

    public static ArrayList<FlightFilterSimpleDataModel> getInfoToIntFlightClassList2() {
        ArrayList<FlightFilterSimpleDataModel> flightClassList = new ArrayList();
        flightClassList.add(getGradeDataModel(4, "经济舱、超级经济舱"));
        flightClassList.add(getGradeDataModel(9, "公务舱、头等舱"));
        flightClassList.add(getGradeDataModel(2, "公务舱"));
        flightClassList.add(getGradeDataModel(3, "头等舱"));
        return flightClassList;
    }

    /**
     * Six-entry list that initList uses for intFlightClassList; each combined code comes right
     * before its parts, so 4 is followed by 0 and 1, and 9 by 2 and 3.
     */
    public static ArrayList<FlightFilterSimpleDataModel> getInfoToIntFlightClassListForListFilter() {
        ArrayList<FlightFilterSimpleDataModel> flightClassList = new ArrayList();
        flightClassList.add(getGradeDataModel(4, "经济舱、超级经济舱"));
        flightClassList.add(getGradeDataModel(0, "经济舱"));
        flightClassList.add(getGradeDataModel(1, "超级经济舱"));
        flightClassList.add(getGradeDataModel(9, "公务舱、头等舱"));
        flightClassList.add(getGradeDataModel(2, "公务舱"));
        flightClassList.add(getGradeDataModel(3, "头等舱"));
        return flightClassList;
    }

    /**
     * Returns a new instance on each call, so a caller can change it without affecting other
     * lists.
     */
    public static FlightFilterSimpleDataModel getEconomicalSimpleDataModel() {
        FlightFilterSimpleDataModel dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "0";
        dataModel.dataName = "经济舱";
        dataModel.dataValue = "0";
        return dataModel;
    }

    /**
     * dataID and dataValue get the same decimal string; for example, grade 9 gives "9" for both.
     */
    public static FlightFilterSimpleDataModel getGradeDataModel(int grade, String dataName) {
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = model.dataValue = "" + grade;
        model.dataName = dataName;
        return model;
    }

    /**
     * Maps an incoming domestic class code to the codes above: 2 to 1, 3 to 2, 4 to 3, 5 to 9, and
     * every other value, including 1, to 0 (economicalGrade).
     */
    public static int changeFlightClass(int value) {
        switch (value) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 9;
            default:
                return 0;
        }
    }

    /**
     * International variant: 1 to 0, 2 to 1, 3 to 2, 4 to 3, 5 to 9, and any other input, such as
     * 0 or 6, to 4 (economicalSuperGrade), so its fallback differs from changeFlightClass.
     */
    public static int changeIntlFlightClass(int value) {
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 9;
            default:
                return 4;
        }
    }

    public FlightFilterWidgetDataModel() {
        this.airlineList = new ArrayList();
        this.craftTypeList = new ArrayList();
        this.departCityName = "";
        this.departAirportList = new ArrayList();
        this.flightClassList = new ArrayList();
        this.intFlightClassList = new ArrayList();
        this.flightIntlPassengerTypeList = new ArrayList();
        this.unlimitedFlightClass = false;
        this.arriveCityName = "";
        this.arriveAirportList = new ArrayList();
        this.stopCityList = new ArrayList();
        // initList resets airlineList and stopCityList to empty, so the two seeding calls must
        // come after it or their "any" entries would be lost.
        this.initList();
        this.initAirlineList();
        this.initStopCityList();
    }

    /**
     * Same as the no-argument constructor, except that unlimitedFlightClass comes from the
     * argument and, when true, an "any" entry goes to the front of flightClassList.
     */
    public FlightFilterWidgetDataModel(boolean unlimitedFlightClass) {
        this.airlineList = new ArrayList();
        this.craftTypeList = new ArrayList();
        this.departCityName = "";
        this.departAirportList = new ArrayList();
        this.flightClassList = new ArrayList();
        this.intFlightClassList = new ArrayList();
        this.flightIntlPassengerTypeList = new ArrayList();
        this.unlimitedFlightClass = false;
        this.arriveCityName = "";
        this.arriveAirportList = new ArrayList();
        this.stopCityList = new ArrayList();
        this.unlimitedFlightClass = unlimitedFlightClass;
        this.initList();
        // Must follow initList, which rebuilds flightClassList; with unlimitedFlightClass true the
        // list becomes "any", "0", "9".
        this.insertUnlimtInlandFlightClassList();
        this.initAirlineList();
        this.initStopCityList();
    }

    /**
     * Replaces every list field with a fresh list: the fixed option lists are rebuilt, while the
     * airport, airline and stop-city lists start empty.
     */
    private void initList() {
        this.exposedTimeList = getInfoToExposedTimeList();
        this.timeList = getInfoToTimeList();
        this.craftTypeList = getInfoToCraftTypeList();
        this.flightClassList = getInfoToFlightClassList();
        this.intFlightClassList = getInfoToIntFlightClassListForListFilter();
        this.changeList = getInfoToFlightChangeFeeList();
        this.departAirportList = new ArrayList();
        this.arriveAirportList = new ArrayList();
        this.airlineList = new ArrayList();
        this.stopCityList = new ArrayList();
    }

    /**
     * Windows are adjacent and share boundaries: ID i covers 0600+300·i to 0900+300·i, so ID 1 is
     * "0900|1200" and ID 5 is "2100|2400".
     */
    private ArrayList<FlightFilterSimpleDataModel> getInfoToExposedTimeList() {
        ArrayList<FlightFilterSimpleDataModel> timeList = new ArrayList();
        FlightFilterSimpleDataModel dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "0";
        dataModel.dataName = "";
        dataModel.dataValue = "0600|0900";
        timeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "1";
        dataModel.dataName = "";
        dataModel.dataValue = "0900|1200";
        timeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "2";
        dataModel.dataName = "";
        dataModel.dataValue = "1200|1500";
        timeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "3";
        dataModel.dataName = "";
        dataModel.dataValue = "1500|1800";
        timeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "4";
        dataModel.dataName = "";
        dataModel.dataValue = "1800|2100";
        timeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "5";
        dataModel.dataName = "";
        dataModel.dataValue = "2100|2400";
        timeList.add(dataModel);
        return timeList;
    }

    /**
     * IDs 0 to 3 are six-hour windows covering the whole day from "0000" to "2400"; ID "-1" with
     * an empty value is the "any" entry at the front.
     */
    private ArrayList<FlightFilterSimpleDataModel> getInfoToTimeList() {
        ArrayList<FlightFilterSimpleDataModel> timeList = new ArrayList();
        FlightFilterSimpleDataModel dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "-1";
        dataModel.dataName = "不限";
        dataModel.dataValue = "";
        timeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "0";
        dataModel.dataName = "00:00--06:00";
        dataModel.dataValue = "0000|0600";
        timeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "1";
        dataModel.dataName = "06:00--12:00";
        dataModel.dataValue = "0600|1200";
        timeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "2";
        dataModel.dataName = "12:00--18:00";
        dataModel.dataValue = "1200|1800";
        timeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "3";
        dataModel.dataName = "18:00--24:00";
        dataModel.dataValue = "1800|2400";
        timeList.add(dataModel);
        return timeList;
    }

    /**
     * Craft-size options keyed by the single-letter values L, M and S, after an "any" entry with
     * an empty value.
     */
    private ArrayList<FlightFilterSimpleDataModel> getInfoToCraftTypeList() {
        ArrayList<FlightFilterSimpleDataModel> craftTypeList = new ArrayList();
        FlightFilterSimpleDataModel dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "-1";
        dataModel.dataName = "不限";
        dataModel.dataValue = "";
        craftTypeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "0";
        dataModel.dataName = "大机型";
        dataModel.dataValue = "L";
        craftTypeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "1";
        dataModel.dataName = "中机型";
        dataModel.dataValue = "M";
        craftTypeList.add(dataModel);
        dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "2";
        dataModel.dataName = "小机型";
        dataModel.dataValue = "S";
        craftTypeList.add(dataModel);
        return craftTypeList;
    }

    /**
     * Adds the entry only when unlimitedFlightClass is true; a second call would add a second
     * "any" entry.
     */
    private void insertUnlimtInlandFlightClassList() {
        if (this.unlimitedFlightClass) {
            this.flightClassList.add(0, this.getUnlimitedDataModel());
        }

    }

    /**
     * Appends rather than resets, so a single "any" entry depends on airlineList being empty; the
     * return value is the field itself, not a copy.
     */
    private ArrayList<FlightFilterSimpleDataModel> initAirlineList() {
        FlightFilterSimpleDataModel dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "-1";
        dataModel.dataName = "不限";
        dataModel.dataValue = "";
        this.airlineList.add(dataModel);
        return this.airlineList;
    }

    /**
     * Public and appending, so each extra call adds another "any" entry; it returns the field
     * itself.
     */
    public ArrayList<FlightFilterSimpleDataModel> initStopCityList() {
        FlightFilterSimpleDataModel dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = "-1";
        dataModel.dataName = "不限";
        dataModel.dataValue = "";
        this.stopCityList.add(dataModel);
        return this.stopCityList;
    }

    /**
     * Rejects only an exactly empty name, returning false and leaving the list unchanged; a null
     * name passes the check and is added. No duplicate check is made, so the same code added twice
     * appears twice.
     */
    public boolean addAirlineInfoByAirlineCode(String airlineName, String airlineCode, String extension) {
        boolean hasAirlineInfo = true;
        FlightFilterSimpleDataModel dataModel = new FlightFilterSimpleDataModel();
        dataModel.dataID = airlineCode;
        dataModel.dataName = airlineName;
        dataModel.dataValue = airlineCode;
        dataModel.extension = extension;
        if ("".equals(dataModel.dataName)) {
            hasAirlineInfo = false;
        } else {
            this.airlineList.add(dataModel);
        }

        return hasAirlineInfo;
    }

    private FlightFilterSimpleDataModel getUnlimitedDataModel() {
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = "-1";
        model.dataName = "不限";
        model.dataValue = "";
        return model;
    }

    /**
     * Relies on ViewModel's clone; any exception is logged and null is returned, so callers must
     * check the result before use.
     */
    @Override
    public FlightFilterWidgetDataModel clone() {
        FlightFilterWidgetDataModel o;
        try {
            o = (FlightFilterWidgetDataModel) super.clone();
        } catch (Exception exception) {
            final Exception e = exception;
            LogUtil.d("Exception", e);
            o = null;
        }
        return o;
    }
}
