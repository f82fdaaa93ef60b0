/*
 * Stand-in for the Cocos engine's bridge into the game's scripts: there is no script engine
 * here, so the script is logged, and a run reads there what the game would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
