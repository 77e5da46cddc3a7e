/*
 * Writes debug lines under the tag Armfitness, but while debug is false nothing is logged.
 */
package com.obbevik.armfitness;

import android.util.Log;

public class UtilLog {
	private final static boolean debug = false;

	public static void logd(String string){
		if(debug) Log.d("Armfitness", string);
	}

}
