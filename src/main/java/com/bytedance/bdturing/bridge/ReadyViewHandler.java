/*
 * When the page signals that its view is ready, pushes verify data back to it. If a controller
 * exists and its current view holds verify data, that data is wrapped in a new
 * "bytedcert.verifyData" call request and sent to the view through the controller.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.VerifyController;
import com.bytedance.bdturing.VerifyManager;
import com.bytedance.bdturing.WebHost;
import com.bytedance.bdturing.verify.view.AbsBridgeView;
import com.bytedance.bdturing.verify.view.VerifyDataView;

import org.json.JSONObject;

public class ReadyViewHandler implements BridgeHandler {

  private String actionName = "bytedcert.readyView";

  @Override
  public String handle(final WebHost webHost, BridgeRequest bridgeRequest) {
    VerifyController controller = VerifyManager.getInstance().getVerifyController();
    // With no controller, a view of another type, or null data, nothing is sent and the page gets
    // no reply.
    if (controller != null) {
      AbsBridgeView view = controller.getCurrentView();
      if (view instanceof VerifyDataView) {
        VerifyDataView verifyDataView = (VerifyDataView) view;
        JSONObject jsonObject = verifyDataView.getVerifyData();
        if (jsonObject != null) {
          BridgeRequest request = BridgeRequest.create(1, "bytedcert.verifyData", "call", jsonObject, "bytedcert.verifyData");
          controller.sendToView(request);
        }
      }
    }
    return null;
  }
}
