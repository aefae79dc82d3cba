// Stand-in for the host's ctrip.business.privateClass.BusinessListUtil (older package of
// ctrip.business.util.BusinessListUtil): the same element-cloning list copy.
package ctrip.business.privateClass;

public class BusinessListUtil extends ctrip.business.util.BusinessListUtil {
}
