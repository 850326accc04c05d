/*
 * Models the player's ship as a 50 by 20 green base at x, y with a four-point barrel above it,
 * whose points Canon recomputes on each position change. The game reads its two rectangles for hit
 * tests and getXB and getYB for where player bullets start.
 */
package game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Each shooter instance keeps its own position and barrel points, so every game window has its
 * own ship.
 */
class shooter {

    private int x, y;
    private int[] xt = new int[4], yt = new int[4];
    int ancho = 50, alto = 20;

    public int getX() {
        return x;

    }

    public int getY() {
        return y;
    }

    public int getXB() {
        // With x 300 the barrel top spans 320 to 330, so a bullet starts at x 323, 10 px above the
        // base.
        return xt[1]-2 + (xt[2] - xt[1]) / 2;
    }

    public int getYB() {
        return yt[1];

    }

    public Rectangle getRectangleBase() {
        return new Rectangle(x, y, ancho, alto);
    }

    public Rectangle getRectangleCanon() {
        // The barrel box runs from xt[0] to xt[3], 20 px wide (315 to 335 at x 300), 10 px tall
        // above the base.
        return new Rectangle(xt[0], y - 10, xt[3] - xt[0], 10);
    }
    public void setX(int x1) {
        x = x1;
        Canon();
    }

    public void setY(int y1) {
        y = y1;
        Canon();
    }

    shooter(int x1, int y1) {
        x = x1;
        y = y1;
        Canon();
    }

    public void Canon() {
        xt[0] = x + 3 * ancho / 10;
        xt[1] = x + 4 * ancho / 10;
        xt[2] = x + 6 * ancho / 10;
        xt[3] = x + 7 * ancho / 10;
        yt[0] = y;
        yt[1] = y - 10;
        yt[2] = y - 10;
        yt[3] = y;
    }

    public void dibuja(Graphics g) {
        g.setColor(Color.green);
        g.fillRect(x, y, ancho, alto);
        g.fillPolygon(xt, yt, 4);
    }
}
