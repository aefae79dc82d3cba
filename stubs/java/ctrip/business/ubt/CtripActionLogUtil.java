// Stand-in for the host app's analytics log calls under their new package (ctrip.business.ubt.CtripActionLogUtil);
// the real stand-in is ctrip.base.logical.util.CtripActionLogUtil.
package ctrip.business.ubt;

public class CtripActionLogUtil extends ctrip.base.logical.util.CtripActionLogUtil {
}
