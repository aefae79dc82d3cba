// Stand-in for the host's request sender under its sotp name (ctrip.business.sotp.CtripBusiness); the real stand-in
// is ctrip.business.CtripBusiness (models part), which this name extends.
package ctrip.business.sotp;

public class CtripBusiness extends ctrip.business.CtripBusiness {
}
