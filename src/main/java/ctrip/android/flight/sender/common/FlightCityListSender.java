/*
 * Sends city-page data requests and stores the results in the shared city list session. Each
 * method builds a request whose dataSearchType selects the data: 4 for the hot list, 3 for hot
 * cities of one departure city, and 1 for the full list. Each response is handled in an anonymous
 * model callback that checks the bean type and the service result before writing to
 * FlightCityListDataSession. The first two methods also pass a view callback and return the
 * request token. The full-list methods send without one and report only through optional toasts or
 * logs.
 */
package ctrip.android.flight.sender.common;

import android.util.Log;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.business.common.FlightCityPageDataRequest;
import ctrip.android.flight.business.common.FlightCityPageDataResponse;
import ctrip.android.flight.business.model.FlightCityInfoModel;
import ctrip.android.flight.business.model.FlightRecommendInfoModel;
import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPModelCallBack;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightCityListSender {
    private static FlightCityListSender sharedInstance = null;

    /**
     * Creates the single instance on the first call and returns the same one afterwards.
     */
    public static FlightCityListSender getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FlightCityListSender();
        }

        return sharedInstance;
    }

    /**
     * Clears the stored board list before sending, so the session holds no stale entries while the
     * request is pending or after it fails. Returns the token wrapped from the request name, which
     * the view callback side can use to identify this request.
     */
    public String sendHotListService(FlightSOTPViewCallBack callBack) {

        FlightCityListDataSession.getInstance().getBoardMusterList().clear();

        FlightCityPageDataRequest request = new FlightCityPageDataRequest();
        request.dataSearchType = 4;
        request.requestSource = 1;
        request.cityCode = "";
        BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, FlightCityPageDataResponse.class);

        String token = FlightSOTPClient.wrapRequestToken("sendSpecHotCityListService");
        requestEntity.setToken(token);

        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, BusinessResponseEntity responseEntity) {
                // A bean of another type returns false; every FlightCityPageDataResponse returns
                // true, whether or not its data was stored.
                if (!(responseEntity.getResponseBean() instanceof FlightCityPageDataResponse)) {
                    return false;
                }

                FlightCityPageDataResponse response = (FlightCityPageDataResponse) responseEntity.getResponseBean();

                // A nonzero service result or a missing recommendInfoList skips storing, even
                // though only boardMusterList is stored. The board list then stays empty from the
                // earlier clear.
                if (response == null || response.serviceResultModel.result != 0 || response.recommendInfoList == null) {
                    return true;
                }
                FlightCityListDataSession.getInstance().putBoardMusterList(response.boardMusterList);
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
            }
        }, callBack);

        return token;
    }

    /**
     * Returns an empty string and sends nothing when the list is null or cityCode is empty.
     * Otherwise the caller's list is filled in the callback. arriveType selects where the result
     * goes: 0 builds domestic hot cities, 1 stores the raw response for international arrivals,
     * and any other value stores nothing.
     */
    public String sendSpecHotCityListService(final List<FlightCityModel4CityList> cityModelList, final String cityCode, final int arriveType, FlightSOTPViewCallBack callBack) {

        if (cityModelList == null || StringUtil.isEmpty(cityCode)) {
            return "";
        }

        // Cleared before the request, so the caller's list is empty while waiting and stays empty
        // if nothing is added.
        cityModelList.clear();

        FlightCityPageDataRequest request = new FlightCityPageDataRequest();
        request.dataSearchType = 3;
        request.requestSource = 1;
        request.cityCode = cityCode;
        BusinessRequestEntity requestEntity = FlightSOTPClient.createBusinessRequestEntity(request, FlightCityPageDataResponse.class);

        String token = FlightSOTPClient.wrapRequestToken("sendSpecHotCityListService");
        requestEntity.setToken(token);

        FlightSOTPClient.sendSOTPRequestWithViewCallback(requestEntity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, BusinessResponseEntity responseEntity) {
                if (!(responseEntity.getResponseBean() instanceof FlightCityPageDataResponse)) {
                    return false;
                }


                FlightCityPageDataResponse response = (FlightCityPageDataResponse) responseEntity.getResponseBean();

                if (response == null || response.serviceResultModel.result != 0 || response.recommendInfoList == null) {
                    return true;
                }
                // Builds the list from the first recommendation whose departure city matches
                // cityCode. For each hot code in order, the first city info with that code and a
                // Domestic or SpecialRegion country type is added as a Hot entry. Example: hot
                // codes [A, B], where A only appears as an international city and B as domestic,
                // yields just B.
                if (arriveType == 0) {
                    for (FlightRecommendInfoModel infoModel : response.recommendInfoList) {
                        if (infoModel == null) {
                            continue;
                        }

                        if (infoModel.departCityCode.equals(cityCode)) {

                            for (String code : infoModel.hotCityInfoModel.cityCodeList) {

                                for (FlightCityInfoModel cityInfoModel : response.cityInfoList) {
                                    FlightCityModel.CountryEnum countryEnum = CityListUtil.getCountryEnum(cityInfoModel.cityType);


                                    if (code.equals(cityInfoModel.code) && (countryEnum.equals(FlightCityModel.CountryEnum.Domestic) || countryEnum.equals(FlightCityModel.CountryEnum.SpecialRegion))) {
                                        FlightCityModel4CityList cityModel = new FlightCityModel4CityList();
                                        cityModel.type = FlightCityModel4CityList.CityType.Hot;
                                        cityModel.setViewModelFromServiceModel(cityInfoModel);
                                        cityModelList.add(cityModel);

                                        // Ends the inner search at the first match, so each hot
                                        // code adds at most one entry.
                                        break;
                                    }
                                }
                            }

                            // Only the first matching departure entry is used; later ones with the
                            // same code are ignored.
                            break;
                        }
                    }

                    // The session receives its own list object, so a later clear of the caller's
                    // list, as on the next call, does not empty the stored one.
                    List<FlightCityModel4CityList> list = new ArrayList<>();

                    list.addAll(cityModelList);

                    FlightCityListDataSession.getInstance().updateInlandArriveSpecHostCityList(cityCode, list);
                }
                // For international arrivals the whole response is stored without filtering, while
                // the caller's list stays empty.
                if (arriveType == 1) {
                    FlightCityListDataSession.getInstance().updateIntlArriveSpecHostCityList(cityCode, response);
                }
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity responseEntity, SOTPClient.SOTPError error) {
            }
        }, callBack);

        return token;
    }

    /**
     * 发送所有城市列表Request并处理返回的Response
     */
    public void sendAllCityListService(final boolean showToast) {
        // Full-list request sent without a view callback or token; showToast only controls the
        // progress and result toasts.
        final FlightCityPageDataRequest request = new FlightCityPageDataRequest();
        request.dataSearchType = 1;
        request.requestSource = 1;
        BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, FlightCityPageDataResponse.class);

        if (showToast) {
            CommonUtil.showToastOnUiThread("开始发送城市列表服务！");
        }

        FlightSOTPClient.sendSOTPRequest(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, BusinessResponseEntity entity) {
                if (!(entity.getResponseBean() instanceof FlightCityPageDataResponse)) {
                    return false;
                }
                FlightCityPageDataResponse response = (FlightCityPageDataResponse) entity.getResponseBean();

                // Stays false for a nonzero service result, so that case shows the same failure
                // toast as a rejected session update.
                boolean result = false;
                if (response != null && response.serviceResultModel.result == 0) {
                    result = FlightCityListDataSession.getInstance().updateServiceData(response);
                }

                if (showToast) {
                    if (result) {
                        CommonUtil.showToastOnUiThread("更新成功！");
                    } else {
                        CommonUtil.showToastOnUiThread("更新失败！");
                    }
                }
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity entity, SOTPClient.SOTPError error) {
                // A failed request gets its own failure toast; the session is left unchanged.
                if (showToast) {
                    CommonUtil.showToastOnUiThread("更新失败(服务)！");
                }
            }
        });
    }


    /**
     * 发送所有城市列表Request并处理返回的Response
     */
    public void sendAllCityListServiceCompensate() {
        // Same request as sendAllCityListService, but the response goes to
        // updateServiceDataCompensate and progress is only written to the debug log under the tag
        // sendCityCompensate.
        final FlightCityPageDataRequest request = new FlightCityPageDataRequest();
        request.dataSearchType = 1;
        request.requestSource = 1;
        BusinessRequestEntity entity = FlightSOTPClient.createBusinessRequestEntity(request, FlightCityPageDataResponse.class);

        Log.d("sendCityCompensate","start");

        FlightSOTPClient.sendSOTPRequest(entity, new FlightSOTPModelCallBack() {
            @Override
            public boolean onSuccess(String token, BusinessResponseEntity entity) {
                if (!(entity.getResponseBean() instanceof FlightCityPageDataResponse)) {
                    return false;
                }
                FlightCityPageDataResponse response = (FlightCityPageDataResponse) entity.getResponseBean();

                if (response != null && response.serviceResultModel.result == 0) {
                    // Logs the returned update result; nothing is logged for a nonzero service
                    // result.
                    Boolean result = FlightCityListDataSession.getInstance().updateServiceDataCompensate(response);
                    Log.d("sendCityCompensate",String.valueOf(result));
                }
                return true;
            }

            @Override
            public void onFailed(String token, BusinessResponseEntity entity, SOTPClient.SOTPError error) {
                Log.d("sendCityCompensate","false");
            }
        });
    }
}
