// Stand-in for the host's ctrip.business.util.CommEncodingType: how a request body is encoded.
package ctrip.business.util;

public enum CommEncodingType {
    Normal, PB
}
