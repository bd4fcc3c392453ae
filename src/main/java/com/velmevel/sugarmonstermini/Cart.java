/*
 * Builds a physics cart out of paired sprites and dynamic bodies, ties them together with
 * distance, weld, prismatic and revolute joints, and attaches hinge, lock, chain and handle
 * sprites to the frame and wheels. Every sprite, body and joint the constructor makes is also
 * recorded in spriteList, bodyList or jointList, and dispose walks those lists to tear the cart
 * down. startLeverMotion begins a chain of modifiers: LeverMotion on the lock, then PivotMotion
 * and BoxUnlockMotion on the hinge. Those reach back to this cart through their owner fields, and
 * the chain finally sets ready and triggered. The captured lockPosition and hingePosition supply
 * the endpoints of those motions.
 */
package com.velmevel.sugarmonstermini;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

public class Cart {

	/**
	 * Vertical base for every part: each y is groundLevel + ch/2 plus a fixed offset, so with ch =
	 * 480 the left body starts at y = 800 + 240 + 30 = 1070.
	 */
	final short groundLevel = 800;
	
	public org.andengine.c.c.g tailSprite;
	public Body tailBody;
	public org.andengine.c.c.g headSprite;
	public Body headBody;
	public org.andengine.c.c.g bodySpriteLeft;
	public Body bodyLeft;
	public org.andengine.c.c.g bodySpriteRight;
	public Body bodyRight;
	public org.andengine.c.c.g frameSprite;
	public Body frameBody;
	public org.andengine.c.c.g rightPoleSprite;
	public Body rightPoleBody;
	public org.andengine.c.c.g leftPoleSprite;
	public Body leftPoleBody;
	public org.andengine.c.c.g rightWheelSprite;
	public Body rightWheelBody;
	public org.andengine.c.c.g leftWheelSprite;
	public Body leftWheelBody;
	
	/**
	 * Children of frameSprite (hinge, lock, chain) or of a wheel sprite (handles), with no bodies
	 * of their own; only spriteList holds them for dispose.
	 */
	public org.andengine.c.f.e hingeSprite;
	public org.andengine.c.f.e lockSprite;
	public org.andengine.c.f.e chainSprite;
	
	public org.andengine.c.f.e rightHandleSprite;
	public org.andengine.c.f.e leftHandleSprite;
	
	/**
	 * Captured at the end of the constructor; LeverMotion and PivotMotion use them as the rest
	 * points their motions start from and return to.
	 */
	PointF lockPosition;
	PointF hingePosition;
	
	/**
	 * Set to true only by PivotMotion.finishPivot; nothing in this class resets them.
	 */
	boolean ready = false;
	boolean triggered = false;
	
	/**
	 * Raw lists that dispose iterates and casts; spriteList also holds the attached child sprites
	 * that have no body.
	 */
	List spriteList = new ArrayList(), bodyList = new ArrayList(), jointList = new ArrayList();
	
	/**
	 * cw/2 is the horizontal reference and ch/2 the vertical one for every part; sc only reaches
	 * the chain sprite. Parts must be made in this order, because later joints read world centres
	 * of bodies created earlier and the wheels are positioned from the pole sprites.
	 */
	public Cart(float cw, float ch, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.c.d.e scene, org.andengine.d.a.a.d physicsWorld,
			org.andengine.opengl.c.c.b chainTextureRegion, org.andengine.opengl.c.c.b handleTextureRegion, org.andengine.opengl.c.c.b lockTextureRegion,
			org.andengine.opengl.c.c.b hingeTextureRegion, int sc) {
		
		//left body
		this.bodySpriteLeft = new org.andengine.c.c.g (cw/2 - 20, this.groundLevel + ch/2 + 30, 35, 20, vertexBufferObjectManager);
		this.bodySpriteLeft.a(org.andengine.f.d.a.e);
		this.bodySpriteLeft.a(false);
		this.bodySpriteLeft.b(true);
		scene.b((c_2) this.bodySpriteLeft);
		// Each body part follows the same steps: the sprite is handed to scene, a dynamic body is
		// made for it with its own parameter triple, the sprite/body pair is registered with
		// physicsWorld, and both are recorded for dispose.
		this.bodyLeft = org.andengine.d.a.a.c.a(physicsWorld, this.bodySpriteLeft, BodyType.DynamicBody, org.andengine.d.a.a.c.a(0.2f, 0.0f, 1.0f));
		physicsWorld.a(new org.andengine.d.a.a.a(this.bodySpriteLeft,this.bodyLeft));
		this.spriteList.add(this.bodySpriteLeft);
		this.bodyList.add(this.bodyLeft);
		
		//right body
		this.bodySpriteRight = new org.andengine.c.c.g (cw/2 + 15, this.groundLevel + ch/2 + 30, 50, 20, vertexBufferObjectManager);
		this.bodySpriteRight.a(org.andengine.f.d.a.d);
		this.bodySpriteRight.a(false);
		this.bodySpriteRight.b(true);
		scene.b((c_2) this.bodySpriteRight);
		this.bodyRight = org.andengine.d.a.a.c.a(physicsWorld, this.bodySpriteRight, BodyType.DynamicBody, org.andengine.d.a.a.c.a(0.1f, 0.0f, 1.0f));
		physicsWorld.a(new org.andengine.d.a.a.a(this.bodySpriteRight, this.bodyRight));
		this.spriteList.add(this.bodySpriteRight);
		this.bodyList.add(this.bodyRight);
		
		DistanceJointDef djdf = new DistanceJointDef();
		// initialize takes the rest length from the distance between the two world centres, so
		// this joint holds the bodies at their starting spacing; collideConnected false keeps the
		// pair from colliding with each other.
		djdf.initialize(this.bodyLeft, this.bodyRight, this.bodyLeft.getWorldCenter(), this.bodyRight.getWorldCenter());
		djdf.collideConnected = false;
		this.jointList.add(physicsWorld.a(djdf));
		
		//tail
		this.tailSprite = new org.andengine.c.c.g (cw/2 + 95, this.groundLevel + ch/2 + 35 + 5, 25, 10, vertexBufferObjectManager);
		this.tailSprite.a(org.andengine.f.d.a.c);
		this.tailSprite.a(false);
		this.tailSprite.b(true);
		scene.b((c_2) this.tailSprite);
		this.tailBody = org.andengine.d.a.a.c.a(physicsWorld, this.tailSprite, BodyType.DynamicBody, org.andengine.d.a.a.c.a(0.1f, 0.0f, 1.0f));
		physicsWorld.a(new org.andengine.d.a.a.a(this.tailSprite, this.tailBody));
		this.spriteList.add(this.tailSprite);
		this.bodyList.add(this.tailBody);
		
		djdf = new DistanceJointDef();
		djdf.initialize(this.bodyRight, this.tailBody, this.bodyRight.getWorldCenter(), this.tailBody.getWorldCenter());
		djdf.collideConnected = false;
		this.jointList.add(physicsWorld.a(djdf));
		
		//head
		this.headSprite = new org.andengine.c.c.g (cw/2 + 120, this.groundLevel + (ch)/2 + 35 + 7.5f, 40, 7.5f, vertexBufferObjectManager);
		this.headSprite.a(org.andengine.f.d.a.g);
		this.headSprite.a(false);
		this.headSprite.b(true);
		scene.b((c_2) this.headSprite);
		this.headBody = org.andengine.d.a.a.c.a(physicsWorld, this.headSprite, BodyType.DynamicBody, org.andengine.d.a.a.c.a(1f, 0.0f, 1.0f));
		physicsWorld.a(new org.andengine.d.a.a.a(this.headSprite, this.headBody));
		this.spriteList.add(this.headSprite);
		this.bodyList.add(this.headBody);
		
		djdf = new DistanceJointDef();
		djdf.initialize(this.tailBody, this.headBody, this.tailBody.getWorldCenter(), this.headBody.getWorldCenter());
		djdf.collideConnected = false;
		this.jointList.add(physicsWorld.a(djdf));
		
		//frame
		this.frameSprite = new org.andengine.c.c.g (cw/2 - 10, this.groundLevel + ch/2 + 50, 150, 20, vertexBufferObjectManager);
		this.frameSprite.a(org.andengine.f.d.a.i);
		scene.b((c_2) this.frameSprite);
		// The frame's parameters take a fourth argument true, as do the two poles'; the other
		// parts use the three-argument form.
		this.frameBody = org.andengine.d.a.a.c.a(physicsWorld, this.frameSprite, BodyType.DynamicBody, org.andengine.d.a.a.c.a(1.0f, 0.2f, 1.0f, true));
		physicsWorld.a(new org.andengine.d.a.a.a(this.frameSprite, this.frameBody));
		this.spriteList.add(frameSprite);
		this.bodyList.add(this.frameBody);
		
		//weld left body to frame
		WeldJointDef wjd = new WeldJointDef();
		// All four welds anchor at the frame's world centre, fixing the left body, right body,
		// tail and head rigidly to the frame in their current poses, on top of the distance-joint
		// chain linking them.
		wjd.initialize(this.bodyLeft, this.frameBody, this.frameBody.getWorldCenter());
		wjd.collideConnected = false;
		this.jointList.add(physicsWorld.a(wjd));
		
		//weld right body to frame
		WeldJointDef wjd2 = new WeldJointDef();
		wjd2.initialize(this.bodyRight, this.frameBody, this.frameBody.getWorldCenter());
		wjd2.collideConnected = false;
		this.jointList.add(physicsWorld.a(wjd2));
		
		//weld tail to frame
		WeldJointDef wjd3 = new WeldJointDef();
		wjd3.initialize(this.tailBody, this.frameBody, this.frameBody.getWorldCenter());
		wjd3.collideConnected = false;
		this.jointList.add(physicsWorld.a(wjd3));
		
		//weld head to frame
		WeldJointDef wjd4 = new WeldJointDef();
		wjd4.initialize(this.headBody, this.frameBody, this.frameBody.getWorldCenter());
		wjd4.collideConnected = false;
		this.jointList.add(physicsWorld.a(wjd4));
		
		//right pole
		this.rightPoleSprite = new org.andengine.c.c.g (cw/2 + 130, this.groundLevel + ch/2 + 50, 8, 65, vertexBufferObjectManager);
		this.rightPoleSprite.a(org.andengine.f.d.a.h);
		this.rightPoleSprite.a(false);
		this.rightPoleSprite.b(true);
		scene.b((c_2) this.rightPoleSprite);
		this.rightPoleBody = org.andengine.d.a.a.c.a(physicsWorld, this.rightPoleSprite, BodyType.DynamicBody, org.andengine.d.a.a.c.a(2.0f, 0.0f, 1.0f, true));
		physicsWorld.a(new org.andengine.d.a.a.a(this.rightPoleSprite, this.rightPoleBody));
		this.spriteList.add(this.rightPoleSprite);
		this.bodyList.add(this.rightPoleBody);
		
		//left pole
		this.leftPoleSprite = new org.andengine.c.c.g (cw/2 + 10, this.groundLevel + ch/2 + 50, 8, 65, vertexBufferObjectManager);
		this.leftPoleSprite.a(org.andengine.f.d.a.h);
		this.leftPoleSprite.a(false);
		this.leftPoleSprite.b(true);
		scene.b((c_2) this.leftPoleSprite);
		this.leftPoleBody = org.andengine.d.a.a.c.a(physicsWorld, this.leftPoleSprite, BodyType.DynamicBody, org.andengine.d.a.a.c.a(2.0f, 0.0f, 1.0f, true));
		physicsWorld.a(new org.andengine.d.a.a.a(this.leftPoleSprite, this.leftPoleBody));
		this.spriteList.add(this.leftPoleSprite);
		this.bodyList.add(this.leftPoleBody);
		
		//right wheel
		this.rightWheelSprite = new org.andengine.c.c.g (cw/2 - 10, this.groundLevel + ch/2 + 55, 45, 45, vertexBufferObjectManager);
		// The right wheel is repositioned from leftPoleSprite's values, and the left wheel below
		// from rightPoleSprite's, matching the pole each wheel is later pinned to by a revolute
		// joint.
		this.rightWheelSprite.b(this.leftPoleSprite.n()+this.leftPoleSprite.e()/2 - this.rightWheelSprite.e()/2, this.rightWheelSprite.p());
		this.rightWheelSprite.a(org.andengine.f.d.a.i);
		scene.b((c_2) this.rightWheelSprite);
		this.rightWheelBody = org.andengine.d.a.a.c.b(physicsWorld, this.rightWheelSprite, BodyType.DynamicBody, org.andengine.d.a.a.c.a(1.0f, 0.5f, 1.0f));
		physicsWorld.a(new org.andengine.d.a.a.a(this.rightWheelSprite, this.rightWheelBody));
		this.spriteList.add(this.rightWheelSprite);
		this.bodyList.add(this.rightWheelBody);
		
		//left wheel
		this.leftWheelSprite = new org.andengine.c.c.g (cw/2 + 125, this.groundLevel + ch/2 + 55, 45, 45, vertexBufferObjectManager);
		this.leftWheelSprite.b(this.rightPoleSprite.n()+this.rightPoleSprite.e()/2 - this.leftWheelSprite.e()/2, this.leftWheelSprite.p());
		this.leftWheelSprite.a(org.andengine.f.d.a.i);
		scene.b((c_2) this.leftWheelSprite);
		this.leftWheelBody = org.andengine.d.a.a.c.b(physicsWorld, this.leftWheelSprite, BodyType.DynamicBody, org.andengine.d.a.a.c.a(1.0f, 0.5f, 1.0f));
		physicsWorld.a(new org.andengine.d.a.a.a(this.leftWheelSprite, this.leftWheelBody));
		this.spriteList.add(this.leftWheelSprite);
		this.bodyList.add(this.leftWheelBody);
		
		//left pole up/down on frame
		PrismaticJointDef pjdf = new PrismaticJointDef();
		// Vertical axis (0,1): the pole may slide only along y relative to the frame, between
		// -0.328125 and 0.15625 in world units. The motor drives it at speed 30 in the +axis
		// direction with force capped at 60, so it presses against the upper limit unless a larger
		// force pushes it back.
		pjdf.initialize(this.frameBody, this.leftPoleBody, new Vector2(this.frameBody.getWorldCenter().x, this.frameBody.getWorldCenter().y), new Vector2(0,1));
		pjdf.lowerTranslation = -0.328125f;
		pjdf.upperTranslation = 0.15625f;
		pjdf.enableLimit = true;
		pjdf.enableMotor = true;
		pjdf.collideConnected = false;
		pjdf.motorSpeed = 30;
		pjdf.maxMotorForce = 60;
		
		this.jointList.add(physicsWorld.a(pjdf));
		
		//right pole up/down in frame
		PrismaticJointDef pjdf2 = new PrismaticJointDef();
		pjdf2.initialize(this.frameBody, this.rightPoleBody, this.frameBody.getWorldCenter(), new Vector2(0,1));
		pjdf2.lowerTranslation = -0.328125f;
		pjdf2.upperTranslation = 0.15625f;
		pjdf2.enableLimit = true;
		pjdf2.enableMotor = true;
		pjdf2.collideConnected = false;
		pjdf2.motorSpeed = 30;
		pjdf2.maxMotorForce = 60;
		
		this.jointList.add(physicsWorld.a(pjdf2));

		//left pole to right wheel
		RevoluteJointDef rjdf = new RevoluteJointDef();
		// Pins the left pole to the right wheel here, and the right pole to the left wheel below,
		// each at the wheel's centre. enableMotor is false, so motorSpeed 30 and maxMotorTorque
		// 2000 have no effect unless the motor is enabled on the created joint.
		rjdf.initialize(this.leftPoleBody, this.rightWheelBody, this.rightWheelBody.getWorldCenter());
		rjdf.enableMotor = false;
		rjdf.motorSpeed = 30;
		rjdf.maxMotorTorque = 2000;
		this.jointList.add(physicsWorld.a(rjdf));
		
		//right pole to left wheel
		rjdf = new RevoluteJointDef();
		rjdf.initialize(this.rightPoleBody, this.leftWheelBody, this.leftWheelBody.getWorldCenter());
		rjdf.enableMotor = false;
		rjdf.motorSpeed = 30;
		rjdf.maxMotorTorque = 2000;
		this.jointList.add(physicsWorld.a(rjdf));
		
		//weld axis of right and left wheels together
		DistanceJointDef djdf2 = new DistanceJointDef();
		djdf2.initialize(this.rightWheelBody, this.leftWheelBody, this.rightWheelBody.getWorldCenter(), this.leftWheelBody.getWorldCenter());
		// Replaces the length initialize measured with only the horizontal gap between the wheel
		// centres, ignoring any vertical difference; three joints with these same settings link
		// the two wheels.
		djdf2.length = this.leftWheelBody.getWorldCenter().x - this.rightWheelBody.getWorldCenter().x;
		djdf2.dampingRatio = 1.0f;
		this.jointList.add(physicsWorld.a(djdf2));
		
		djdf2 = new DistanceJointDef();
		djdf2.initialize(this.rightWheelBody, this.leftWheelBody, this.rightWheelBody.getWorldCenter(), this.leftWheelBody.getWorldCenter());
		djdf2.length = this.leftWheelBody.getWorldCenter().x - this.rightWheelBody.getWorldCenter().x;
		djdf2.dampingRatio = 1.0f;
		this.jointList.add(physicsWorld.a(djdf2));
		
		djdf2 = new DistanceJointDef();
		djdf2.initialize(this.rightWheelBody, this.leftWheelBody, this.rightWheelBody.getWorldCenter(), this.leftWheelBody.getWorldCenter());
		djdf2.length = this.leftWheelBody.getWorldCenter().x - this.rightWheelBody.getWorldCenter().x;
		djdf2.dampingRatio = 1.0f;
		this.jointList.add(physicsWorld.a(djdf2));
		
		//weld right pole to right wheel
		DistanceJointDef djdf3 = new DistanceJointDef();
		// Joins the right wheel to the right pole here, and the right pole to the left wheel
		// below, centre to centre, each keeping the starting distance initialize measures.
		djdf3.initialize(this.rightWheelBody, this.rightPoleBody, this.rightWheelBody.getWorldCenter(), this.rightPoleBody.getWorldCenter());
		djdf3.dampingRatio = 1.0f;
		this.jointList.add(physicsWorld.a(djdf3));
		
		//weld right pole to left wheel
		djdf3 = new DistanceJointDef();
		djdf3.initialize(this.rightPoleBody, this.leftWheelBody, this.rightPoleBody.getWorldCenter(), this.leftWheelBody.getWorldCenter());
		djdf3.dampingRatio = 1.0f;
		this.jointList.add(physicsWorld.a(djdf3));
		
		//create hinge sprite and attach to frame
		this.hingeSprite = new org.andengine.c.f.e(-75, 10, hingeTextureRegion, vertexBufferObjectManager);
		this.hingeSprite.e(0, 0);
		this.hingeSprite.g(0.67f);
		this.hingeSprite.b(-25, 7);
		this.hingeSprite.a(true);
		this.frameSprite.b(this.hingeSprite);
		this.spriteList.add(this.hingeSprite);
		
		//create lock sprite and attach to frame
		this.lockSprite = new org.andengine.c.f.e(-45, 10, lockTextureRegion, vertexBufferObjectManager);
		this.lockSprite.e(0, 0);
		this.lockSprite.g(0.67f);
		this.lockSprite.b(-5, 7);
		this.lockSprite.a(true);
		this.frameSprite.b(this.lockSprite);
		this.spriteList.add(this.lockSprite);
		
		//create chain sprite and attach to frame
		this.chainSprite = new org.andengine.c.f.e(-10, -20, chainTextureRegion, vertexBufferObjectManager);
		this.chainSprite.e(0, 0);
		// Only the chain's value for g passes through ScreenScaling.scaleForScreen with sc; the
		// hinge, lock and handles use 0.67f unchanged.
		this.chainSprite.g(ScreenScaling.scaleForScreen(sc, 0.67f));
		this.chainSprite.a(true);
		this.frameSprite.b(this.chainSprite);
		this.spriteList.add(this.chainSprite);
		
		//create right handle sprite and attach to right wheel
		this.rightHandleSprite = new org.andengine.c.f.e(0 ,0, handleTextureRegion, vertexBufferObjectManager);
		this.rightHandleSprite.e(0, 0);
		this.rightHandleSprite.g(0.67f);
		this.rightWheelSprite.b(this.rightHandleSprite);
		this.spriteList.add(this.rightHandleSprite);
		
		//create left handle sprite and attach to left wheel
		this.leftHandleSprite = new org.andengine.c.f.e(0 ,0, handleTextureRegion, vertexBufferObjectManager);
		this.leftHandleSprite.e(0, 0);
		this.leftHandleSprite.g(0.67f);
		this.leftWheelSprite.b(this.leftHandleSprite);
		this.spriteList.add(this.leftHandleSprite);
		
		// Both had a(true) above and get a(false) here; LeverMotion and BoxUnlockMotion call
		// a(true) on lockSprite and hingeSprite again during the lever chain.
		this.lockSprite.a(false);
		this.hingeSprite.a(false);
		
		// Read only after every child is attached and configured, so these are the values the
		// lever motions later return to.
		this.lockPosition = new PointF(this.lockSprite.n(),this.lockSprite.r());
		this.hingePosition = new PointF(this.hingeSprite.n(),this.hingeSprite.s());
		
	}
	
	public void startLeverMotion() {
		
		// Runs for 0.3 from 30 past the stored lock x back to it; with lockPosition.x = 10 the
		// values go from 40 to 10. Each call creates a fresh LeverMotion, whose handlers go on to
		// PivotMotion and BoxUnlockMotion.
		this.lockSprite.a(new LeverMotion(this, .3f, this.lockPosition.x+30f, this.lockPosition.x));
		
	}
	
	/**
	 * Tears down in a fixed order: sprites, then joints, then bodies, clearing each list and
	 * setting it to null. Because the lists become null, dispose works only once; a second call
	 * throws NullPointerException at the first loop.
	 */
	public void dispose(org.andengine.d.a.a.d physicsWorld, org.andengine.c.d.e scene) {
		
		for (Object o : this.spriteList) {
			// For each sprite, the result of physicsWorld.a().a(o) is passed to physicsWorld.b
			// before the sprite is handled itself. Every entry must cast to both
			// org.andengine.c.e.d and org.andengine.c.d.d, or the loop throws ClassCastException.
			physicsWorld.b(physicsWorld.a().a((org.andengine.c.e.d)o));
			((org.andengine.c.e.d)o).D();
			((org.andengine.c.e.d)o).C();
			((org.andengine.c.e.d)o).M();
			scene.c((org.andengine.c.e.d)o);
			scene.b((org.andengine.c.d.d)o);
		}
		spriteList.clear();
		spriteList = null;
		
		// Joints are handed to physicsWorld before the bodies they connect, which only follow in
		// the next loop.
		for (Object o : this.jointList) {
			physicsWorld.a((Joint)o);
		}
		jointList.clear();
		jointList = null;
		
		for (Object o : this.bodyList) {
			physicsWorld.a((Body)o);
		}
		
		bodyList.clear();
		bodyList = null;
		// Only the body-part fields are cleared; the hinge, lock, chain and handle fields keep
		// their references.
		rightWheelBody = null;
		leftWheelBody = null;
		rightWheelSprite = null;
		leftWheelSprite = null;
		frameBody = null;
		frameSprite = null;
		rightPoleSprite = null;
		leftPoleSprite = null;
		rightPoleBody = null;
		leftPoleBody = null;
		bodyLeft = null;
		bodyRight = null;
		tailBody = null;
		headBody = null;
		bodySpriteLeft = null;
		bodySpriteRight = null;
		tailSprite = null;
		headSprite = null;
		
		// System.gc only requests a collection; the JVM is free to ignore it.
		System.gc();
		
	}
	
}
