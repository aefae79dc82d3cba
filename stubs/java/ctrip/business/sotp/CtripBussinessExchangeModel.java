// Stand-in for the host app's request/jump description (ctrip.business.sotp.CtripBussinessExchangeModel), built
// with BussinessSendModelBuilder and handed to CtripServerManager: the sender's handle, the listeners, and the
// page (jump class + CacheBean) to start when the request succeeds.
package ctrip.business.sotp;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

public class CtripBussinessExchangeModel {

    protected SenderResultModel resultModel;
    protected final ArrayList<Object> serverInterfaces = new ArrayList<Object>();
    protected Class<?> jumpClass;
    protected CacheBean viewData;
    protected boolean jumpFirst = false;
    protected boolean bShowCover = true;
    protected boolean bIsCancleable = true;
    protected boolean bIsShowErrorInfo = true;
    protected boolean fromUrl = false;
    protected int requestCode = -1;
    protected HashMap<String, Object> hashMap;
    protected final Bundle extraBundle = new Bundle();

    protected CtripBussinessExchangeModel(BussinessSendModelBuilder builder) {
        resultModel = builder.resultModel;
        serverInterfaces.addAll(builder.serverInterfaces);
        jumpClass = builder.jumpClass;
        viewData = builder.viewData;
        jumpFirst = builder.jumpFirst;
        bShowCover = builder.bShowCover;
        bIsCancleable = builder.bIsCancleable;
        bIsShowErrorInfo = builder.bIsShowErrorInfo;
        fromUrl = builder.fromUrl;
        requestCode = builder.requestCode;
        hashMap = builder.hashMap;
    }

    public SenderResultModel getResultModel() {
        return resultModel;
    }

    public void addServerInterface(BaseServerInterface serverInterface) {
        if (serverInterface != null) {
            serverInterfaces.add(serverInterface);
        }
    }

    /** Listeners of both kinds (new BaseServerInterface and the old-name one). */
    public ArrayList<Object> getServerInterfaces() {
        return serverInterfaces;
    }

    public Class<?> getJumpClass() {
        return jumpClass;
    }

    public CacheBean getViewData() {
        return viewData;
    }

    public boolean isJumpFirst() {
        return jumpFirst;
    }

    public boolean isbShowCover() {
        return bShowCover;
    }

    public boolean isbIsCancleable() {
        return bIsCancleable;
    }

    public boolean isbIsShowErrorInfo() {
        return bIsShowErrorInfo;
    }

    public boolean isFromUrl() {
        return fromUrl;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public HashMap<String, Object> getHashMap() {
        return hashMap;
    }

    /** Extras put into the Intent of the page started after the request. */
    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public static class BussinessSendModelBuilder {

        protected SenderResultModel resultModel;
        protected final ArrayList<Object> serverInterfaces = new ArrayList<Object>();
        protected Class<?> jumpClass;
        protected CacheBean viewData;
        protected boolean jumpFirst = false;
        protected boolean bShowCover = true;
        protected boolean bIsCancleable = true;
        protected boolean bIsShowErrorInfo = true;
        protected boolean fromUrl = false;
        protected int requestCode = -1;
        protected HashMap<String, Object> hashMap;

        public BussinessSendModelBuilder(SenderResultModel resultModel) {
            this.resultModel = resultModel;
        }

        public BussinessSendModelBuilder addServerInterface(BaseServerInterface serverInterface) {
            if (serverInterface != null) {
                serverInterfaces.add(serverInterface);
            }
            return this;
        }

        public BussinessSendModelBuilder setJumpClass(Class<?> jumpClass) {
            this.jumpClass = jumpClass;
            return this;
        }

        public BussinessSendModelBuilder setViewData(CacheBean viewData) {
            this.viewData = viewData;
            return this;
        }

        public BussinessSendModelBuilder setJumpFirst(boolean jumpFirst) {
            this.jumpFirst = jumpFirst;
            return this;
        }

        public BussinessSendModelBuilder setbShowCover(boolean bShowCover) {
            this.bShowCover = bShowCover;
            return this;
        }

        public BussinessSendModelBuilder setbIsCancleable(boolean bIsCancleable) {
            this.bIsCancleable = bIsCancleable;
            return this;
        }

        public BussinessSendModelBuilder setbIsShowErrorInfo(boolean bIsShowErrorInfo) {
            this.bIsShowErrorInfo = bIsShowErrorInfo;
            return this;
        }

        public BussinessSendModelBuilder setFromUrl(boolean fromUrl) {
            this.fromUrl = fromUrl;
            return this;
        }

        public BussinessSendModelBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public BussinessSendModelBuilder setHashMap(HashMap<String, Object> hashMap) {
            this.hashMap = hashMap;
            return this;
        }

        public CtripBussinessExchangeModel create() {
            return new CtripBussinessExchangeModel(this);
        }
    }
}
