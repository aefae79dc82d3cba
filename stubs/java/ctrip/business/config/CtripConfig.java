// Stand-in for the host's build settings under their package ctrip.business.config.CtripConfig; the real stand-in is
// ctrip.business.controller.CtripConfig.
package ctrip.business.config;

public class CtripConfig extends ctrip.business.controller.CtripConfig {
}
