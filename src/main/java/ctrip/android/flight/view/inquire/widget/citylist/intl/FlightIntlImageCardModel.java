/*
 * Turns one indexed city list from FlightCityListDataSession into a flat list for a two-column
 * grid, in which every group title sits alone on its own row. Null and Area-type entries are
 * dropped. BLANK_CONTENT and BLANK_TITLE padding items fill the slots a title would otherwise
 * share with a city. The list is rebuilt only when the requested type changes.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class FlightIntlImageCardModel extends ViewModel {
    public static final String BLANK_TITLE = "BLANK_TITLE";
    public static final String BLANK_CONTENT = "BLANK_CONTENT";

    public ArrayList<FlightCityModel4CityList> mImageCardItems = new ArrayList<>();

    public int mLastIndex = -1;

    public void initModel(int type, String searchKey) {
        // A call with the same type as the last build returns without rebuilding, whatever
        // searchKey is. A type below 1 is ignored.
        if ((mLastIndex != type) && (type >= 1)) {
            mImageCardItems.clear();

            // type is 1-based and the session index is 0-based. The result is copied before the
            // loop walks it.
            List tmpLstSrcArry = new ArrayList<>(FlightCityListDataSession.getInstance().getIndexCityList(type - 1, searchKey));
            if (tmpLstSrcArry.size() > 0) {
                for (int i = 0; i < tmpLstSrcArry.size(); i++) {
                    FlightCityModel4CityList tmpCityModel4CityList = (FlightCityModel4CityList) tmpLstSrcArry.get(i);

                    if ((tmpCityModel4CityList != null) && (tmpCityModel4CityList.type != FlightCityModel4CityList.CityType.Area)) {
                        if (tmpCityModel4CityList.type == FlightCityModel4CityList.CityType.Title) {     //分组Title

                            // Example: after city A the size is 1 (odd), so BLANK_CONTENT is added
                            // (size 2), then the title (size 3, odd), then BLANK_TITLE (size 4).
                            // The title sits at index 2 and fills row 1.
                            int oddRemainder = mImageCardItems.size()%2;
                            if (oddRemainder == 1) {  //当前已添加奇数个，单数需插入一个占位item（此item类型必须是非Title类型的）
                                FlightCityModel4CityList pathItem = new FlightCityModel4CityList();
                                // Common type with an empty title, so the adapter treats the item
                                // as a card and then hides it.
                                pathItem.type = FlightCityModel4CityList.CityType.Common;
                                pathItem.name4Display = FlightIntlImageCardModel.BLANK_CONTENT;
                                pathItem.title = "";
                                mImageCardItems.add(pathItem);
                            }

                            mImageCardItems.add(tmpCityModel4CityList);

                            oddRemainder = mImageCardItems.size()%2;
                            // BLANK_TITLE takes the odd slot next to the title, so the next city
                            // starts on a fresh row.
                            if (oddRemainder == 1) {  //Title独占一整排，需再插入一个占位item
                                FlightCityModel4CityList pathItem2 = new FlightCityModel4CityList();
                                pathItem2.type = FlightCityModel4CityList.CityType.Title;
                                pathItem2.title = BLANK_TITLE;
                                mImageCardItems.add(pathItem2);
                            }

                        } else {  //城市子项
                            mImageCardItems.add(tmpCityModel4CityList);
                        }
                    }
                }
            }

            // Recorded only after a successful rebuild; getLastIndex exposes it to the list view.
            mLastIndex = type;
        }
    }

    public int getLastIndex() {
        return mLastIndex;
    }
}
