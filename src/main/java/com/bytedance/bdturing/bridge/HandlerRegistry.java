/*
 * Routes messages from the page's bridge to handlers by action name. The constructor fills a map
 * from each action string to a single handler instance. dispatch parses a raw message into a
 * request bound to the bridge, looks up that request's handler and runs it. Handlers can be
 * removed one at a time. After release empties the map and drops the bridge, dispatch returns
 * false for every message.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.WebHost;

import java.util.HashMap;

public class HandlerRegistry {
  private HashMap<String, BridgeHandler> handlers = new HashMap<>();
  private JsBridge jsBridge;

  public HandlerRegistry(JsBridge jsBridge) {
    this.jsBridge = jsBridge;
    handlers.put("bytedcert.dialogSize", new DialogSizeHandler());
    handlers.put("bytedcert.pageEnd", new PageEndHandler());
    handlers.put("bytedcert.getData", new GetDataHandler());
    handlers.put("bytedcert.getTouch", new GetTouchHandler());
    handlers.put("bytedcert.verifyResult", new VerifyResultHandler());
    //h5 状态变更
    handlers.put("bytedcert.h5_state_changed", new H5StateChangedHandler());
    //事件监控
    handlers.put("bytedcert.eventToNative", new EventHandler());
    handlers.put("bytedcert.network.request", new NetworkRequestHandler());
    //统一接口，代理settings
    handlers.put("bytedcert.getSettings", new GetSettingsHandler());
    handlers.put("bytedcert.preLoadVerifyFinish", new PreLoadVerifyFinishHandler());
    handlers.put("bytedcert.refreshVerifyViewFinish", new RefreshVerifyViewFinishHandler());
    handlers.put("bytedcert.verify", new VerifyHandler());
    handlers.put("bytedcert.readyView", new ReadyViewHandler());
  }

  public void removeHandler(String action) {
    handlers.remove(action);
  }

  /**
   * Returns false when the message has no action name or no handler is registered for it. True
   * only means that a handler ran, not that it succeeded or replied.
   */
  public boolean dispatch(WebHost webHost, String messageString) {
    BridgeRequest bridgeRequest = new BridgeRequest(jsBridge, messageString);
    if (bridgeRequest.actionName == null) {
      return false;
    }

    BridgeHandler bridgeHandler = handlers.get(bridgeRequest.actionName);
    if (bridgeHandler == null) {
      return false;
    } else {
      bridgeHandler.handle(webHost, bridgeRequest);
    }
    return true;
  }

  public void release() {
    handlers.clear();
    jsBridge = null;
  }
}
