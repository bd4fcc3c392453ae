// Stand-in for the engine's PhysicsWorld (obfuscated org.andengine.d.a.a.d): wraps a libGDX Box2D World,
// steps it on each update and then moves the connected shapes (32 pixels to a metre, y down).
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.*;
import java.util.HashSet;

public class d implements org.andengine.b.b.IUpdateHandler {
    static { Box2D.init(); } // loads the native library; no libGDX application is needed
    static final float PIXELS_PER_METER = 32f;
    private final World world;
    private final b connectors = new b();
    private final HashSet<Body> bodies = new HashSet<>();
    private final HashSet<Joint> joints = new HashSet<>();

    public d(Vector2 gravity, boolean allowSleep) { world = new World(gravity, allowSleep); }

    @Override
    public void a_(float secondsElapsed) {
        world.step(Math.min(secondsElapsed, 1 / 30f), 8, 8);
        for (int i = 0; i < connectors.size(); i++) connectors.get(i).update();
    }

    @Override
    public void o() {}

    public void setContactListener(ContactListener listener) { world.setContactListener(listener); }

    public void setGravity(Vector2 gravity) { world.setGravity(gravity); }

    public void a(a connector) { connectors.add(connector); }

    public void b(a connector) { connectors.remove(connector); }

    public b a() { return connectors; }

    public Body a(BodyDef def) {
        Body body = world.createBody(def);
        bodies.add(body);
        return body;
    }

    public Joint a(JointDef def) {
        Joint joint = world.createJoint(def);
        joints.add(joint);
        return joint;
    }

    // Box2D takes a body's joints with it; a connector left on a destroyed body is dropped too.
    public void a(Body body) {
        if (!bodies.remove(body)) return;
        for (JointEdge e : body.getJointList()) joints.remove(e.joint);
        connectors.removeIf(p -> p.body == body);
        world.destroyBody(body);
    }

    public void a(Joint joint) { if (joints.remove(joint)) world.destroyJoint(joint); }
}
