// Stand-in for the host app's page exchange model under its old name
// (ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel); the real stand-in is
// ctrip.android.basebusiness.pagedata.CtripPageExchangeModel. Old pages read an old-name CacheBean from it.
package ctrip.base.logical.model.exchangeModel;

import android.os.Parcel;

import ctrip.business.cache.CacheBean;

public class CtripPageExchangeModel extends ctrip.android.basebusiness.pagedata.CtripPageExchangeModel {

    public CtripPageExchangeModel() {
    }

    protected CtripPageExchangeModel(Parcel in) {
        super(in);
    }

    @Override
    public CacheBean getViewData() {
        ctrip.android.basebusiness.pagedata.CacheBean viewData = super.getViewData();
        return viewData instanceof CacheBean ? (CacheBean) viewData : null;
    }

    public static final Creator<CtripPageExchangeModel> CREATOR = new Creator<CtripPageExchangeModel>() {
        public CtripPageExchangeModel createFromParcel(Parcel in) {
            return new CtripPageExchangeModel(in);
        }

        public CtripPageExchangeModel[] newArray(int size) {
            return new CtripPageExchangeModel[size];
        }
    };
}
