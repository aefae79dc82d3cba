package ctrip.android.flight.model.inquire;

public enum FlightInquirePreloadCrnSource
{
    /**
     * An ordinary constant, distinct from a null reference to this enum.
     */
    Null,//非下面2中场景，源头是null
    BtmCRNLoadFinish,// 底部Path CRN加载完毕会触发
    CitySelect// 选择城市会触发
}
