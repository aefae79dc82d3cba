// Stand-in for the host's RN JSON bridge under its other name (ctrip.crn.utils.ReactNativeJson); the real stand-in
// is ctrip.crn.proxy.utils.ReactNativeJson.
package ctrip.crn.utils;

public class ReactNativeJson extends ctrip.crn.proxy.utils.ReactNativeJson {
}
