// Stand-in for the engine's PhysicsFactory (obfuscated org.andengine.d.a.a.c): fixture defs and box, circle
// and line bodies made from pixel coordinates (32 pixels to a metre), the body at the shape's centre.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

/**
 * Turns pixel sizes into Box2D bodies by dividing by 32; shape-based boxes and circles are centred
 * with the unscaled size but sized with the scaled one, circles using width alone, and line bodies
 * sit at the origin as static edges. The passed fixture def is given the shape, which is then
 * disposed.
 */
public final class c {
    private static final float R = d.PIXELS_PER_METER;

    public static FixtureDef a(float density, float elasticity, float friction) {
        return a(density, elasticity, friction, false);
    }

    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor) {
        FixtureDef f = new FixtureDef();
        f.density = density;
        f.restitution = elasticity;
        f.friction = friction;
        f.isSensor = sensor;
        return f;
    }

    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short category, short mask, short group) {
        FixtureDef f = a(density, elasticity, friction, sensor);
        f.filter.categoryBits = category;
        f.filter.maskBits = mask;
        f.filter.groupIndex = group;
        return f;
    }

    public static Body a(d world, org.andengine.c.e.d shape, BodyType type, FixtureDef fixture) {
        return box(world, shape.n() + shape.getWidth() / 2, shape.p() + shape.getHeight() / 2,
                shape.getWidth() * shape.r(), shape.getHeight() * shape.s(), shape.getRotation(), type, fixture);
    }

    public static Body a(d world, float centerX, float centerY, float width, float height, BodyType type, FixtureDef fixture) {
        return box(world, centerX, centerY, width, height, 0, type, fixture);
    }

    public static Body b(d world, org.andengine.c.e.d shape, BodyType type, FixtureDef fixture) {
        CircleShape s = new CircleShape();
        s.setRadius(shape.getWidth() * shape.r() / 2 / R);
        return body(world, shape.n() + shape.getWidth() / 2, shape.p() + shape.getHeight() / 2, shape.getRotation(), type, fixture, s);
    }

    public static Body a(d world, float centerX, float centerY, float radius, BodyType type, FixtureDef fixture) {
        CircleShape s = new CircleShape();
        s.setRadius(radius / R);
        return body(world, centerX, centerY, 0, type, fixture, s);
    }

    public static Body a(d world, org.andengine.c.c.b line, FixtureDef fixture) {
        EdgeShape s = new EdgeShape();
        s.set(line.getX1() / R, line.getY1() / R, line.getX2() / R, line.getY2() / R);
        return body(world, 0, 0, 0, BodyType.StaticBody, fixture, s);
    }

    private static Body box(d world, float cx, float cy, float w, float h, float rotation, BodyType type, FixtureDef fixture) {
        PolygonShape s = new PolygonShape();
        s.setAsBox(w / 2 / R, h / 2 / R);
        return body(world, cx, cy, rotation, type, fixture, s);
    }

    private static Body body(d world, float cx, float cy, float rotation, BodyType type, FixtureDef fixture, Shape s) {
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.set(cx / R, cy / R);
        def.angle = rotation * MathUtils.degreesToRadians;
        Body body = world.a(def);
        fixture.shape = s;
        body.createFixture(fixture);
        s.dispose();
        return body;
    }
}
