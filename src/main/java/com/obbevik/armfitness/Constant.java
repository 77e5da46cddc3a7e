/*
 * Holds the fixed day count, 60, that sets how many cells the grid shows.
 */
package com.obbevik.armfitness;

public class Constant {
	public final static int DAYS = 60;

}
