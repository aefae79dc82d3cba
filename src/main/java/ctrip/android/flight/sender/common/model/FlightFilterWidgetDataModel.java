/*
 * Builds the option lists for the flight filter panel, including time slots, craft sizes,
 * change-fee choices and cabin classes, each as FlightFilterSimpleDataModel entries. The
 * constructors create the lists first and then append the "不限" entries. Airline and airport lists
 * start without airline or airport entries and are filled later through
 * addAirlineInfoByAirlineCode or by direct access. Static helpers build cabin lists and map
 * integer class codes onto the grade constants, which are stored as strings in dataID and
 * dataValue.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class FlightFilterWidgetDataModel extends ViewModel {
    public ArrayList<FlightFilterSimpleDataModel> timeList;// 出发时间
    public ArrayList<FlightFilterSimpleDataModel> changeList;// 退改签
    public ArrayList<FlightFilterSimpleDataModel> departAirportList;// 起飞机场
    public ArrayList<FlightFilterSimpleDataModel> arriveAirportList;// 抵达机场
    public ArrayList<FlightFilterSimpleDataModel> craftTypeList;// 飞机类型
    public ArrayList<FlightFilterSimpleDataModel> flightClassList;// 飞行舱型_国内
    public ArrayList<FlightFilterSimpleDataModel> intFlightClassList;// 飞行舱型_国际
    public ArrayList<FlightFilterSimpleDataModel> airlineList;// 航空公司
    public ArrayList<FlightFilterSimpleDataModel> exposedTimeList;// 出发时间
    public ArrayList<FlightFilterSimpleDataModel> stopCityList;// 经停城市
    /**
     * Created empty here; nothing in this class adds to it.
     */
    public ArrayList<FlightFilterSimpleDataModel> flightIntlPassengerTypeList = new ArrayList<FlightFilterSimpleDataModel>();// 国际机票-乘机人类型列表
    public String departCityName = ""; //出发机场名称
    public String arriveCityName = "";//到达机场名称
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays false
     * and flightClassList gets no "不限" entry.
     */
    public boolean unlimitedFlightClass;// 航班舱型过滤条件是否不限

    /**
     * Grade codes that become option IDs and values as decimal strings; 4 stands for economy plus
     * premium economy, and 9 for business plus first.
     */
    public final static int economicalGrade = 0;// '经济舱'
    public final static int superEconomical = 1;// '超级经济舱'
    public final static int businessGrade = 2;// '公务舱'
    public final static int firstClass = 3;// '头等舱'
    public final static int economicalSuperGrade = 4;// '实际上是包含经济舱/超级经济舱'
    public final static int businessGradeAndFirstClass = 9;// '实际上是包含公务舱/头等舱'

    /**
     * initDefaultFilterLists must run first, because the add and init calls after it append to
     * lists it creates and would otherwise throw a NullPointerException.
     */
    public FlightFilterWidgetDataModel(boolean unlimitedFlightClass) {
        super();

        this.unlimitedFlightClass = unlimitedFlightClass;
        initDefaultFilterLists();
        addUnlimitedFlightClass();
        addUnlimitedAirline();
        initStopCityList();
    }

    public FlightFilterWidgetDataModel() {
        super();

        initDefaultFilterLists();
        addUnlimitedAirline();
        initStopCityList();
    }

    /**
     * Airline and stop-city lists start empty here and only receive their "不限" entry from the
     * calls made after this one in the constructors.
     */
    private void initDefaultFilterLists() {
        this.exposedTimeList = this.createExposedTimeList();
        this.timeList = this.createTimeList();
        this.craftTypeList = this.createCraftTypeList();
        this.flightClassList = getInfoToFlightClassList();
        this.intFlightClassList = getInfoToIntFlightClassListForListFilter();

        this.changeList = getInfoToFlightChangeFeeList();
        this.departAirportList = new ArrayList<FlightFilterSimpleDataModel>();
        this.arriveAirportList = new ArrayList<FlightFilterSimpleDataModel>();
        this.airlineList = new ArrayList<FlightFilterSimpleDataModel>();
        this.stopCityList = new ArrayList<FlightFilterSimpleDataModel>();
    }

    /**
     * Six three-hour windows from 06:00 to 24:00, each encoded as "HHmm|HHmm" with an empty name
     * and no "不限" entry; for example, ID "2" holds "1200|1500".
     */
    private ArrayList<FlightFilterSimpleDataModel> createExposedTimeList() {
        ArrayList<FlightFilterSimpleDataModel> list = new ArrayList<FlightFilterSimpleDataModel>();
        FlightFilterSimpleDataModel simpleModel0 = new FlightFilterSimpleDataModel();
        simpleModel0.dataID = "0";
        simpleModel0.dataName = "";
        simpleModel0.dataValue = "0600|0900";
        list.add(simpleModel0);

        FlightFilterSimpleDataModel simpleModel1 = new FlightFilterSimpleDataModel();
        simpleModel1.dataID = "1";
        simpleModel1.dataName = "";
        simpleModel1.dataValue = "0900|1200";
        list.add(simpleModel1);

        FlightFilterSimpleDataModel simpleModel2 = new FlightFilterSimpleDataModel();
        simpleModel2.dataID = "2";
        simpleModel2.dataName = "";
        simpleModel2.dataValue = "1200|1500";
        list.add(simpleModel2);

        FlightFilterSimpleDataModel simpleModel3 = new FlightFilterSimpleDataModel();
        simpleModel3.dataID = "3";
        simpleModel3.dataName = "";
        simpleModel3.dataValue = "1500|1800";
        list.add(simpleModel3);

        FlightFilterSimpleDataModel simpleModel4 = new FlightFilterSimpleDataModel();
        simpleModel4.dataID = "4";
        simpleModel4.dataName = "";
        simpleModel4.dataValue = "1800|2100";
        list.add(simpleModel4);

        FlightFilterSimpleDataModel simpleModel5 = new FlightFilterSimpleDataModel();
        simpleModel5.dataID = "5";
        simpleModel5.dataName = "";
        simpleModel5.dataValue = "2100|2400";
        list.add(simpleModel5);

        return list;
    }

    /**
     * A "不限" entry followed by four six-hour windows covering the whole day, so a selected ID n
     * maps to list index n+1.
     */
    private ArrayList<FlightFilterSimpleDataModel> createTimeList() {
        ArrayList<FlightFilterSimpleDataModel> list = new ArrayList<FlightFilterSimpleDataModel>();
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = "-1";
        model.dataName = "不限";
        model.dataValue = "";
        list.add(model);

        FlightFilterSimpleDataModel simpleModel0 = new FlightFilterSimpleDataModel();
        simpleModel0.dataID = "0";
        simpleModel0.dataName = "00:00--06:00";
        simpleModel0.dataValue = "0000|0600";
        list.add(simpleModel0);

        FlightFilterSimpleDataModel simpleModel1 = new FlightFilterSimpleDataModel();
        simpleModel1.dataID = "1";
        simpleModel1.dataName = "06:00--12:00";
        simpleModel1.dataValue = "0600|1200";
        list.add(simpleModel1);

        FlightFilterSimpleDataModel Model2 = new FlightFilterSimpleDataModel();
        Model2.dataID = "2";
        Model2.dataName = "12:00--18:00";
        Model2.dataValue = "1200|1800";
        list.add(Model2);

        FlightFilterSimpleDataModel simpleModel3 = new FlightFilterSimpleDataModel();
        simpleModel3.dataID = "3";
        simpleModel3.dataName = "18:00--24:00";
        simpleModel3.dataValue = "1800|2400";
        list.add(simpleModel3);

        return list;
    }

    /**
     * The values L, M and S match the letters that FlightCraftViewModel stores in craftKind.
     */
    private ArrayList<FlightFilterSimpleDataModel> createCraftTypeList() {
        ArrayList<FlightFilterSimpleDataModel> list = new ArrayList<FlightFilterSimpleDataModel>();
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = "-1";
        model.dataName = "不限";
        model.dataValue = "";
        list.add(model);

        FlightFilterSimpleDataModel simpleModel0 = new FlightFilterSimpleDataModel();
        simpleModel0.dataID = "0";
        simpleModel0.dataName = "大机型";
        simpleModel0.dataValue = "L";
        list.add(simpleModel0);

        FlightFilterSimpleDataModel simpleModel1 = new FlightFilterSimpleDataModel();
        simpleModel1.dataID = "1";
        simpleModel1.dataName = "中机型";
        simpleModel1.dataValue = "M";
        list.add(simpleModel1);

        FlightFilterSimpleDataModel Model2 = new FlightFilterSimpleDataModel();
        Model2.dataID = "2";
        Model2.dataName = "小机型";
        Model2.dataValue = "S";
        list.add(Model2);

        return list;
    }

    /**
     * Inserting at index 0 puts "不限" ahead of "经济舱" and "公务舱/头等舱".
     */
    private void addUnlimitedFlightClass() {
        if (unlimitedFlightClass) {
            flightClassList.add(0, createUnlimitedSimpleDataModel());
        }
    }


    /**
     * The constructors ignore the return value. The method appends each time it runs, so a second
     * call would add a second "不限".
     */
    private ArrayList<FlightFilterSimpleDataModel> addUnlimitedAirline() {
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = "-1";
        model.dataName = "不限";
        model.dataValue = "";
        airlineList.add(model);


        return airlineList;
    }


    /**
     * This method is public and appends on every call, so calling it after construction adds one
     * more "不限" to stopCityList.
     */
    public  ArrayList<FlightFilterSimpleDataModel> initStopCityList(){
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = "-1";
        model.dataName = "不限";
        model.dataValue = "";
        stopCityList.add(model);
        return stopCityList;
    }

    /**
     * Returns false and adds nothing only when the name is exactly "". A null name passes the
     * check, and there is no duplicate check, so adding the same code twice creates two entries.
     */
    public boolean addAirlineInfoByAirlineCode(String airline, String airlineCode, String imageKey) {
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = airlineCode;
        model.dataName = airline;
        model.dataValue = airlineCode;
        model.extension = imageKey;
        if ("".equals(model.dataName))
            return false;
        airlineList.add(model);
        return true;
    }

    private FlightFilterSimpleDataModel createUnlimitedSimpleDataModel() {
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = "-1";
        model.dataName = "不限";
        model.dataValue = "";

        return model;
    }

    /**
     * Two entries: "0" for economy and "9" for business/first combined.
     */
    public static ArrayList<FlightFilterSimpleDataModel> getInfoToFlightClassList() {
        ArrayList<FlightFilterSimpleDataModel> list = new ArrayList<FlightFilterSimpleDataModel>();
        list.add(getEconomicalSimpleDataModel());
        FlightFilterSimpleDataModel businessMode = new FlightFilterSimpleDataModel();
        businessMode.dataID = businessGradeAndFirstClass + "";
        businessMode.dataName = "公务舱/头等舱";
        businessMode.dataValue = businessGradeAndFirstClass + "";
        list.add(businessMode);
        return list;
    }

    /**
     * A "不限" entry, then "0" for free and "1" for charged.
     */
    public static ArrayList<FlightFilterSimpleDataModel> getInfoToFlightChangeFeeList() {
        ArrayList<FlightFilterSimpleDataModel> list = new ArrayList<FlightFilterSimpleDataModel>();
        FlightFilterSimpleDataModel model;
        model = new FlightFilterSimpleDataModel();
        model.dataID = "-1";
        model.dataName = "不限";
        model.dataValue = "";
        list.add(model);
        model = new FlightFilterSimpleDataModel();
        model.dataID = "0";
        model.dataName = "免费";
        model.dataValue = "0";
        list.add(model);
        model = new FlightFilterSimpleDataModel();
        model.dataID = "1";
        model.dataName = "收费";
        model.dataValue = "1";
        list.add(model);
        return list;
    }

    public static ArrayList<FlightFilterSimpleDataModel> getInfoToIntFlightClassList() {
        return getInfoToIntFlightClassList2();

    }

    /**
     * Four entries with combined economy ("4") first, and no separate economy or premium-economy
     * options.
     */
    public static ArrayList<FlightFilterSimpleDataModel> getInfoToIntFlightClassList2() {
        ArrayList<FlightFilterSimpleDataModel> list = new ArrayList<FlightFilterSimpleDataModel>();
        list.add(getGradeDataModel(economicalSuperGrade, "经济/超级经济舱"));
        list.add(getGradeDataModel(businessGradeAndFirstClass, "公务/头等舱"));
        list.add(getGradeDataModel(businessGrade, "公务舱"));
        list.add(getGradeDataModel(firstClass, "头等舱"));

        return list;
    }

    /**
     * The list-filter version also offers plain economy ("0") and premium economy ("1"), giving
     * six entries.
     */
    public static ArrayList<FlightFilterSimpleDataModel> getInfoToIntFlightClassListForListFilter() {
        ArrayList<FlightFilterSimpleDataModel> list = new ArrayList<FlightFilterSimpleDataModel>();
        list.add(getGradeDataModel(economicalSuperGrade, "经济/超级经济舱"));
        list.add(getGradeDataModel(economicalGrade, "经济舱"));
        list.add(getGradeDataModel(superEconomical, "超级经济舱"));
        list.add(getGradeDataModel(businessGradeAndFirstClass, "公务/头等舱"));
        list.add(getGradeDataModel(businessGrade, "公务舱"));
        list.add(getGradeDataModel(firstClass, "头等舱"));

        return list;
    }

    public static FlightFilterSimpleDataModel getEconomicalSimpleDataModel() {
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataID = economicalGrade + "";
        model.dataName = "经济舱";
        model.dataValue = economicalGrade + "";

        return model;
    }


    /**
     * dataID and dataValue share the same string; for example, grade 9 gives "9" for both.
     */
    public static FlightFilterSimpleDataModel getGradeDataModel(int grade, String classType) {
        FlightFilterSimpleDataModel model = new FlightFilterSimpleDataModel();
        model.dataValue = model.dataID = grade + "";
        model.dataName = classType;

        return model;
    }

    /**
     * Maps 2→1, 3→2, 4→3 and 5→9; every other input, 1 included, falls back to economicalGrade 0.
     */
    public static int changeFlightClass(int classType) {
        int flightClass = FlightFilterWidgetDataModel.economicalGrade;
        switch (classType) {
            case 2:
                flightClass = FlightFilterWidgetDataModel.superEconomical;
                break;
            case 3:
                flightClass = FlightFilterWidgetDataModel.businessGrade;
                break;
            case 4:
                flightClass = FlightFilterWidgetDataModel.firstClass;
                break;
            case 5:
                flightClass = FlightFilterWidgetDataModel.businessGradeAndFirstClass;
                break;

        }
        return flightClass;
    }

    /**
     * Same mapping as changeFlightClass, except that 1 maps to 0 and any unmatched input falls
     * back to the combined economy code 4 instead of 0.
     */
    public static int changeIntlFlightClass(int classType) {
        int flightClass = FlightFilterWidgetDataModel.economicalSuperGrade;
        switch (classType) {
            case 1:
                flightClass = FlightFilterWidgetDataModel.economicalGrade;
                break;
            case 2:
                flightClass = FlightFilterWidgetDataModel.superEconomical;
                break;
            case 3:
                flightClass = FlightFilterWidgetDataModel.businessGrade;
                break;
            case 4:
                flightClass = FlightFilterWidgetDataModel.firstClass;
                break;
            case 5:
                flightClass = FlightFilterWidgetDataModel.businessGradeAndFirstClass;
                break;
        }
        return flightClass;
    }

    /**
     * Any exception from super.clone() is logged and null is returned, so callers must check the
     * result.
     */
    @Override
    public FlightFilterWidgetDataModel clone() {
        FlightFilterWidgetDataModel object = null;
        try {
            object = (FlightFilterWidgetDataModel) super.clone();

        } catch (Exception exception) {
            LogUtil.d("Exception", exception);
        }
        return object;
    }

}
