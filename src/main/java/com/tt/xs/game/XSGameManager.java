/*
 * Process-wide registry mapping each appId to its XSGameView, created on first getInstance call
 * through the holder's static field. Registering an appId again replaces the earlier view, and
 * getGameViews returns a copied list that later registry changes do not affect.
 */
package com.tt.xs.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XSGameManager {

    private XSGameManager(){
        mGameViews = new HashMap<>();
    }

    private final HashMap<String, XSGameView> mGameViews;

    public void registerGameView(String appId, XSGameView gameView) {
        mGameViews.put(appId,gameView);
    }

    public void unregisterGameView(String appId){
        mGameViews.remove(appId);
    }

    public XSGameView getGameView(String appId){
        return mGameViews.get(appId);
    }

    public List<XSGameView> getGameViews(){
        return  new ArrayList<>(mGameViews.values());
    };

    public static XSGameManager getInstance() {
        return Holder.INSTANCE;
    }

    private interface Holder {
        XSGameManager INSTANCE = new XSGameManager();
    }
}
