package com.cocos.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos engine's activity: a plain Activity. The engine, its GL surface and its
 * game thread are not part of this project.
 */
public class CocosActivity extends Activity {
}
