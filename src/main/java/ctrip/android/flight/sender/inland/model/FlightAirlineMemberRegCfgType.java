package ctrip.android.flight.sender.inland.model;

/**
 * How a policy lets passengers register as airline members while booking (from the policy's flag bits): not at all
 * (NULL), the default registration, registration of one passenger, or of several.
 */
public enum FlightAirlineMemberRegCfgType {
    NULL,
    DEFAULT_MEMBER_REGISTER,
    SINGLE_MEMBER_REGISTER,
    MULTIPLE_MEMBER_REGISTER
}
