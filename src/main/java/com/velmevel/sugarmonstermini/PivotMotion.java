/*
 * Second stage of the lever sequence, run on the hinge for 0.2 from hingePosition.x + 40 back to
 * hingePosition.x. Its a handler launches BoxUnlockMotion on the hinge, wrapping two pairs of
 * modifiers of 0.3 each. One pair moves y from hingePosition.y down by 0.2 and back; the other
 * moves x out by 10 and back. Its b handler sets ready and triggered on the Cart, reached through
 * owner.owner.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class PivotMotion extends org.andengine.c.a.n{

	final LeverMotion owner;
	
	PivotMotion(LeverMotion o, float pDuration, float pFromX, float pToX) {
		super(pDuration,pFromX,pToX);
		this.owner = o;
	}
	
	@Override
	protected void a(final Object pItem) {
	    this.startPivot((c_2)pItem);
	}
	
	protected void finishPivot(org.andengine.c.c_2 pItem) {
		super.b(pItem);
		// owner is the LeverMotion, and its owner is the Cart.
		this.owner.owner.ready = true;
		this.owner.owner.triggered = true;
	}
	
	@Override
	protected void b(final Object pItem) {
	    this.finishPivot((c_2)pItem);
	}

	protected void startPivot(org.andengine.c.c_2 pItem) {
		super.a(pItem);
		this.owner.owner.hingeSprite.a(new BoxUnlockMotion(this, 
				new org.andengine.c.a.p(
						new org.andengine.c.a.s(
								new org.andengine.c.a.r(.3f, this.owner.owner.hingePosition.y, this.owner.owner.hingePosition.y-0.2f, this.owner.owner.hingeSprite.s(), this.owner.owner.hingeSprite.s()),
								new org.andengine.c.a.r(.3f, this.owner.owner.hingePosition.y-0.2f, this.owner.owner.hingePosition.y, this.owner.owner.hingeSprite.s(), this.owner.owner.hingeSprite.s())
								),
						new org.andengine.c.a.s( 
								new org.andengine.c.a.n(.3f, this.owner.owner.hingePosition.x,this.owner.owner.hingePosition.x+10),
								new org.andengine.c.a.n(.3f, this.owner.owner.hingePosition.x+10,this.owner.owner.hingePosition.x)
								)
								)
						)
				);
	}
}
