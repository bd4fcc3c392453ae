/*
 * A delay modifier whose a handler only runs the base handling; beyond that it just keeps a
 * reference to the owning ElecRingMiniGame.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class ResetDelay extends org.andengine.c.a.c {

	final ElecRingMiniGame owner;
	
	ResetDelay(ElecRingMiniGame o, float pDuration) {
		super(pDuration);
		this.owner = o;
	}
	
	@Override
	protected void a(final Object pItem) {
	    this.onResetFinished((c_2)pItem);
	}
	
	protected void onResetFinished(org.andengine.c.c_2 pItem) {
		super.a(pItem);
	}

}
