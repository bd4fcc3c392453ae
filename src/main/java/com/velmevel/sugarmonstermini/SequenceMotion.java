/*
 * A sequence of modifiers tied to an ElecRingMiniGame. Its a handler only defers to the base,
 * while its b handler calls c() on the owner's updateHandler and then passes that same handler to
 * leftButton.a.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class SequenceMotion extends org.andengine.c.a.s{

	final ElecRingMiniGame owner;
	
	SequenceMotion(ElecRingMiniGame o, final org.andengine.c.a.i... pItemEntityModifiers) {
		super(pItemEntityModifiers);
		this.owner = o;
	}
	
	@Override
	protected void a(final Object pItem) {
	    this.onSequenceStart((c_2)pItem);
	}

	protected void onSequenceStart(c_2 pEntity) {
		super.a(pEntity);
	}
	
	@Override
	protected void b(final Object pItem) {
	    this.onSequenceEnd((c_2)pItem);
	}

	protected void onSequenceEnd(c_2 pEntity) {
		super.b(pEntity);
		this.owner.updateHandler.c();
		this.owner.leftButton.a(this.owner.updateHandler);
	}
	
}
