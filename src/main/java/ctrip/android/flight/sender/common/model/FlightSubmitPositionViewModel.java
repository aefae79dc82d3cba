package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.sender.common.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.ViewModel;

/**
 * 本地坐标信息
 * */
public class FlightSubmitPositionViewModel extends ViewModel{
    /**
     * 坐标类型
     * */
    public BasicCoordinateTypeEnum coordinateEType = BasicCoordinateTypeEnum.NULL;
    /**
     * 纬度
     * */
    public float latitude = 0.0f;
    /**
     * 经度
     * */
    public float longitude = 0.0f;
}
