// Stand-in for the host app's request outcome (ctrip.android.basebusiness.sotp.models.ResponseModel) handed to the
// server callbacks: success, error code and text (0 / "" on success). The old name's stand-in
// (ctrip.business.viewmodel.ResponseModel, models part) holds them; this name extends it, so old-style callbacks take it too.
package ctrip.android.basebusiness.sotp.models;

public class ResponseModel extends ctrip.business.viewmodel.ResponseModel {
}
