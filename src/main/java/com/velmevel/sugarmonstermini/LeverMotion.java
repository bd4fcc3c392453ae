package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Runs on the lock sprite: its start handler calls lockSprite.a(true) on the owning Cart, and its
 * finish handler launches the hinge's PivotMotion.
 */
class LeverMotion extends org.andengine.c.a.n{

	final Cart owner;
		
	LeverMotion(Cart o, float pDuration, float pFromX, float pToX) {
		super(pDuration,pFromX,pToX);
		this.owner = o;
	}

	@Override
	protected void a(final Object pItem) {
	    this.startHinge((c_2)pItem);
	}
	
	protected void startLever(org.andengine.c.c_2 pItem) {
		super.b(pItem);
		this.owner.lockSprite.a(true);
	}
	
	@Override
	protected void b(final Object pItem) {
	    this.startLever((c_2)pItem);
	}

	protected void startHinge(org.andengine.c.c_2 pItem) {
		super.a(pItem);
		this.owner.hingeSprite.a(new PivotMotion(this, .2f,
				this.owner.hingePosition.x + 40f,
				this.owner.hingePosition.x));
	}
}
