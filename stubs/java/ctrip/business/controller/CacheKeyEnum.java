// Stand-in for the host's app-wide value keys (ctrip.business.controller.CacheKeyEnum) read through
// BusinessController.getAttribute.
package ctrip.business.controller;

public enum CacheKeyEnum {
    user_id,
    client_id
}
