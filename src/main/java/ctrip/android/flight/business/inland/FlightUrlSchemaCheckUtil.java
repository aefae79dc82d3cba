/*
 * Checks the query parameters of a URL-schema jump against the fields each known page expects, and
 * logs one tracking event that names every missing field. The page name picks a branch of an
 * if-else chain. Each branch reads values through FlightCommUtil.getObjectForKeyFromMap, sets a
 * shared pass flag and appends any missing keys to a shared builder. After the chain, a failed
 * flag triggers the log call. The boolean result depends only on the page name being non-empty and
 * the map being non-null; missing fields never turn it false.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.util.FlightCommUtil;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * URLSchema 参数校验
 */
public class FlightUrlSchemaCheckUtil {

  /*****
   * 校验URLSchema参数，缺少必填字段时记录埋点；页面名为空或参数为null时返回false
   */
  public static boolean isValidUrlSchema(String pageName, HashMap<String, String> paramsMap) {
    // Both guards must hold before any branch runs, because every branch calls equals on pageName
    // and reads from paramsMap. If either fails, all checks and logging are skipped and false is
    // returned.
    if (!StringUtil.emptyOrNull(pageName) && paramsMap != null) {
      // 未知页面视为校验通过
      boolean pageParamsCheckFlag = true;

      // Collects the missing keys, each followed by one space, in the order the chosen branch
      // checks them.
      StringBuilder errorFieldStr = new StringBuilder();
      // The two inquire pages need only the depart and arrive city ids. For example, a map holding
      // only departCityId leaves the builder as "arriveCityId " and the flag false.
      if (pageName.equals("flight_inland_inquire")
          || pageName.equals("flight_int_inquire")) {
        // emptyOrNull treats a null and an empty value alike, so an absent key and a blank value
        // both count as missing.
        String departCityCode =
            FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departCityId");
        String arriveCityCode =
            FlightCommUtil.getObjectForKeyFromMap(paramsMap, "arriveCityId");

        // Each branch sets the flag to true again before its checks, so its outcome rests only on
        // its own fields.
        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(departCityCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departCityId ");
        }

        if (StringUtil.emptyOrNull(arriveCityCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("arriveCityId ");
        }
      } else if (pageName.equals("flight_inland_singlelist")
          || pageName.equals("flight_inland_tolist")) {
        // tripType is converted to an int and fails only when it becomes -1, unlike the string
        // fields, which fail when empty or null.
        int tripType =
            StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(paramsMap, "tripType"));
        String departCityCode =
            FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departCityId");
        String arriveCityCode =
            FlightCommUtil.getObjectForKeyFromMap(paramsMap, "arriveCityId");
        String departDate = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departDate");

        pageParamsCheckFlag = true;
        if (tripType == -1) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("tripType ");
        }

        if (StringUtil.emptyOrNull(departCityCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departCityId ");
        }

        if (StringUtil.emptyOrNull(arriveCityCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("arriveCityId ");
        }

        if (StringUtil.emptyOrNull(departDate)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departDate ");
        }
      } else if (pageName.equals("flight_inland_gotransition")
          || pageName.equals("flight_inland_singletransition")) {

        // The two transition pages need six string fields, and they read the departCity and
        // arriveCity keys rather than the Id keys used by the inquire and list pages.
        String productID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "productID");
        String filterCode = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "filterCode");
        String departCity = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departCity");
        String arriveCity = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "arriveCity");
        String departDate = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departDate");
        String returnDate = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "returnDate");

        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(productID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("productID ");
        }

        if (StringUtil.emptyOrNull(filterCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("filterCode ");
        }

        if (StringUtil.emptyOrNull(departCity)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departCity ");
        }

        if (StringUtil.emptyOrNull(arriveCity)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("arriveCity ");
        }

        if (StringUtil.emptyOrNull(departDate)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departDate ");
        }
        if (StringUtil.emptyOrNull(returnDate)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("returnDate ");
        }
      }
      // 回选
      else if (pageName.equals("flight_inland_huixuan")) {
        // The reselect page needs the six transition fields plus classGrade, price and
        // discoundRate, nine keys in all.
        String productID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "productID");
        String filterCode = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "filterCode");
        String departCity = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departCity");
        String arriveCity = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "arriveCity");
        String departDate = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departDate");
        String returnDate = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "returnDate");
        // classGrade fails only on -1, like tripType, while price and discoundRate are checked as
        // strings and never parsed.
        int classGrade =
            StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(paramsMap, "classGrade"));
        String price = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "price");
        String discoundRate = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "discoundRate");
        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(productID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("productID ");
        }

        if (StringUtil.emptyOrNull(filterCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("filterCode ");
        }

        if (StringUtil.emptyOrNull(departCity)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departCity ");
        }

        if (StringUtil.emptyOrNull(arriveCity)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("arriveCity ");
        }

        if (StringUtil.emptyOrNull(departDate)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departDate ");
        }
        if (StringUtil.emptyOrNull(returnDate)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("returnDate ");
        }
        if (classGrade == -1) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("classGrade ");
        }
        if (StringUtil.emptyOrNull(price)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("price ");
        }
        if (StringUtil.emptyOrNull(discoundRate)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("discoundRate ");
        }
      } else if (pageName.equals("flight_inland_orderdetail")) {
        // The eight branches from here through flight_int_temp each check only the "orderId" key.
        // A missing one leaves the builder as "orderId ".
        String orderID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "orderId");

        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(orderID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("orderId ");
        }
      } else if (pageName.equals("flight_int_orderdetail")) {
        String orderID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "orderId");

        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(orderID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("orderId ");
        }
      } else if (pageName.equals("flight_inland_refund")) {
        String orderID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "orderId");

        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(orderID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("orderId ");
        }
      } else if (pageName.equals("flight_inland_change")) {
        String orderID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "orderId");

        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(orderID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("orderId ");
        }
      } else if (pageName.equals("flight_int_refund")) {
        String orderID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "orderId");

        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(orderID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("orderId ");
        }
      } 
      else if (pageName.equals("flight_inland_orderedit")) {
        String orderID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "orderId");

        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(orderID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("orderId ");
        }
      } 
      else if (pageName.equals("flight_int_orderedit")) {
        String orderID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "orderId");

        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(orderID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("orderId ");
        }
      } 
      else if (pageName.equals("flight_int_temp")) {
        String orderID = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "orderId");
        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(orderID)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("orderId ");
        }
      } 
      else if (pageName.equals("flight_int_tolist")
          || pageName.equals("flight_int_singlelist")) {
        // The international list pages apply the inland list rule: tripType not -1, and both city
        // ids and departDate present. For example, a map lacking only departDate gives "departDate
        // ".
        int tripType =
            StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(paramsMap, "tripType"));
        String departCityCode =
            FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departCityId");
        String arriveCityCode =
            FlightCommUtil.getObjectForKeyFromMap(paramsMap, "arriveCityId");
        String departDate = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departDate");

        pageParamsCheckFlag = true;
        if (tripType == -1) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("tripType ");
        }

        if (StringUtil.emptyOrNull(departCityCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departCityId ");
        }

        if (StringUtil.emptyOrNull(arriveCityCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("arriveCityId ");
        }

        if (StringUtil.emptyOrNull(departDate)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departDate ");
        }
      }
      // 动态查询、值机
      else if (pageName.equals("flight_board_inquire")) {
        // The board inquire, check-in list and board attention pages accept any parameters, since
        // their branches only set the flag.
        pageParamsCheckFlag = true;
      } else if (pageName.equals("flight_checkin_list")) {
        pageParamsCheckFlag = true;
      }
      // 动态
      else if (pageName.equals("flight_board_attention")) {
        pageParamsCheckFlag = true;
      } else if (pageName.equals("flight_board_detail")) {
        // Board detail needs the flight number, the attention date and both airport codes.
        String flightNo = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "flightNo");
        String attentionDate =
            FlightCommUtil.getObjectForKeyFromMap(paramsMap, "attentionDate");
        String departAirportCode =
            FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departAirportCode");
        String arriveAirportCode =
            FlightCommUtil.getObjectForKeyFromMap(paramsMap, "arriveAirportCode");

        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(flightNo)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("flightNo ");
        }

        if (StringUtil.emptyOrNull(attentionDate)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("attentionDate ");
        }

        if (StringUtil.emptyOrNull(departAirportCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("departAirportCode ");
        }

        if (StringUtil.emptyOrNull(arriveAirportCode)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("arriveAirportCode ");
        }
      } else if (pageName.equals("flight_board_list")) {
        // Board list needs only searchDate.
        String searchDate = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "searchDate");
        pageParamsCheckFlag = true;
        if (StringUtil.emptyOrNull(searchDate)) {
          pageParamsCheckFlag = false;
          errorFieldStr.append("searchDate ");
        }
      }
      // Reached for every page, known or not; an unknown page keeps the initial true flag and logs
      // nothing.
      if (!pageParamsCheckFlag) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("pageCode", pageName);
        // The builder itself goes into the map rather than a String, and its text keeps the
        // trailing space after the last key.
        param.put("errorField", errorFieldStr);
        // Sends the c_urlschema_error event at most once per call, however many fields are
        // missing.
        CtripActionLogUtil.logCode("c_urlschema_error", param);
      }
      // Returns true even when fields were missing, so callers learn of the gap only through the
      // logged event.
      return true;
    }
    // Reached only when the page name is empty or null, or the map is null.
    return false;
  }
}
