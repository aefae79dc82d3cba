/*
 * Holds two string keys, each prefixed "flightOrder/", to initialise and to read member-rights
 * status.
 */
package ctrip.android.flight.subbundle.biztype;

public interface FlightMemberRightsBizType {
	String   initMemberRightsStatus                 = "flightOrder/initMemberRightsStatus";
	String   getMemberRightsStatus                  = "flightOrder/getMemberRightsStatus";
}
