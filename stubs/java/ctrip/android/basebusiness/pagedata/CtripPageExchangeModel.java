// Stand-in for the host app's page exchange model (ctrip.android.basebusiness.pagedata.CtripPageExchangeModel): the
// Parcelable under "CtripBaseExchangeModel" that carries a CacheBean to the next page. The bean itself stays in
// this process (a table keyed by a number travels in the parcel), as the host keeps it in memory.
package ctrip.android.basebusiness.pagedata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class CtripPageExchangeModel implements Parcelable {

    private static final Map<Integer, CacheBean> beans = new HashMap<Integer, CacheBean>();
    private static int nextKey = 1;

    private CacheBean viewData;

    public CtripPageExchangeModel() {
    }

    protected CtripPageExchangeModel(Parcel in) {
        int key = in.readInt();
        synchronized (beans) {
            viewData = beans.get(key);
        }
    }

    public CacheBean getViewData() {
        return viewData;
    }

    public void setViewData(CacheBean viewData) {
        this.viewData = viewData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int key = 0;
        if (viewData != null) {
            synchronized (beans) {
                key = nextKey++;
                beans.put(key, viewData);
            }
        }
        dest.writeInt(key);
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
