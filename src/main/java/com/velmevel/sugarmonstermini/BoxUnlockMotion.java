package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * This is the last stage, where owner.owner.owner is the Cart, and its hingeSprite gets a(true)
 * after the base start handling.
 */
class BoxUnlockMotion extends org.andengine.c.a.l{

	final PivotMotion owner;
	
	BoxUnlockMotion(PivotMotion o,
			org.andengine.c.a.i pEntityModifier) {
		super(pEntityModifier);
		this.owner = o;
	}
	
	protected void unlockBox(org.andengine.c.c_2 pItem) {
		super.b(pItem);
		this.owner.owner.owner.hingeSprite.a(true);
	}
	
	@Override
	protected void b(final Object pItem) {
	    this.unlockBox((c_2)pItem);
	}

}
