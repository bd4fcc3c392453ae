// Stand-in for the engine's PhysicsConnector (obfuscated org.andengine.d.a.a.a): ties a shape to a body;
// the world's update puts the shape's centre on the body and turns it with the body.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class a {
    final org.andengine.c.e.d shape;
    final Body body;
    private final boolean updatePosition, updateRotation;
    private final float halfWidth, halfHeight;

    public a(org.andengine.c.e.d shape, Body body) { this(shape, body, true, true); }

    public a(org.andengine.c.e.d shape, Body body, boolean updatePosition, boolean updateRotation) {
        this.shape = shape;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
        halfWidth = shape.getWidth() / 2;
        halfHeight = shape.getHeight() / 2;
    }

    void update() {
        if (updatePosition) {
            Vector2 p = body.getPosition();
            shape.b(p.x * d.PIXELS_PER_METER - halfWidth, p.y * d.PIXELS_PER_METER - halfHeight);
        }
        if (updateRotation) shape.d(body.getAngle() * MathUtils.radiansToDegrees);
    }
}
