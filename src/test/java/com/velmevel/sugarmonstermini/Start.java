package com.velmevel.sugarmonstermini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches MainActivity, lets loading finish, plays the steps of
 * -Dplay ("tap X Y", "wait MS", "back", "click LABEL", separated by ';') and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void play() throws InterruptedException {
        GameDriver game = new GameDriver();
        System.out.println(game.describe());
        for (String step : System.getProperty("play", "").split(";")) {
            String[] w = step.trim().split(" ", 2);
            if (w[0].equals("tap")) {
                String[] xy = w[1].trim().split(" +");
                game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else if (w[0].equals("wait")) { // frame by frame, with real time for background loading
                for (long t = 0; t < Long.parseLong(w[1].trim()); t += 16) {
                    game.advance(16);
                    Thread.sleep(1);
                }
            } else if (w[0].equals("back")) {
                game.back();
            } else if (w[0].equals("click")) {
                game.click(w[1].trim());
            } else {
                continue;
            }
            System.out.println("> " + step.trim() + "\n" + game.describe());
        }
    }
}
