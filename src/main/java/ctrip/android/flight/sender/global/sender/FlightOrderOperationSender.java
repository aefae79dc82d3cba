/*
 * Builds and sends flight order refund, change and check-in-cancel requests through the inherited
 * Sender machinery, and copies server answers into a caller-owned FlightOrderOperationCacheBean.
 * Each public send method gets a SenderResultModel from checkValueAndGetSenderResul, fills one or
 * two BusinessRequestEntity beans, and passes them to senderService with a callback. That
 * callback's senderSuccess reads the response at the given index and writes into the bean. The
 * search calls fill the bean first, and the submit calls read from it; for example, the
 * international submit sends the segment list that the international search built. The URL-scheme
 * variants check the incoming parameter map first and return null when it does not match.
 */
package ctrip.android.flight.sender.global.sender;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.flight.FlightCheckInCancelSubmitRequest;
import ctrip.android.flight.business.inland.FlightOrderDetailSearchRequest;
import ctrip.android.flight.business.flight.FlightTicketRefundChangeSearchV2Request;
import ctrip.android.flight.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.android.flight.business.flight.FlightTicketRefundV2Request;
import ctrip.android.flight.business.flight.FlightTicketRefundV2Response;
import ctrip.android.flight.business.inland.FlightUrlSchemaCheckUtil;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.android.flight.business.inland.model.FlightEntityModel;
import ctrip.android.flight.business.flight.model.FlightSegmentModel;
import ctrip.android.flight.business.flight.model.PassengerTicketInfoModel;
import ctrip.android.flight.business.flight.model.RefundContactInfoModel;
import ctrip.android.flight.business.flight.model.RefundSegmentModel;
import ctrip.android.flight.business.flight.model.RefundServiceModel;
import ctrip.android.flight.business.flight.model.TicketSpecialServiceModel;
import ctrip.android.flight.business.intFlight.IntlFlightOrderDetailSearchRequest;
import ctrip.android.flight.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.android.flight.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.sender.global.model.FlightSegmentViewModel;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared sender for order-level refund and change operations; it keeps no per-request fields of
 * its own, so all results travel through the bean each caller passes in.
 */
public class FlightOrderOperationSender extends Sender {
    /**
     * Created eagerly when the class loads, and the private constructor below stops other
     * instances, so getInstance always returns this same object.
     */
    private static FlightOrderOperationSender instance = new FlightOrderOperationSender();

    private FlightOrderOperationSender() {
    }

    public static FlightOrderOperationSender getInstance() {
        return instance;
    }

    /**
     * Domestic refund/change search for one order: isRefund selects refund (requestType 1) or
     * change (requestType 2), and isShortRefund maps to flag 0, otherwise 1. On success the bean
     * gets the response fields plus one note per entity in list.
     */
    public SenderResultModel sendRefundChangeService(final long orderId, final boolean isRefund, boolean isShortRefund, final FlightOrderOperationCacheBean bean, final ArrayList<FlightEntityModel> list) {
        // A null checker is passed, so this sender applies no extra input validation before the
        // request goes out.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(null, "sendRefundChangeService");
        FlightTicketRefundChangeSearchV2Request request = new FlightTicketRefundChangeSearchV2Request();
        request.orderId = orderId;
        request.requestType = isRefund ? 1 : 2;
        request.flag = isShortRefund ? 0 : 1;
        request.operateType = 1;
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);
        // Unlike the other senders, this one hands the request to senderService without first
        // asking isCanSender.
        senderService(senderResultModel, new SenderCallBack() {

            public boolean senderSuccess(SenderTask senderTask, int index) {
                FlightTicketRefundChangeSearchV2Response response;
                // The single request entity means index is the position of this search's response
                // in the task's response array.
                response = (FlightTicketRefundChangeSearchV2Response) senderTask.getResponseEntityArr()[index].getResponseBean();
                // orderId is written before the copy so the bean is tied to the order even when
                // the response is null and transToCachebean leaves everything else untouched.
                bean.orderId = orderId;
                transToCachebean(response, bean, list);
                ArrayList<String> tmpList = new ArrayList<>();
                // When list is null the existing refundNoteList/changeNoteList stay as they were;
                // otherwise they are replaced wholesale.
                if (list != null) {
                    for (FlightEntityModel flightEntityModel : list) {
                        if (flightEntityModel != null) {
                            // Picks the refund note or the change note by the same isRefund flag
                            // that chose requestType, so the note kind matches the search kind; a
                            // null note string is still added.
                            String content = isRefund ? flightEntityModel.refnote : flightEntityModel.rernote;
                            tmpList.add(content);
                        }
                    }

                    // Only the list matching the operation is replaced, e.g. a change search
                    // leaves a previously loaded refundNoteList in place.
                    if (isRefund) {
                        bean.refundNoteList = tmpList;
                    } else {
                        bean.changeNoteList = tmpList;
                    }
                }

                return true;
            }

            public boolean senderFail(SenderTask senderTask, int index) {
                return false;
            }
        }, new BusinessRequestEntity[]{requestEntity});

        return senderResultModel;
    }

    /**
     * Copies a refund/change search response into bean and returns that same bean; a null response
     * returns it unchanged. The list parameter is not read here, since callers handle notes
     * themselves. Both the direct search and the URL-scheme searches call this on their search
     * response.
     */
    final FlightOrderOperationCacheBean transToCachebean(FlightTicketRefundChangeSearchV2Response response, FlightOrderOperationCacheBean bean, ArrayList<FlightEntityModel> list) {
        if (response != null) {
            bean.serviceDescription = response.serviceDescription;
            // Contact, delivery address and ticket fields are only overwritten when
            // ticketInfoModel is present; otherwise earlier values remain.
            if (response.ticketInfoModel != null) {
                bean.contactName = response.ticketInfoModel.contactName;
                bean.contactPhone = response.ticketInfoModel.contactPhone;
                bean.isTravelPackage = response.ticketInfoModel.isPackage;
                bean.tripType = response.ticketInfoModel.tripType;
                bean.ticketType = response.ticketInfoModel.ticketType;
                bean.ticketPrintTime = response.ticketInfoModel.ticketPrintTime;
                bean.ProvinceName = response.ticketInfoModel.provinceName;
                bean.CityName = response.ticketInfoModel.cityName;
                bean.ZoneName = response.ticketInfoModel.zoneName;
                bean.Address = response.ticketInfoModel.address;
                bean.postCode = response.ticketInfoModel.postCode;
                bean.deliveryContactName = response.ticketInfoModel.deliveryContactName;
                bean.deliveryPhone = response.ticketInfoModel.deliveryPhone;
            }

            // A fresh list is always built and assigned, so operaInfoList ends up empty rather
            // than stale when the response has no segments.
            ArrayList<FlightSegmentViewModel> segmentList = new ArrayList<FlightSegmentViewModel>();
            if (response.segmentList != null)
                for (FlightSegmentModel segmentModel : response.segmentList) {
                    FlightSegmentViewModel segment = new FlightSegmentViewModel();
                    // Each server segment is converted into a view model one-to-one, keeping the
                    // server's segment order.
                    segment.transResponseModelToViewModel(segmentModel);
                    segmentList.add(segment);
                }

            bean.operaInfoList = segmentList;
            // Invoice title, delivery fee and delivery state are read from the response's invoice
            // and delivery-fee models without null checks, so these models must be present.
            bean.dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitle = response.orderInvoiceInfoModel.title;
            // Wraps the server's priceValue in a new PriceType, so later edits to bean.deliveryFee
            // do not touch the response object.
            bean.deliveryFee = new PriceType(response.deliveryFeeInfoModel.deliveryFee.priceValue);
            bean.deliveryHasSend = response.deliveryFeeInfoModel.isDelivery;
            bean.deliveryFeeInfo = response.deliveryFeeInfoModel;

            // Banks are replaced only when the response has at least one, so an empty list keeps
            // the previous banks; clear plus addAll keeps the same list object the bean already
            // holds.
            if (response.bankInforList.size() > 0) {
                bean.bankInforList.clear();
                bean.bankInforList.addAll(response.bankInforList);
            }
            bean.ctripShareFeeRemark = response.ctripShareFeeRemark;
            // Bit 2 of the response flag marks the coupon case: flag 3 gives 3 & 2 = 2, true; flag
            // 1 gives 1 & 2 = 0, false.
            bean.isConpon = (response.flag & 2) == 2;
        }

        return bean;
    }

    /**
     * Submits a domestic refund for the passengers selected in segmentList, using contact name,
     * phone and note from the caller plus fee, invoice and coupon data already stored in bean. On
     * success the server's result message is kept in bean.refundSuccessMsg.
     */
    public SenderResultModel sendRefundFlightTicket(final FlightOrderOperationCacheBean bean, final long orderId, String name, String phone, final ArrayList<FlightSegmentViewModel> segmentList, String note, boolean isOptional) {
        // The checker accepts every input, so whether the request is sent depends only on the
        // state checkValueAndGetSenderResul puts in the result model.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String senderName, StringBuilder tips) {
                return true;
            }
        }, "sendRefundFlightTicket");

        if (senderResultModel.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightTicketRefundV2Request request = new FlightTicketRefundV2Request();
            request.orderId = orderId;
            RefundContactInfoModel refundContactInfoModel = new RefundContactInfoModel();
            refundContactInfoModel.contactName = name;
            refundContactInfoModel.contactPhone = phone;
            refundContactInfoModel.comment = note;
            // Starts from 0 and sets bit 2 when the searched order was marked as coupon, mirroring
            // the bit read in transToCachebean.
            request.flag = 0;
            if (bean.isConpon)
                request.flag |= 2;

            request.refundContactInfoModel = refundContactInfoModel;

            // One RefundSegmentModel is produced per selected passenger per segment. For example,
            // two segments with three passengers each, two selected on each, yield four entries,
            // while null segments and unselected passengers are skipped.
            ArrayList<RefundSegmentModel> segmentModelList = new ArrayList<RefundSegmentModel>();
            if (segmentList != null && segmentList.size() > 0) {
                for (int i = 0; i < segmentList.size(); i++) {
                    FlightSegmentViewModel flightSegmentViewModel = segmentList.get(i);
                    if (flightSegmentViewModel != null) {
                        if (flightSegmentViewModel.passengerInfoList != null && flightSegmentViewModel.passengerInfoList.size() > 0) {
                            for (PassengerTicketInfoViewModel passengerTicketInfoViewModel : flightSegmentViewModel.passengerInfoList) {
                                if (passengerTicketInfoViewModel != null && passengerTicketInfoViewModel.isSelected) {
                                    RefundSegmentModel refundSegmentModel = new RefundSegmentModel();
                                    refundSegmentModel.segmentId = flightSegmentViewModel.segmentId;
                                    refundSegmentModel.passengerName = passengerTicketInfoViewModel.passengerName;
                                    // With isOptional, each passenger entry also carries one
                                    // RefundServiceModel per special service, whose refundCount is
                                    // parsed from serviceArgument by StringUtil.toInt. Here
                                    // specialServiceList itself is iterated without a null check.
                                    if (isOptional) {
                                        ArrayList<RefundServiceModel> refundServiceModelList = new ArrayList<RefundServiceModel>();
                                        for (TicketSpecialServiceModel ticketSpecialServiceModel : passengerTicketInfoViewModel.specialServiceList) {
                                            RefundServiceModel refundServiceModel = new RefundServiceModel();
                                            refundServiceModel.serviceUser = ticketSpecialServiceModel.serviceUser;
                                            refundServiceModel.serviceType = ticketSpecialServiceModel.serviceType;
                                            refundServiceModel.refundCount = StringUtil.toInt(ticketSpecialServiceModel.serviceArgument);
                                            refundServiceModelList.add(refundServiceModel);
                                        }
                                        refundSegmentModel.refundServiceList = refundServiceModelList;
                                    }
                                    segmentModelList.add(refundSegmentModel);
                                }
                            }
                        }
                    }
                }
            }

            request.refundSegmentList = segmentModelList;
            // Cancel and refund amounts are taken from the bean's returnFee and totalReturnPrice
            // as wrapped PriceType values, so those fields must be filled before this call.
            request.cancelFee = new PriceType(bean.returnFee);
            request.refundFee = new PriceType(bean.totalReturnPrice);
            // Needing an invoice switches delivery to EMS with a default-constructed fee and
            // copies the chosen EMS address into the request, where the address's cantonName fills
            // zoneName. Without an invoice, the delivery type is NULL and only a default fee is
            // set.
            if (bean.needInvoice) {
                request.invoiceInforModel.title = bean.dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitle;
                request.deliveryInfoModel.deliveryType = BasicDeliveryTypeEnum.EMS;
                request.deliveryInfoModel.sendFee = new PriceType();
                request.deliveryInfoModel.sendAddressModel.receiver = bean.dispatchModel.selectEMSAddressModel.recipient;
                request.deliveryInfoModel.sendAddressModel.mobilephone = bean.dispatchModel.selectEMSAddressModel.mobilephone;
                request.deliveryInfoModel.sendAddressModel.provinceName = bean.dispatchModel.selectEMSAddressModel.provinceName;
                request.deliveryInfoModel.sendAddressModel.cityName = bean.dispatchModel.selectEMSAddressModel.cityName;
                request.deliveryInfoModel.sendAddressModel.zoneName = bean.dispatchModel.selectEMSAddressModel.cantonName;
                request.deliveryInfoModel.sendAddressModel.address = bean.dispatchModel.selectEMSAddressModel.address;
                request.deliveryInfoModel.sendAddressModel.postCode = bean.dispatchModel.selectEMSAddressModel.postCode;
            } else {
                request.deliveryInfoModel.deliveryType = BasicDeliveryTypeEnum.NULL;
                request.deliveryInfoModel.sendFee = new PriceType();
            }

            // The extension JSON is added only for a positive searched insurance refund rate. It
            // holds a single key, InsuranceRefundRate, with the rate stored as a string, so 0 or
            // below leaves extension unset.
            if (bean.insuranceRefundRateBySearch > 0) {
                JSONObject extension = new JSONObject();
                extension.put("InsuranceRefundRate", "" + bean.insuranceRefundRateBySearch);
                request.extension = extension.toString();
            }

            requestEntity.setRequestBean(request);
            senderService(senderResultModel, new SenderCallBack() {

                public boolean senderSuccess(SenderTask senderTask, int index) {
                    // The response bean is cast and read directly, so senderSuccess expects a
                    // non-null refund response.
                    FlightTicketRefundV2Response refundResponse = (FlightTicketRefundV2Response) senderTask.getResponseEntityArr()[index].getResponseBean();
                    bean.refundSuccessMsg = refundResponse.resultMessage;
                    return true;
                }

                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, new BusinessRequestEntity[]{requestEntity});
        }

        return senderResultModel;
    }

    /**
     * International refund/change search. It collects the passengers the server marks as
     * refundable into refundBean.intRefundSegmentList and builds display messages for unused and
     * partly used tickets from the order's fare policy. requestType is passed through, and flag is
     * fixed at 1 here.
     */
    public SenderResultModel sendGetIntlFlightTicketRefundChangeInfoWithOrderID(final FlightOrderOperationCacheBean refundBean, final ArrayList<FlightInfoInOrderDetailModel> infoList, final PolicyInfoInOrderDetailModel model, final long orderId, int requestType) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String senderName, StringBuilder errorMsg) {
                return true;
            }
        }, "sendGetIntlFlightTicketRefundChangeInfoWithOrderID");
        if (senderResultModel.isCanSender()) {
            BusinessRequestEntity refundRequestEntity = BusinessRequestEntity.getInstance();
            FlightTicketRefundChangeSearchV2Request refundRequest = new FlightTicketRefundChangeSearchV2Request();
            refundRequest.requestType = requestType;
            refundRequest.orderId = orderId;
            refundRequest.flag = 1;
            refundRequest.operateType = 1;
            refundRequestEntity.setRequestBean(refundRequest);
            senderService(senderResultModel, new SenderCallBack() {
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    FlightTicketRefundChangeSearchV2Response response = (FlightTicketRefundChangeSearchV2Response) senderTask.getResponseEntityArr()[index].getResponseBean();
                    if (response != null) {
                        // The list is replaced only when a response exists; with a null response,
                        // the earlier list and refund flag stay as they were.
                        refundBean.intRefundSegmentList = getIntlFlightRefundChangInfoSegmentList(response.segmentList);
                        // The order counts as refundable exactly when at least one passenger on
                        // any segment has the refundable bit set.
                        if (refundBean.intRefundSegmentList.size() > 0) {
                            refundBean.isIntFlightOrderCanRefund = true;
                        } else {
                            refundBean.isIntFlightOrderCanRefund = false;
                        }
                    }

                    // orderId is stored regardless of the response, so the later international
                    // submit can be tied to this order.
                    refundBean.intOrderId = orderId;
                    // Without a policy model none of the three messages is touched.
                    if (model != null) {
                        refundBean.intRefundMessageOfNoshow = model.endNote;
                        refundBean.intRefundMessageOfNoneUsed = getIntRefundMessageOfNoneUsed(model);
                        // The partly used message is only built when infoList holds exactly two
                        // flight entries; one or three entries give an empty string.
                        if (infoList != null && infoList.size() == 2)
                            refundBean.intRefundMessageOfPartUsed = getIntRefundMessageOfPartUsed(model);
                        else
                            refundBean.intRefundMessageOfPartUsed = "";
                    }
                    return true;
                }

                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, new BusinessRequestEntity[]{refundRequestEntity});
        }
        return senderResultModel;
    }

    /**
     * Maps the policy's nonRef code to a message: "T" gives the fixed Chinese text for "refund not
     * allowed", "F" gives the text for "refund allowed", and "H" uses the policy's own refNote.
     * Any other value, including null, yields an empty string; model must not be null.
     */
    public String getIntRefundMessageOfNoneUsed(PolicyInfoInOrderDetailModel model) {
        String refundMessage = "";
        if ("T".equals(model.nonRef)) {
            refundMessage = "不得退票";
        } else if ("F".equals(model.nonRef)) {
            refundMessage = "可以退票";
        } else if ("H".equals(model.nonRef)) {
            refundMessage = model.refNote;
        }
        return refundMessage;
    }

    /**
     * Same mapping as the unused-ticket message, but reads bNonRef and bRefNote, so each case can
     * carry a different rule.
     */
    public String getIntRefundMessageOfPartUsed(PolicyInfoInOrderDetailModel model) {
        String refundMessage = "";
        if ("T".equals(model.bNonRef)) {
            refundMessage = "不得退票";
        } else if ("F".equals(model.bNonRef)) {
            refundMessage = "可以退票";
        } else if ("H".equals(model.bNonRef)) {
            refundMessage = model.bRefNote;
        }

        return refundMessage;
    }

    /**
     * Flattens segments into one refund entry per passenger whose uIFlag has bit 1 set. For
     * example, uIFlag 5 (5 & 1 = 1) is included and uIFlag 4 (4 & 1 = 0) is not. A null segment
     * list gives an empty list; a segment with a null passenger list is skipped, but null segments
     * or passengers inside the lists are not checked.
     */
    final ArrayList<RefundSegmentModel> getIntlFlightRefundChangInfoSegmentList(ArrayList<FlightSegmentModel> segmentList) {
        ArrayList<RefundSegmentModel> refundSegmentList = new ArrayList<RefundSegmentModel>();
        if (segmentList != null) {
            for (FlightSegmentModel flightSegmentModel : segmentList) {
                if (flightSegmentModel.passengerInfoList != null) {
                    for (PassengerTicketInfoModel passengerTicketInfoModel : flightSegmentModel.passengerInfoList) {
                        if ((passengerTicketInfoModel.uIFlag & 1) == 1) {
                            RefundSegmentModel intRefundSegment = new RefundSegmentModel();
                            intRefundSegment.passengerName = passengerTicketInfoModel.passengerName;
                            intRefundSegment.segmentId = flightSegmentModel.segmentId;
                            refundSegmentList.add(intRefundSegment);
                        }
                    }
                }
            }
        }

        return refundSegmentList;
    }

    /**
     * Submits an international refund using the segment list stored in the bean by
     * sendGetIntlFlightTicketRefundChangeInfoWithOrderID, so that search must succeed first. The
     * same list object is sent, not a copy. Only the note goes into the contact model, and flag is
     * fixed at 1.
     */
    public SenderResultModel sendRefundIntFLightTicketWithOrderID(final FlightOrderOperationCacheBean intRefundBean, final long orderId, final String refundNote) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String senderName, StringBuilder errorMsg) {
                return true;
            }
        }, "sendRefundIntFLightTicketWithOrderID");

        if (resultModel.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            FlightTicketRefundV2Request request = new FlightTicketRefundV2Request();
            request.orderId = orderId;
            request.flag = 1;
            request.refundSegmentList = intRefundBean.intRefundSegmentList;
            RefundContactInfoModel refundContactInfoModel = new RefundContactInfoModel();
            refundContactInfoModel.comment = refundNote;
            request.refundContactInfoModel = refundContactInfoModel;
            requestEntity.setRequestBean(request);
            senderService(resultModel, new SenderCallBack() {

                public boolean senderSuccess(SenderTask senderTask, int index) {
                    FlightTicketRefundV2Response response = (FlightTicketRefundV2Response) senderTask.getResponseEntityArr()[index].getResponseBean();
                    // The server's result message is kept in a separate field from the domestic
                    // refundSuccessMsg, so the two flows do not overwrite each other.
                    intRefundBean.intFlightrefundSuccessMsg = response.resultMessage;
                    return true;
                }

                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, new BusinessRequestEntity[]{requestEntity});
        }

        return resultModel;
    }

    /**
     * Loads domestic refund data when the page is opened from a URL scheme. It sends the order
     * detail search and the refund search together, and only the second response fills the bean.
     * Callers must handle a null return, which means the parameter map failed the
     * flight_inland_refund schema check.
     */
    public SenderResultModel sendGetFlightTicketRefundInfoByURL(final FlightOrderOperationCacheBean refundChangeBean, final HashMap<String, String> valuesMap) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String senderName, StringBuilder errorMsg) {
                return true;
            }
        }, "sendGetFlightTicketRefundInfoByURL");
        if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_inland_refund", valuesMap)) {
            senderResultModel = null;
        } else if (senderResultModel.isCanSender() && valuesMap != null) {
            final String orderId = valuesMap.get("orderId");
            if ((orderId != null) && (orderId.length() != 0)) {
                BusinessRequestEntity orderRequestEntity = BusinessRequestEntity.getInstance();
                FlightOrderDetailSearchRequest detailSearchRequest = new FlightOrderDetailSearchRequest();
                try {
                    // A non-numeric orderId is swallowed here and in the next parse, leaving both
                    // request ids at their initial values while the requests are still sent.
                    detailSearchRequest.longOrderId = Long.parseLong(orderId);
                } catch (Exception ignored) {
                }
                orderRequestEntity.setRequestBean(detailSearchRequest);

                BusinessRequestEntity refundRequestEntity = BusinessRequestEntity.getInstance();
                FlightTicketRefundChangeSearchV2Request refundRequest = new FlightTicketRefundChangeSearchV2Request();
                try {
                    refundRequest.orderId = Long.parseLong(orderId);
                } catch (Exception ignored) {
                }
                refundRequest.requestType = 1;
                refundRequest.flag = 0;
                refundRequest.operateType = 1;
                refundRequestEntity.setRequestBean(refundRequest);
                // The order of the entity array fixes the callback indexes: 0 is the detail
                // search, 1 is the refund search.
                senderService(senderResultModel, new SenderCallBack() {

                    public boolean senderSuccess(SenderTask senderTask, int index) {
                        // Set on every index, so even a call that only reaches the detail response
                        // marks the bean as opened from a URL.
                        refundChangeBean.fromURLScheme = true;
                        // the order's refund search (after its detail) fills the page's bean
                        if (index == 1) {
                            // The id comes from the parsed request, not the raw string, so the
                            // bean holds the same numeric id that was sent.
                            refundChangeBean.orderId = refundRequest.orderId;
                            // Passing null for the entity list leaves the note lists untouched,
                            // since transToCachebean does not use that argument.
                            transToCachebean((FlightTicketRefundChangeSearchV2Response) senderTask.getResponseEntityArr()[index].getResponseBean(), refundChangeBean, null);
                        }
                        return true;
                    }

                    public boolean senderFail(SenderTask senderTask, int index) {
                        return false;
                    }
                }, new BusinessRequestEntity[]{orderRequestEntity, refundRequestEntity});
            }
        }
        return senderResultModel;
    }

    /**
     * Counterpart of the URL refund loader for ticket changes. It checks the flight_inland_change
     * schema, uses requestType 2, and otherwise follows the same two-request, index-1-only flow
     * and null-return rule.
     */
    public SenderResultModel sendGetFlightTicketChangeInfoByURL(final FlightOrderOperationCacheBean refundChangeBean, final HashMap<String, String> valuesMap) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String senderName, StringBuilder errorMsg) {
                return true;
            }
        }, "sendGetFlightTicketChangeInfoByURL");
        if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_inland_change", valuesMap)) {
            senderResultModel = null;
        } else if (senderResultModel.isCanSender() && valuesMap != null) {
            final String orderId = valuesMap.get("orderId");
            if ((orderId != null) && (orderId.length() != 0)) {
                BusinessRequestEntity orderRequestEntity = BusinessRequestEntity.getInstance();
                FlightOrderDetailSearchRequest detailSearchRequest = new FlightOrderDetailSearchRequest();
                try {
                    detailSearchRequest.longOrderId = Long.parseLong(orderId);
                } catch (Exception ignored) {
                }
                orderRequestEntity.setRequestBean(detailSearchRequest);

                BusinessRequestEntity changeRequestEntity = BusinessRequestEntity.getInstance();
                FlightTicketRefundChangeSearchV2Request changeRequest = new FlightTicketRefundChangeSearchV2Request();
                try {
                    changeRequest.orderId = Long.parseLong(orderId);
                } catch (Exception ignored) {
                }
                // requestType 2 asks for change data, matching what sendRefundChangeService sends
                // when isRefund is false.
                changeRequest.requestType = 2;
                changeRequest.flag = 0;
                changeRequest.operateType = 1;
                changeRequestEntity.setRequestBean(changeRequest);
                senderService(senderResultModel, new SenderCallBack() {

                    public boolean senderSuccess(SenderTask senderTask, int index) {
                        refundChangeBean.fromURLScheme = true;
                        // the order's change search (after its detail) fills the page's bean
                        if (index == 1) {
                            refundChangeBean.orderId = changeRequest.orderId;
                            transToCachebean((FlightTicketRefundChangeSearchV2Response) senderTask.getResponseEntityArr()[index].getResponseBean(), refundChangeBean, null);
                        }
                        return true;
                    }

                    public boolean senderFail(SenderTask senderTask, int index) {
                        return false;
                    }
                }, new BusinessRequestEntity[]{orderRequestEntity, changeRequestEntity});
            }
        }
        return senderResultModel;
    }

    /**
     * International URL-scheme refund loader. It validates against flight_int_refund and pairs the
     * international order detail search with a refund search using flag 1, as the direct
     * international search does. It also returns null when the schema check fails.
     */
    public SenderResultModel sendGetIntlFlightTicketRefundInfoByURL(FlightOrderOperationCacheBean refundBean, final HashMap<String, String> valuesMap) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {

            @Override
            public boolean checkValue(String senderName, StringBuilder errorMsg) {
                return true;
            }
        }, "sendGetIntlFlightTicketRefundInfoByURL");

        if (!FlightUrlSchemaCheckUtil.isValidUrlSchema("flight_int_refund", valuesMap)) {
            resultModel = null;
        } else if (resultModel.isCanSender() && (valuesMap != null)) {
            final String orderId = valuesMap.get("orderId");
            if ((orderId != null) && (orderId.length() != 0)) {
                BusinessRequestEntity orderEntity = BusinessRequestEntity.getInstance();
                IntlFlightOrderDetailSearchRequest orderRequest = new IntlFlightOrderDetailSearchRequest();
                try {
                    // The international detail request names its id field longOrderID, and a parse
                    // failure is swallowed as in the domestic loaders.
                    orderRequest.longOrderID = Long.parseLong(orderId);
                } catch (Exception ignored) {
                }
                orderEntity.setRequestBean(orderRequest);

                BusinessRequestEntity refundEntity = BusinessRequestEntity.getInstance();
                FlightTicketRefundChangeSearchV2Request refundRequest = new FlightTicketRefundChangeSearchV2Request();
                try {
                    refundRequest.orderId = Long.parseLong(orderId);
                } catch (Exception ignored) {
                }
                refundRequest.requestType = 1;
                refundRequest.flag = 1;
                refundRequest.operateType = 1;
                refundEntity.setRequestBean(refundRequest);
                // The parameter is not declared final, so a final copy is taken for use inside the
                // anonymous callback.
                final FlightOrderOperationCacheBean refundChangeBean = refundBean;
                senderService(resultModel, new SenderCallBack() {

                    @Override
                    public boolean senderSuccess(SenderTask senderTask, int index) {
                        refundChangeBean.fromURLScheme = true;
                        // the order's rules and flights (0) and its refundable tickets (1) go into the page's bean
                        return new IntlFlightOrderRefundInfoCallBack(FlightOrderOperationSender.this, refundChangeBean, orderId).senderSuccess(senderTask, index);
                    }

                    @Override
                    public boolean senderFail(SenderTask senderTask, int index) {
                        return false;
                    }
                }, new BusinessRequestEntity[]{orderEntity, refundEntity});
            }
        }
        return resultModel;
    }

    /**
     * Submits a check-in cancellation, passing the caller's check-in and passenger models and auth
     * code into the request as they are. Nothing is written to any bean, so the outcome is known
     * only through the returned SenderResultModel.
     */
    public SenderResultModel sendFlightCheckInCancelSubmit(final Long orderID, FlightCheckInSubmitInformationModel flightCheckInSubmitInfoModel, FlightCheckInSubmitPassengerInformationModel passengerInfoModel, String authCode) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String senderName, StringBuilder errorMsg) {
                return true;
            }
        }, "sendFlightCheckInCancelSubmit");

        if (senderResultModel.isCanSender()) {
            FlightCheckInCancelSubmitRequest request = new FlightCheckInCancelSubmitRequest();
            // orderID is a boxed Long, so the caller can pass null; the request field receives it
            // unchanged.
            request.orderID = orderID;
            request.authCode = authCode;
            request.flightCheckInSubmitInfoModel = flightCheckInSubmitInfoModel;
            request.passengerInfoModel = passengerInfoModel;
            BusinessRequestEntity tmpEntity = BusinessRequestEntity.getInstance();
            tmpEntity.setRequestBean(request);
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    // Success has no response fields to copy, so it only reports that the response
                    // was accepted.
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, new BusinessRequestEntity[]{tmpEntity});
        }
        return senderResultModel;
    }
}
