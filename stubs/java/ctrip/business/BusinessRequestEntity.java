// Stand-in for the host's ctrip.business.BusinessRequestEntity: one request to the SOTP server, the request
// bean plus how to send it (protobuf or not, encryption, short connection, retry, timeout, token).
package ctrip.business;

import ctrip.business.util.CommEncodingType;

public class BusinessRequestEntity {

    private CtripBusinessBean requestBean;
    private Class<?> responseClass;
    private CommEncodingType commEncodingType = CommEncodingType.Normal;
    private boolean protocolBuffer = false;
    private boolean needEncrypted = false;
    private boolean shortConn = false;
    private boolean needRetry = true;
    private boolean supportExtention = false;
    private long timeoutInterval = 0;
    private boolean marketTrack = false;
    public String token = "";
    /** The login ticket the client puts in the request's header when it sends it ("" when nobody is logged in). */
    public String userAuth = "";

    public static BusinessRequestEntity getInstance() {
        return new BusinessRequestEntity();
    }

    public static BusinessRequestEntity getInstance(CtripBusinessBean requestBean, CommEncodingType encodingType, Class<?> responseClass) {
        BusinessRequestEntity entity = new BusinessRequestEntity();
        entity.setRequestBean(requestBean);
        entity.setCommEncodingType(encodingType);
        entity.responseClass = responseClass;
        return entity;
    }

    public CtripBusinessBean getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(CtripBusinessBean requestBean) {
        this.requestBean = requestBean;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }

    public CommEncodingType getCommEncodingType() {
        return commEncodingType;
    }

    public void setCommEncodingType(CommEncodingType commEncodingType) {
        this.commEncodingType = commEncodingType;
        this.protocolBuffer = commEncodingType == CommEncodingType.PB;
    }

    public boolean getProtocolBuffer() {
        return protocolBuffer;
    }

    public void setProtocolBuffer(boolean protocolBuffer) {
        this.protocolBuffer = protocolBuffer;
    }

    public boolean isNeedEncrypted() {
        return needEncrypted;
    }

    public void setNeedEncrypted(boolean needEncrypted) {
        this.needEncrypted = needEncrypted;
    }

    public boolean isShortConn() {
        return shortConn;
    }

    public void setShortConn(boolean shortConn) {
        this.shortConn = shortConn;
    }

    public boolean isNeedRetry() {
        return needRetry;
    }

    public void setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
    }

    public boolean isSupportExtention() {
        return supportExtention;
    }

    public void setSupportExtention(boolean supportExtention) {
        this.supportExtention = supportExtention;
    }

    public long getTimeoutInterval() {
        return timeoutInterval;
    }

    public void setTimeoutInterval(long timeoutInterval) {
        this.timeoutInterval = timeoutInterval;
    }

    public boolean getMarketTrack() {
        return marketTrack;
    }

    public void setMarketTrack(boolean marketTrack) {
        this.marketTrack = marketTrack;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
