// TEMPORARY, not a host stand-in: the module's own view/inland/fragment/FlightUtil.java is still left out (inland
// part), and the increment sender of the flight database (sender/common/sender/FlightIncrementSender) calls one of its
// methods. This file holds that one method, as the module's file writes it; delete this file when the module's
// FlightUtil comes in.
package ctrip.android.flight.view.inland.fragment;

public class FlightUtil {

	/**
	 * Whether the service with the given product code uses protobuf.
	 */
	public static boolean isUseProtoBuf(String productCode) {
		return productCode.equalsIgnoreCase("11000102") ||
				productCode.equalsIgnoreCase("11000802") ||
				productCode.equalsIgnoreCase("11000302") ||
				productCode.equalsIgnoreCase("11001101") ||
				productCode.equalsIgnoreCase("11000902") ||
				productCode.equalsIgnoreCase("11000502") ||
				productCode.equalsIgnoreCase("11001701") ||
				productCode.equalsIgnoreCase("10400103") ||
				productCode.equalsIgnoreCase("10003201") ||
				productCode.equalsIgnoreCase("10400202") ||
				productCode.equalsIgnoreCase("10200602") ||
				productCode.equalsIgnoreCase("10401002") ||
				productCode.equalsIgnoreCase("13016201") ||
				productCode.equalsIgnoreCase("13011301") ||
				productCode.equalsIgnoreCase("13009301") ||
				productCode.equalsIgnoreCase("13008601") ||
				productCode.equalsIgnoreCase("13006601") ||
				productCode.equalsIgnoreCase("13020001") ||
				productCode.equalsIgnoreCase("13021701") ||
				productCode.equalsIgnoreCase("13021801") ||
				productCode.equalsIgnoreCase("13021901") ||
				productCode.equalsIgnoreCase("10002102") ||
				productCode.equalsIgnoreCase("10002601") ||
				productCode.equalsIgnoreCase("10002801") ||
				productCode.equalsIgnoreCase("13001201") ||
				productCode.equalsIgnoreCase("13007801") ||
				productCode.equalsIgnoreCase("13006501") ||
				productCode.equalsIgnoreCase("13002401") ||
				productCode.equalsIgnoreCase("13002301") ||
				productCode.equalsIgnoreCase("13002501") ||
				productCode.equalsIgnoreCase("13010901") ||
				productCode.equalsIgnoreCase("13011001") ||
				productCode.equalsIgnoreCase("13004201") ||
				productCode.equalsIgnoreCase("13006701") ||
				productCode.equalsIgnoreCase("13003001") ||
				productCode.equalsIgnoreCase("13008701") ||
				productCode.equalsIgnoreCase("13017801") ||
				productCode.equalsIgnoreCase("13002601") ||
				productCode.equalsIgnoreCase("13005501") ||
				productCode.equalsIgnoreCase("10003401") ||
				productCode.equalsIgnoreCase("13004402") ||
				productCode.equalsIgnoreCase("95001201") ||
				productCode.equalsIgnoreCase("95001701") ||
				productCode.equalsIgnoreCase("13016801") ||
				productCode.equalsIgnoreCase("13023401")
		;

	}
}
