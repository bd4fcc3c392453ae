package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Runs on the lock sprite: its start handler launches the hinge's PivotMotion, and its finish
 * handler calls lockSprite.a(true) on the owning Cart.
 */
class LeverMotion extends org.andengine.c.a.n{

	final Cart owner;
		
	LeverMotion(Cart o, float pR, float pF, float pT) {
		super(pR,pF,pT);
		this.owner = o;
	}

	@Override
	protected void a(final Object pItem) {
	    this.startHinge((c_2)pItem);
	}
	
	protected void finishLever(org.andengine.c.c_2 pItem) {
		super.b(pItem);
		this.owner.lockSprite.a(true);
	}
	
	@Override
	protected void b(final Object pItem) {
	    this.finishLever((c_2)pItem);
	}

	protected void startHinge(org.andengine.c.c_2 pItem) {
		super.a(pItem);
		this.owner.hingeSprite.a(new PivotMotion(this, .2f,
				this.owner.hingePosition.x + 40f,
				this.owner.hingePosition.x));
	}
}
