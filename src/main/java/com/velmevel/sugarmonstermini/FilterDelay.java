/*
 * A delay modifier whose a handler runs the base handling and then calls playSound((short)0, 1) on
 * the owning ElecRingMiniGame.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class FilterDelay extends org.andengine.c.a.c{

		final ElecRingMiniGame owner;
		
		FilterDelay(ElecRingMiniGame o, float pDuration) {
			super(pDuration);
			this.owner = o;
		}
		
		@Override
		protected void a(final Object pItem) {
		    this.playDelayedSound((c_2)pItem);
		}
		
		protected void playDelayedSound(org.andengine.c.c_2 pItem) {
			super.a(pItem);
			this.owner.playSound((short)0, 1);
		}

}
