/*
 * String keys under the flightOrder prefix for getting inland transition and air-train activities
 * and for adding a custom fragment, plus an enum of custom fragment types with integer codes.
 */
package ctrip.android.flight.subbundle.order.interfaces;

import ctrip.business.enumclass.IEnum;

public interface FlightInlandOrderBizType {

    String FLIGHT_INLAND_GET_SINGLE_TRANSITION_ACTIVITY = "flightOrder/getInlandSingleTransitionActivity";
    String FLIGHT_INLAND_GET_GO_TRANSITION_ACTIVITY = "flightOrder/getInlandGoTransitionActivity";
    String FLIGHT_INLAND_GET_BACK_TRANSITION_ACTIVITY = "flightOrder/getInlandBackTransitionActivity";

    /**
     * 添加自定义的fragment
     */
    String FLIGHT_INLAND_ADD_CUSTOM_FRAGMENT = "flightOrder/addInlandCustomFragment";

    String FLIGHT_INLAND_GET_AIR_TRAIN_ACTIVITY = "flightOrder/getInlandAirTrainActivity";

    /***
     * 添加自定义Fragment的类型
     */
    enum CustomFragmentType implements IEnum {
        /***
         * 空类型
         */
        Null(0),
        /**
         * 乘机人详情校验
         */
        PassengerDetailCheck(1);

        /**
         * The constructor always overwrites this initial 0, so Null yields 0 and
         * PassengerDetailCheck yields 1.
         */
        int mValue = 0;

        CustomFragmentType(int value) {
            mValue = value;
        }

        @Override
        public int getValue() {
            return mValue;
        }

        /**
         * Changes the code on the shared enum constant itself, so every later getValue on that
         * constant sees the new value.
         */
        public void setValue(int value) {
            mValue = value;
        }
    }

}
