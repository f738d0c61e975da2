/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.draribex.tvfit.activity;

class PunchCardExtra {
}
