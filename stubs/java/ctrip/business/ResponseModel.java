// Stand-in for the host's ctrip.business.ResponseModel (older package of ctrip.business.viewmodel.ResponseModel).
package ctrip.business;

public class ResponseModel extends ctrip.business.viewmodel.ResponseModel {
}
