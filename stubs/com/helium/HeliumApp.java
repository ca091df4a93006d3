// Stand-in for the Helium mini-game engine's app handle (SDK not served). Only the type that
// com.tt.xs.game.ITMGRuntime names; the mini-game part's engine stand-in may give it members.
package com.helium;

public class HeliumApp {
}
