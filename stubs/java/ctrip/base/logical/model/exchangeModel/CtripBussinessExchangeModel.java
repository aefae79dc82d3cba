// Stand-in for the host app's request/jump description under its old name
// (ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel); the real stand-in is
// ctrip.business.sotp.CtripBussinessExchangeModel. The old builder also takes old-name listeners and
// a jump by activity code.
package ctrip.base.logical.model.exchangeModel;

import android.os.Bundle;
import android.os.Parcel;

import java.util.HashMap;

import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;

public class CtripBussinessExchangeModel extends ctrip.business.sotp.CtripBussinessExchangeModel {

    public CtripBussinessExchangeModel(BussinessSendModelBuilder builder) {
        super(builder);
    }

    public void addServerInterface(BaseServerInterface serverInterface) {
        if (serverInterface != null) {
            serverInterfaces.add(serverInterface);
        }
    }

    /** The old loading layout listens under both listener types; it is told once. */
    public void addServerInterface(CtripLoadingLayout loadingLayout) {
        if (loadingLayout != null) {
            serverInterfaces.add(loadingLayout);
        }
    }

    public static class BussinessSendModelBuilder extends ctrip.business.sotp.CtripBussinessExchangeModel.BussinessSendModelBuilder {

        public BussinessSendModelBuilder() {
        }

        protected BussinessSendModelBuilder(Parcel in) {
            super(in);
        }

        public static final Creator<BussinessSendModelBuilder> CREATOR = new Creator<BussinessSendModelBuilder>() {
            public BussinessSendModelBuilder createFromParcel(Parcel in) {
                return new BussinessSendModelBuilder(in);
            }

            public BussinessSendModelBuilder[] newArray(int size) {
                return new BussinessSendModelBuilder[size];
            }
        };

        public BussinessSendModelBuilder(SenderResultModel resultModel) {
            super(resultModel);
        }

        public BussinessSendModelBuilder addServerInterface(BaseServerInterface serverInterface) {
            if (serverInterface != null) {
                serverInterfaces.add(serverInterface);
            }
            return this;
        }

        public BussinessSendModelBuilder addServerInterface(ctrip.android.activity.manager.ServerInterface serverInterface) {
            if (serverInterface != null) {
                serverInterfaces.add(serverInterface);
            }
            return this;
        }

        /** The old loading layout listens under both listener types; it is told once. */
        public BussinessSendModelBuilder addServerInterface(CtripLoadingLayout loadingLayout) {
            if (loadingLayout != null) {
                serverInterfaces.add(loadingLayout);
            }
            return this;
        }

        public BussinessSendModelBuilder addServerInterface(ctrip.sender.ISenderCallBack callBack) {
            if (callBack != null) {
                serverInterfaces.add(callBack);
            }
            return this;
        }

        public BussinessSendModelBuilder addServerInterface(ctrip.android.activity.manager.OnServerInterface serverInterface) {
            if (serverInterface != null) {
                serverInterfaces.add(serverInterface);
            }
            return this;
        }

        @Override
        public BussinessSendModelBuilder addServerInterface(ctrip.android.basebusiness.sotp.BaseServerInterface serverInterface) {
            super.addServerInterface(serverInterface);
            return this;
        }

        /** The page to start after the request, by its activity code. */
        public BussinessSendModelBuilder setJumpCode(int activityCode) {
            super.setJumpClass(ActivityInfoConfig.getInstance().getActivityClass(activityCode));
            return this;
        }

        @Override
        public BussinessSendModelBuilder setExtraData(Bundle extraData) {
            super.setExtraData(extraData);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setJumpClass(Class<?> jumpClass) {
            super.setJumpClass(jumpClass);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setViewData(CacheBean viewData) {
            super.setViewData(viewData);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setJumpFirst(boolean jumpFirst) {
            super.setJumpFirst(jumpFirst);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setbShowCover(boolean bShowCover) {
            super.setbShowCover(bShowCover);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setbIsCancleable(boolean bIsCancleable) {
            super.setbIsCancleable(bIsCancleable);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setbIsShowErrorInfo(boolean bIsShowErrorInfo) {
            super.setbIsShowErrorInfo(bIsShowErrorInfo);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setFromUrl(String fromUrl) {
            super.setFromUrl(fromUrl);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setRequestCode(int requestCode) {
            super.setRequestCode(requestCode);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setHashMap(HashMap<String, String> hashMap) {
            super.setHashMap(hashMap);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setbGoBack(boolean bGoBack) {
            super.setbGoBack(bGoBack);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setbShowProcess(boolean bShowProcess) {
            super.setbShowProcess(bShowProcess);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setProcessText(String processText) {
            super.setProcessText(processText);
            return this;
        }

        @Override
        public BussinessSendModelBuilder setFlags(int flags) {
            super.setFlags(flags);
            return this;
        }

        @Override
        public CtripBussinessExchangeModel create() {
            return new CtripBussinessExchangeModel(this);
        }
    }
}
