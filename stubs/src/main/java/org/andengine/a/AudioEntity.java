// Stand-in for the engine's audio base (never named by the game): keeps the state of a silent Music or Sound.
package org.andengine.a;

public class AudioEntity {
    private float volume = 1, rate = 1;
    private boolean looping, playing, paused, released;
    private int playCount;

    public boolean a() { return released; }
    public void a(float volume) { this.volume = volume; }
    public void a(boolean looping) { this.looping = looping; }
    public void e() { playing = true; paused = false; playCount++; }
    public void f() { if (playing) { playing = false; paused = true; } }
    public void g() { playing = !released; paused = false; }
    public void h() { playing = paused = false; }
    public void i() { h(); released = true; }

    protected void setRate(float rate) { this.rate = rate; }
    public boolean isPlaying() { return playing; }
    public int getPlayCount() { return playCount; }
}
