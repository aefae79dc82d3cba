// Stand-in for the host app's request/jump description (ctrip.business.sotp.CtripBussinessExchangeModel), built
// with BussinessSendModelBuilder and handed to CtripServerManager: the sender's handle, the listeners, and the
// page (jump class + CacheBean) to start when the request succeeds.
package ctrip.business.sotp;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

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
    protected String fromUrl;
    protected int requestCode = -1;
    protected HashMap<String, String> hashMap;
    protected boolean bGoBack = false;
    protected boolean bShowProcess = true;
    protected String processText = "";
    protected int flags = 0;
    protected final Bundle extraBundle = new Bundle();

    public CtripBussinessExchangeModel(BussinessSendModelBuilder builder) {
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
        bGoBack = builder.bGoBack;
        bShowProcess = builder.bShowProcess;
        processText = builder.processText;
        flags = builder.flags;
        if (builder.extraData != null) {
            extraBundle.putAll(builder.extraData);
        }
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
        return fromUrl != null;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    /** The page that sent the request is closed when the next page starts. */
    public boolean isbGoBack() {
        return bGoBack;
    }

    public boolean isbShowProcess() {
        return bShowProcess;
    }

    public String getProcessText() {
        return processText;
    }

    /** Intent flags of the page started after the request. */
    public int getFlags() {
        return flags;
    }

    /** Extras put into the Intent of the page started after the request. */
    public Bundle getExtraBundle() {
        return extraBundle;
    }

    /** Pages hand a builder on in a Bundle ("CtripBussinessExchangeModel"); a parcel keeps its settings, not the request. */
    public static class BussinessSendModelBuilder implements Parcelable {

        protected SenderResultModel resultModel;
        protected final ArrayList<Object> serverInterfaces = new ArrayList<Object>();
        protected Class<?> jumpClass;
        protected CacheBean viewData;
        protected boolean jumpFirst = false;
        protected boolean bShowCover = true;
        protected boolean bIsCancleable = true;
        protected boolean bIsShowErrorInfo = true;
        protected String fromUrl;
        protected int requestCode = -1;
        protected HashMap<String, String> hashMap;
        protected boolean bGoBack = false;
        protected boolean bShowProcess = true;
        protected String processText = "";
        protected int flags = 0;
        protected Bundle extraData;

        public BussinessSendModelBuilder() {
        }

        public BussinessSendModelBuilder(SenderResultModel resultModel) {
            this.resultModel = resultModel;
        }

        protected BussinessSendModelBuilder(Parcel in) {
            resultModel = new SenderResultModel(in.readString());
            jumpFirst = in.readInt() == 1;
            bShowCover = in.readInt() == 1;
            bIsCancleable = in.readInt() == 1;
            bIsShowErrorInfo = in.readInt() == 1;
            fromUrl = in.readString();
            requestCode = in.readInt();
            bGoBack = in.readInt() == 1;
            bShowProcess = in.readInt() == 1;
            processText = in.readString();
            flags = in.readInt();
            extraData = in.readBundle(getClass().getClassLoader());
        }

        public void writeToParcel(Parcel dest, int parcelFlags) {
            dest.writeString(resultModel == null ? "" : resultModel.getToken());
            dest.writeInt(jumpFirst ? 1 : 0);
            dest.writeInt(bShowCover ? 1 : 0);
            dest.writeInt(bIsCancleable ? 1 : 0);
            dest.writeInt(bIsShowErrorInfo ? 1 : 0);
            dest.writeString(fromUrl);
            dest.writeInt(requestCode);
            dest.writeInt(bGoBack ? 1 : 0);
            dest.writeInt(bShowProcess ? 1 : 0);
            dest.writeString(processText);
            dest.writeInt(flags);
            dest.writeBundle(extraData);
        }

        public int describeContents() {
            return 0;
        }

        public static final Creator<BussinessSendModelBuilder> CREATOR = new Creator<BussinessSendModelBuilder>() {
            public BussinessSendModelBuilder createFromParcel(Parcel in) {
                return new BussinessSendModelBuilder(in);
            }

            public BussinessSendModelBuilder[] newArray(int size) {
                return new BussinessSendModelBuilder[size];
            }
        };

        /** The extras the opened page reads (a page's mExtraData). */
        public Bundle getExtraData() {
            return extraData;
        }

        public SenderResultModel getResultModel() {
            return resultModel;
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

        public BussinessSendModelBuilder setFromUrl(String fromUrl) {
            this.fromUrl = fromUrl;
            return this;
        }

        public BussinessSendModelBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public BussinessSendModelBuilder setHashMap(HashMap<String, String> hashMap) {
            this.hashMap = hashMap;
            return this;
        }

        public BussinessSendModelBuilder setbGoBack(boolean bGoBack) {
            this.bGoBack = bGoBack;
            return this;
        }

        public BussinessSendModelBuilder setbShowProcess(boolean bShowProcess) {
            this.bShowProcess = bShowProcess;
            return this;
        }

        public BussinessSendModelBuilder setProcessText(String processText) {
            this.processText = processText;
            return this;
        }

        public BussinessSendModelBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /** Extras for the Intent of the page started after the request. */
        public BussinessSendModelBuilder setExtraData(Bundle extraData) {
            this.extraData = extraData;
            return this;
        }

        public CtripBussinessExchangeModel create() {
            return new CtripBussinessExchangeModel(this);
        }
    }
}
