/*
 * Talks to the claim-insurance services in two ways. claimMaterialSubmit goes through the
 * inherited senderService, while the token request and the image upload post JSON directly with an
 * asynchronous HTTP client and answer through callbacks. sendMaterialImages needs a token, which
 * sendFlightGetToken hands to its UploadTokenCallback. Upload outcomes go to the
 * PhoneCheckCallback stored in uploadListener, which each upload call replaces. For the two HTTP
 * methods, the returned SenderResultModel is only created and never passed to senderService.
 */
package ctrip.android.flight.sender.common.sender;

import android.util.Base64;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.ClaimMaterialSubmitRequest;
import ctrip.android.flight.business.common.ClaimMaterialSubmitResponse;
import ctrip.android.flight.business.common.model.FlightSubmitMaterialInformationModel;
import ctrip.android.flight.sender.common.bean.FlightClaimInsuranceCacheBean;
import ctrip.android.flight.view.Interface.PhoneCheckCallback;
import ctrip.android.flight.view.common.fragment.FlightClaimInsuranceFragment;
import ctrip.android.http.CtripHTTPCallback;
import ctrip.android.http.CtripHTTPClient;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightClaimInsuranceUploadSender extends Sender {

    /**
     * Shared by every upload; while it is null, upload outcomes are dropped.
     */
    private PhoneCheckCallback uploadListener = null;
    private FlightClaimInsuranceUploadSender() {
    }

    /**
     * The holder class delays creating the single instance until the first getInstance call,
     * relying on class initialization to run that setup once.
     */
    public static final FlightClaimInsuranceUploadSender getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Submits the uploaded claim materials of every passenger.
     */
    public SenderResultModel claimMaterialSubmit(ArrayList<FlightClaimInsuranceFragment.ClaimPerson> list,
                                                 final FlightClaimInsuranceCacheBean cacheBean) {
        // The request carries the order ID and risk-submit ID from cacheBean, plus one material
        // model per person in list order.
        SenderResultModel returnModel = createSenderResult("claimMaterialSubmit");
        ClaimMaterialSubmitRequest requestModel = new ClaimMaterialSubmitRequest();
        requestModel.orderID = cacheBean.orderId;
        requestModel.riskSubmitID = cacheBean.riskSubmitID;
        // isPrincipal is set to the inverse of isApplicant.
        for (FlightClaimInsuranceFragment.ClaimPerson person : list) {
            FlightSubmitMaterialInformationModel model = new FlightSubmitMaterialInformationModel();
            model.passengerName = person.name;
            model.isPrincipal = !person.isApplicant;
            model.cardEType = person.cardType;
            // Image type 0 fills the front card URL, 1 the back card URL and 2 the power of
            // attorney URL. Other types are ignored, and a later image of the same type overwrites
            // an earlier one.
            for (FlightClaimInsuranceFragment.MaterialImage img : person.materials) {
                if (img.type == 0) {
                    model.frontCardUrl = img.url;
                }else if (img.type == 1) {
                    model.backCardUrl = img.url;
                }else if (img.type == 2) {
                    model.powerOfAttorneyUrl = img.url;
                }
            }
            requestModel.materialList.add(model);
        }
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(requestModel);
        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask sender, int seq) {
                BusinessResponseEntity responseEntity = sender.getResponseEntityArr()[seq];
                ClaimMaterialSubmitResponse responseModel = (ClaimMaterialSubmitResponse)responseEntity.getResponseBean();
                cacheBean.claimMaterialSubmitMsg = responseModel.resultMessage;
                return true;
            }

            @Override
            public boolean senderFail(SenderTask sender, int seq) {
                return false;
            }
        };
        senderService(returnModel, senderCallBack, entity);
        return returnModel;
    }

    /**
     * Requests the token needed for uploading files.
     */
    public SenderResultModel sendFlightGetToken(final FlightClaimInsuranceFragment.UploadTokenCallback tokenCallback) {
        SenderResultModel returnModel = createSenderResult("sendFlightGetToken");
        String url = "";
        // Only the FAT test environment gets a gateway URL; other test environments keep an empty
        // URL, and production uses the mobile gateway.
        if (Env.isTestEnv()) {
            FoundationContextHolder.getApplication().getSharedPreferences("ConfigSetting", 0);
            if (Env.isFAT()) {
                url = "http://gateway.qa.example/restapi/soa2/10771/FlightGetToken?subEnv=fat3";// FlightGetToken
            }
        }else {
            url = "https://mobile.example/restapi/soa2/10771/FlightGetToken";
        }
        // The request body holds the standard request head, version 0, JSON content type, stype 1
        // and the client ID as dtoken.
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("head", CtripHTTPClient.buildRequestHead(null));
            mJson.put("ver", 0);
            mJson.put("contentType", "json");
            mJson.put("stype", 1);
            mJson.put("dtoken", ClientID.getClientID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CtripHTTPClient httpClient = CtripHTTPClient
                .getNewClient();
        httpClient.asyncPost(url, mJson.toString(), new CtripHTTPCallback() {
            @Override
            public void onResponse(Response response) throws IOException {
                String responseStr = "";
                ResponseBody responseBody;
                responseBody = response.body();
                // The body is decoded as UTF-8 and the token is read from its token field. A body
                // that is not JSON or lacks that field delivers an empty token instead, and so
                // does a network failure.
                responseStr = new String(responseBody.bytes(), "utf-8");
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String token = jsonObject.getString("token");
                    tokenCallback.onTokenReceived(token);
                }catch (Exception e) {
                    e.printStackTrace();
                    tokenCallback.onTokenReceived("");
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                tokenCallback.onTokenReceived("");
            }
        });
        return returnModel;
    }

    /**
     * Uploads one material image as a Base64 stream.
     */
    public SenderResultModel sendMaterialImages(String filePath, PhoneCheckCallback listener, String token, int portType) {
        // Replacing the listener here means an earlier upload that is still running reports to
        // this call's listener.
        SenderResultModel returnModel = createSenderResult("sendMaterialImages");
        uploadListener = listener;
        String url = "";
        if (Env.isTestEnv()) {
            FoundationContextHolder.getApplication().getSharedPreferences("ConfigSetting", 0);
            if (Env.isFAT()) {
                url = "http://gateway.qa.example/restapi/soa2/10771/FlightUploadFile?subEnv=fat3";//FlightUploadFile
            }
        }else {
            url = "https://mobile.example/restapi/soa2/10771/FlightUploadFile";
        }
        // The upload body carries the same head, version, content type and stype as the token
        // request. It adds btype 1, the token and a one-element flst list that describes the file.
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("head", CtripHTTPClient.buildRequestHead(null));
            mJson.put("ver", 0);
            mJson.put("contentType", "json");
            mJson.put("stype", 1);
            mJson.put("btype", 1);
            mJson.put("token", token);
            JSONArray filelst = new JSONArray();
            JSONObject fileObj = new JSONObject();
            fileObj.put("index", portType);

            try {
                File file = new File(filePath);
                String filemName = file.getName();
                // The extension keeps its dot, so photo.jpg gives .jpg. For a name without a dot,
                // lastIndexOf returns -1, substring throws, and ftype is left out.
                String fileType = filemName.substring(filemName.lastIndexOf("."), filemName.length());
                fileObj.put("ftype", fileType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String pictureStr = null;
            try {
                byte[] pictureByte = FileUtil.readBinaryFromFile(filePath);
                // NO_WRAP keeps the Base64 text on one line. An unreadable or empty file leaves
                // out fstream, but the request is still sent.
                pictureStr = pictureByte != null ? Base64.encodeToString(pictureByte, Base64.NO_WRAP) : null;
                if (!StringUtil.emptyOrNull(pictureStr)) {
                    fileObj.put("fstream", pictureStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            filelst.put(fileObj);
            mJson.put("flst", filelst);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CtripHTTPClient httpClient = CtripHTTPClient
                .getNewClient();
        httpClient.asyncPost(url, mJson.toString(), new CtripHTTPCallback() {
            @Override
            public void onResponse(Response response) throws IOException {
                ResponseBody responseBody;
                responseBody = response.body();
                String responseStr = new String(responseBody.bytes(), "utf-8");
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // With rst 0, only the first entry of resultlst is read. If its status is 0,
                    // the server's filePath, not the local path parameter, goes to
                    // checkPhoneFormat.
                    int rst = jsonObject.getInt("rst");
                    if (rst == 0) {
                        JSONArray resultlst = jsonObject.getJSONArray("resultlst");
                        JSONObject resultObj = (JSONObject) resultlst.get(0);
                        if (resultObj.getInt("status") == 0) {
                            String filePath = resultObj.getString("filePath");
                            if (uploadListener != null)
                                uploadListener.checkPhoneFormat(filePath);
                        }else {
                            notifyUploadFailure();
                        }
                    }else if (rst == 1){
                        if (uploadListener != null)
                            uploadListener.onPhoneCheckDone();
                    }else {
                        notifyUploadFailure();
                    }
                }catch (Exception e) {
                    // Missing keys, an empty resultlst or a body that is not JSON also end as a
                    // failure.
                    e.printStackTrace();
                    notifyUploadFailure();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                notifyUploadFailure();
            }
        });
        return returnModel;
    }

    /**
     * Failures are reported through checkPhoneValid on the current listener and are dropped
     * silently when no listener is set.
     */
    private void notifyUploadFailure() {
        if (uploadListener != null)
            uploadListener.checkPhoneValid();
    }



    private static class InstanceHolder {
        private static final FlightClaimInsuranceUploadSender instance = new FlightClaimInsuranceUploadSender();
    }

}
