/*
 * Adds the outbound leg to a return-transition flight page so that a round trip shows both
 * directions. It builds on FlightBackTransitionFragment and shares its state: mDetailCachebean,
 * mGoTransitionViewModel, the share button, and the chosen cabin in mShowSpaceList at
 * mSelectSpaceIndex. The outbound segment card and the outbound flight detail are rendered after
 * the base versions. Each direction has its own comfort-info callback, so a finished request
 * reopens the float for the matching direction. The action trace from the base class is rewritten
 * so that its first sequence entry describes the outbound segments, the chosen cabin, its tags and
 * the selected add-on packages.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.R;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.adapter.InlandAdapterFactory;
import ctrip.android.flight.view.adapter.InlandPolicyBaseAdapter;
import ctrip.android.flight.view.common.widget.FlightSegmentCard;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 往返转单Fragment，在返程转单的基础上增加去程航段卡片
 */
public class FlightNewRoundTripTransitionFragment extends FlightBackTransitionFragment {
    //去程舒适度
    private CtripServerInterfaceNormal goComfortCallback = new CtripServerInterfaceNormal() {
        // On success the float is shown again with byRequest set to true, but only for responses
        // whose request JSON contains the comfort request name. Other responses on this callback
        // are ignored.
        @Override
        public void bussinessSuccess(String requestJson, ResponseModel responseModel, boolean cache) {
            if (requestJson.contains("sendFlightGetComfortInfo")) {
                showComfortFloatInfoForGo(true);
            }
        }

        // A failed comfort request is silently dropped, so no outbound float appears.
        @Override
        public void bussinessFail(String requestJson, ResponseModel responseModel, boolean cache) {

        }
    };
    //返程舒适度
    private CtripServerInterfaceNormal returnComfortCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String requestJson, ResponseModel responseModel, boolean cache) {
            // This is the same check as the outbound callback, but it reopens the return-direction
            // float.
            if (requestJson.contains("sendFlightGetComfortInfo")) {
                showComfortFloatInfoForReturn(true);
            }
        }

        @Override
        public void bussinessFail(String requestJson, ResponseModel responseModel, boolean cache) {

        }
    };
    /**
     * This is the second outbound segment card. It stays null when the layout has no
     * go_segment_card_2, and renderSegmentCard then skips it.
     */
    private FlightSegmentCard goSegmentCard2;

    @Override
    public void initTransitionViews() {
        super.initTransitionViews();
        // The lookup runs after the base initialization, which sets up the base transition views.
        goSegmentCard2 = (FlightSegmentCard) rootView.findViewById(R.id.go_segment_card_2);
    }

    @Override
    protected void renderSegmentCard() {
        super.renderSegmentCard();
        // The card is shown only when the outbound transition model and the detail cache are both
        // present. Otherwise its visibility is left as the layout set it.
        if (goSegmentCard2 != null && mGoTransitionViewModel != null && getDetailCacheBean() != null) {
            goSegmentCard2.setVisibility(View.VISIBLE);
            goSegmentCard2.renderView(mGoTransitionViewModel.flightSegmentList, 0, true, isComfortAtTransition());
        }
    }

    @Override
    protected void initFlightDetail() {
        super.initFlightDetail();
        // The outbound detail is shown after the base detail has been set up.
        showGoFlightDetail();
    }

    /**
     * 初始化标题，始终按需要分享处理
     */
    @Override
    protected void initTitleView(View title, boolean isNeedShare) {
        // The caller's isNeedShare flag is ignored, and true is always passed.
        super.initTitleView(title, true);
    }

    @Override
    protected void refreshShareBtn() {
        // Any existing share button is hidden and its reference cleared before the base refresh
        // runs.
        if (mShareBtn != null) {
            mShareBtn.setVisibility(View.GONE);
            mShareBtn = null;
        }
        super.refreshShareBtn();
    }

    /**
     * The extras bundle becomes the fragment arguments, so the base class reads its page data from
     * there.
     */
    public static FlightNewRoundTripTransitionFragment newInstance(Bundle extras) {
        FlightNewRoundTripTransitionFragment fragment = new FlightNewRoundTripTransitionFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected InlandPolicyBaseAdapter getSpaceListAdapter() {
        // The adapter uses the cache bean's X-package and button-colour flags, so mDetailCachebean
        // must already be loaded when this is called.
        return InlandAdapterFactory.createInlandAdapter(getActivity(), this, true, mDetailCachebean.isXPackageBookAt2, mDetailCachebean.isNormalBookBtnYellow);
    }

    /**
     * The method is overridden empty, so the back key triggers no fragment-level handling here.
     */
    @Override
    public void onBackKeyControl() {
        // 返回键不做处理
    }

    @Override
    protected void showComfortFloatInfoForGo(boolean byRequest) {
        // The outbound request string and cached comfort model are passed together with the
        // outbound callback, so a network result lands back in showComfortFloatInfoForGo.
        showComfortFloatInfo(goComfortCallback, byRequest, mDetailCachebean.comfortRequestStringForGo, mDetailCachebean.comfortInfoViewModelForGo);
    }

    @Override
    protected void showComfortFloatInfoForReturn(boolean byRequest) {
        showComfortFloatInfo(returnComfortCallback, byRequest, mDetailCachebean.comfortRequestStringForReturn, mDetailCachebean.comfortInfoViewModelForReturn);
    }

    @Override
    public JSONObject getActionTrace() {
        // Only the first entry of the base trace's Sequence array is changed. When that array is
        // missing or empty, the base trace is returned as is.
        JSONObject action = super.getActionTrace();
        // Any exception, such as a null list or an out-of-range index, is caught and printed. The
        // action is then returned with whatever fields were written before the failure.
        try {
            JSONArray sequenceArray = action.getJSONArray("Sequence");
            if (sequenceArray != null && sequenceArray.size() > 0) {
                JSONObject sequence = sequenceArray.getJSONObject(0);
                sequence.put("SegmentNo", "1");
                // Sequence holds the number of outbound segments. StartTime comes from the first
                // segment's departure and EndTime from the last segment's arrival. For two
                // segments, that means segment 0's departure and segment 1's arrival.
                sequence.put("Sequence", mDetailCachebean.flightTransitionGoViewModel.flightSegmentList.size());
                List<FlightSegmentTransitionViewModel> flightSegmentTransitionModelList = mDetailCachebean.flightTransitionGoViewModel.flightSegmentList;
                if (flightSegmentTransitionModelList.size() > 0) {
                    String goFlightStartTime = flightSegmentTransitionModelList.get(0).departDateTime;
                    String goFlightEndTime = flightSegmentTransitionModelList.get(flightSegmentTransitionModelList.size() - 1).arriveDateTime;
                    sequence.put("StartTime", DateUtil.CalendarStrBySimpleDateFormat(goFlightStartTime, 4));
                    sequence.put("EndTime", DateUtil.CalendarStrBySimpleDateFormat(goFlightEndTime, 4));
                }
                JSONObject flightType = new JSONObject();
                boolean isStopFlight = mDetailCachebean.selectedInforItemModel.isStopFlight;
                // With one segment, the type is Stop when the selected item is a stop flight, and
                // that segment's stop airport and stop time are added; otherwise it is Direct.
                // With more segments, the type is Transit, and the layover runs from segment 0's
                // arrival to segment 1's departure. With no segments, FlightType is an empty
                // object.
                if (mDetailCachebean.flightTransitionGoViewModel.flightSegmentList.size() == 1) {
                    if (isStopFlight) {
                        flightType.put("Type", "Stop");
                        flightType.put("Airport", mDetailCachebean.flightTransitionGoViewModel.flightSegmentList.get(0).stopAirportCode);
                        flightType.put("TransitTime", mDetailCachebean.flightTransitionGoViewModel.flightSegmentList.get(0).stopTime + "");
                    } else {
                        flightType.put("Type", "Direct");
                    }
                } else if (mDetailCachebean.flightTransitionGoViewModel.flightSegmentList.size() > 1) {
                    flightType.put("Type", "Transit");
                    flightType.put("Airport", mDetailCachebean.selectedInforItemModel.stopCityAirportCode);
                    flightType.put("TransitTime", FlightCommUtil.convertMinutesToTimeStr2(FlightCommUtil.getBetweenDateTime(mDetailCachebean.flightTransitionGoViewModel.flightSegmentList.get(0).arriveDateTime, mDetailCachebean.flightTransitionGoViewModel.flightSegmentList.get(1).departDateTime)));
                }
                sequence.put("FlightType", flightType);

                JSONArray DAirPort = new JSONArray();
                JSONArray AAirPort = new JSONArray();
                JSONArray Airline = new JSONArray();
                JSONArray Productid = new JSONArray();
                JSONArray AirCraft = new JSONArray();
                JSONArray AirCraftType = new JSONArray();
                JSONArray OnTimeRate = new JSONArray();
                JSONArray IsMeal = new JSONArray();
                JSONArray FlightTime = new JSONArray();
                // These are parallel arrays filled in segment order, so index i of each array
                // describes outbound segment i.
                for (FlightSegmentBaseViewModel flightSegmentModel : mDetailCachebean.flightTransitionGoViewModel.flightSegmentList) {
                    DAirPort.add(flightSegmentModel.departureAirportCode);
                    AAirPort.add(flightSegmentModel.arrivalAirportCode);
                    Airline.add(flightSegmentModel.airlineCode);
                    Productid.add(flightSegmentModel.flightNo);
                    AirCraft.add(flightSegmentModel.flightCraftInfoModel.craftTypeCode);
                    AirCraftType.add(flightSegmentModel.flightCraftInfoModel.craftKind4Display);
                    OnTimeRate.add(flightSegmentModel.punctualityRate4Display);
                    IsMeal.add(flightSegmentModel.dining4Display);
                    FlightTime.add(flightSegmentModel.totalTime4Display);
                }

                sequence.put("DAirPort", DAirPort);
                sequence.put("AAirPort", AAirPort);
                sequence.put("Airline", Airline);
                sequence.put("Productid", Productid);
                sequence.put("AirCraft", AirCraft);
                sequence.put("AirCraftType", AirCraftType);
                sequence.put("OnTimeRate", OnTimeRate);
                sequence.put("IsMeal", IsMeal);
                sequence.put("FlightTime", FlightTime);

                // This is the cabin the user selected. Its tags, price, product type and packages
                // complete the entry.
                FlightPolicyInfoViewModel policyInfoModel = mShowSpaceList.get(mSelectSpaceIndex);
                if (policyInfoModel != null) {
                    JSONArray productTagsArray = sequence.getJSONArray("ProductTags");
                    // The policy's tag texts are appended to the base ProductTags array. When the
                    // base had no such array, no tags are added.
                    if (productTagsArray != null) {
                        ArrayList<FlightInlandMiddleTagAreasetInformationModel> areaSettingList = policyInfoModel.areaSettingList;
                        JSONArray newProductTagsArray = getProductTags(areaSettingList);
                        if (newProductTagsArray.size() > 0) {
                            for (int i = 0; i < newProductTagsArray.size(); i++) {
                                productTagsArray.add(newProductTagsArray.getString(i));
                            }
                        }
                    }
                    sequence.put("ProductTags", productTagsArray);
                    sequence.put("Price", policyInfoModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
                    // Itinerary cabins report their combined grade name. Other cabins use the
                    // space info text.
                    if (policyInfoModel.isItinerary) {
                        sequence.put("ProductType", policyInfoModel.combineGradeDisplayName);
                    } else {
                        sequence.put("ProductType", FlightUtil.getSpaceInfo4MidDisplay(policyInfoModel));
                    }
                    JSONArray xProductArray = new JSONArray();
                    // Only packages marked isSelectBuy are listed, each with its name, code and
                    // price.
                    for (FlightPackageViewModel packageViewModel : policyInfoModel.bindingPackageModelList) {
                        if (packageViewModel.isSelectBuy) {
                            JSONObject xProductJSON = new JSONObject();
                            xProductJSON.put("XProduct", packageViewModel.packageName);
                            xProductJSON.put("XProductID", packageViewModel.packageCode);
                            xProductJSON.put("XProductPrice", FlightUtil.getPackagePrice(packageViewModel));
                            xProductArray.add(xProductJSON);
                        }
                    }
                    sequence.put("XProduct", xProductArray);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return action;
    }

    /**
     * Flattens the tag texts of every area set into one array, in area order and then detail
     * order. For example, sets holding 2 and 1 details give 3 strings. An empty list gives an
     * empty array.
     */
    protected JSONArray getProductTags(ArrayList<FlightInlandMiddleTagAreasetInformationModel> model) {
        JSONArray tagAreaListArray = new JSONArray();
        for (FlightInlandMiddleTagAreasetInformationModel modelSub : model) {
            ArrayList<FlightInlandMiddleTagAreaDetailInformationModel> tagAreaDetailInforList = modelSub.tagAreaDetailInforList;
            for (FlightInlandMiddleTagAreaDetailInformationModel tagAreaDetailInformationModel : tagAreaDetailInforList) {
                tagAreaListArray.add(tagAreaDetailInformationModel.tagContent);
            }
        }
        return tagAreaListArray;
    }

}
