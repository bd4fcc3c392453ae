/*
 * Enumerates three tracker kinds in ordinal order: app, global, then ecommerce.
 */
package com.velmevel.sugarmonstermini;

public enum TrackerName
{
	APP_TRACKER,
	GLOBAL_TRACKER,
	ECOMMERCE_TRACKER
}
