/*
 * Integration tests that open real SpaceInvaders windows and act on them only through shared
 * fields. Tests press keys by setting entries in controls, place bullets in slots of bullets, and
 * move nave. The game's own threads apply these changes at their own pace, so every check polls
 * with waitFor. close ends each game by setting GameOver and disposing the window, which assumes
 * that each test has assigned game.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

/**
 * Drives real game windows through the fields that the key listener and the game's threads use.
 */
public class SpaceInvadersTest {

    SpaceInvaders game;

    @After
    public void close() {
        game.GameOver = true;
        game.dispose();
    }

    /**
     * Polls every 5 ms until the condition holds or ms have passed. It returns one last
     * evaluation, so a condition that turns true at the deadline still passes. GameTest uses it
     * too.
     */
    static boolean waitFor(BooleanSupplier cond, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        return cond.getAsBoolean();
    }

    /** Puts a player's shot in flight in slot b, inside invader (i,j), just after the grid steps. */
    static void shootInvader(SpaceInvaders g, int b, int i, int j) throws InterruptedException {
        int x = g.invaders.getX();
        // Waiting for the grid's x to change lines the shot up with the start of a grid period,
        // giving it the most time before the target moves.
        assertTrue(waitFor(() -> g.invaders.getX() != x, 2000));
        Rectangle r = g.invaders.getRectangleInv(i, j);
        // Offset (10,5) puts the bullet inside the cell, and direction 1 is the one the player's
        // shots use.
        Bullet bullet = new Bullet(r.x + 10, r.y + 5, 1);
        bullet.setEstado(false);
        g.bullets[b] = bullet;
    }

    @Test
    public void shipMovesTenPixelsAStepAndStaysInside() throws InterruptedException {
        game = new SpaceInvaders(false);
        game.controls[1] = true;
        // From the starting x of 300, one step right reaches 310.
        assertTrue(waitFor(() -> game.nave.getX() == 310, 500));
        game.controls[1] = false;
        Thread.sleep(200);
        // Once the key is released, no further step comes in 200 ms.
        assertEquals(310, game.nave.getX());

        game.nave.setX(640);
        game.controls[1] = true;
        Thread.sleep(400);
        // From 640, two steps reach 660 and the ship stays there for the rest of the 400 ms.
        assertEquals(660, game.nave.getX());
        game.controls[1] = false;

        game.nave.setX(30);
        game.controls[0] = true;
        Thread.sleep(400);
        // From 30, the ship stops at 10 on the left side.
        assertEquals(10, game.nave.getX());
        game.controls[0] = false;
    }

    @Test
    public void firingRisesAndAHitKillsAndScores() throws InterruptedException {
        game = new SpaceInvaders(false);
        int xb = game.nave.getXB(), yb = game.nave.getYB();
        // A one-element array lets the lambda report which slot held the fired bullet.
        int[] k = {-1};
        game.controls[2] = true;
        assertTrue(waitFor(() -> {
            for (k[0] = 0; k[0] < game.maxB; k[0]++) {
                // A positive getWho marks a shot the ship fired.
                if (game.bullets[k[0]].getWho() > 0) {
                    return true;
                }
            }
            return false;
        }, 300));
        game.controls[2] = false;
        Bullet fired = game.bullets[k[0]];
        assertEquals(xb, fired.getX());
        // The shot must rise more than 10 px above the barrel.
        assertTrue(waitFor(() -> fired.getY() < yb - 10, 500));

        shootInvader(game, 59, 4, 2);
        assertTrue(waitFor(() -> !game.invaders.EstadoInv(4, 2), 500));
        // The hit empties the slot, scores one point and kills only the struck invader, leaving
        // (3,2) above it alive.
        assertEquals(0, game.bullets[59].getWho());
        assertEquals(1, game.score.getScore());
        assertTrue(game.invaders.EstadoInv(3, 2));
    }

    @Test
    public void gridMarchesDropsAtTheEdgeAndEndsTheGameLow() throws InterruptedException {
        game = new SpaceInvaders(false);
        // Out of reach of the shots fired before the grid first turns back.
        game.nave.setX(10);
        int x = game.invaders.getX();
        assertTrue(waitFor(() -> game.invaders.getX() != x, 1000));
        int x1 = game.invaders.getX();
        long t = System.currentTimeMillis();
        assertTrue(waitFor(() -> game.invaders.getX() != x1, 1000));
        // One sideways step is 44 px, and steps come more than 600 ms apart without changing the
        // top.
        assertEquals(44, game.invaders.getX() - x1);
        assertTrue(System.currentTimeMillis() - t > 600);
        assertEquals(40, game.invaders.getSup());

        assertTrue(waitFor(() -> game.invaders.getSup() != 40, 2500));
        // At the edge the grid drops by one 44 px step instead of moving further sideways.
        assertEquals(84, game.invaders.getSup());
        assertTrue(game.invaders.getDer() + 44 >= game.xLienzo);

        // Lowering velG speeds the march, so the grid reaches the bottom within the wait.
        game.velG = 5;
        assertTrue(waitFor(() -> game.GameOver, 3000));
        // The game ends once the grid's lower edge is at 490 or below.
        assertTrue(game.invaders.getInf() >= 490);
    }

    @Test
    public void invaderShotOnTheShipOrItsBarrelEndsTheGame() throws InterruptedException {
        // The first shot touches the base, the second only the barrel above it.
        for (int dy : new int[] {0, -18}) {
            game = new SpaceInvaders(false);
            // Direction -1 marks an invader's shot aimed at the ship's centre column.
            Bullet bullet = new Bullet(game.nave.getX() + 20, game.nave.getY() + dy, -1);
            bullet.setEstado(false);
            game.bullets[59] = bullet;
            assertTrue(waitFor(() -> game.GameOver, 500));
            // Closes each window inside the loop, and the @After close handles the one from the
            // last pass.
            close();
        }
    }

    @Test
    public void aShotThatHitsLeavesTheNextBulletInItsSlotAlone() throws InterruptedException {
        game = new SpaceInvaders(false);
        shootInvader(game, 59, 4, 2);
        // The shot thread moves the bullet in slot 59 until it hits.
        game.shots[59] = game.new shot(30, 30, 59, 1);
        game.shots[59].start();
        assertTrue(waitFor(() -> !game.invaders.EstadoInv(4, 2), 500));
        Bullet next = new Bullet(300, 500, 1);
        game.bullets[59] = next;
        game.shots[59] = game.new shot(30, 30, 59, 1);
        game.shots[59].start();
        // After the hit, the same slot gets a fresh bullet and a new shot thread. Only the new
        // thread may move it.
        Thread.sleep(450);
        // Five or six steps of 10 px; the old shot moving it as well would double that.
        assertTrue(next.getY() > 430);
        // After about 450 ms the new bullet is still in flight.
        assertFalse(next.disponible());
    }

    @Test
    public void clearedGridBringsABiggerFasterOne() throws InterruptedException {
        game = new SpaceInvaders(false);
        Invader first = game.invaders;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 10; j++) {
                if (i != 0 || j != 0) {
                    first.setDeadInv(i, j);
                }
            }
        }
        shootInvader(game, 59, 0, 0);
        // Killing the last live cell swaps in a new Invader object.
        assertTrue(waitFor(() -> game.invaders != first, 500));
        // The next grid has 6 rows, so row 5 exists, and the game switches to velG 635 and velB
        // 382.
        assertEquals(6, game.nLInv);
        assertTrue(game.invaders.EstadoInv(5, 9));
        assertEquals(635, game.velG);
        assertEquals(382, game.velB);
        for (int n = 0; n < 4; n++) {
            game.newGrid();
        }
        // Four more calls end at 9 rows, not 10, so the row count stops growing by one per call.
        assertEquals(9, game.nLInv);
    }

    @Test
    public void demoLabelsTheHit() throws InterruptedException {
        game = new SpaceInvaders(true);
        shootInvader(game, 9, 4, 6);
        // The label shows the slot as two digits and the struck cell's row and column.
        assertTrue(waitFor(() -> game.infoBullet.getText().equals("- B[09]X[4][6]Inv -"), 500));
    }

    @Test
    public void gridThreadEndsAtGameOver() throws InterruptedException {
        game = new SpaceInvaders(false);
        game.GameOver = true;
        // Waits up to two seconds for the grid thread to notice GameOver and finish.
        game.MoveGridInvaders.join(2000);
        assertFalse(game.MoveGridInvaders.isAlive());
    }

    @Test
    public void eachWindowKeepsItsOwnShip() throws InterruptedException {
        game = new SpaceInvaders(false);
        SpaceInvaders other = new SpaceInvaders(false);
        try {
            game.controls[0] = true;
            assertTrue(waitFor(() -> game.nave.getX() <= 280, 500));
            game.controls[0] = false;
            // Moving the first window's ship leaves the second one at its starting x of 300, so
            // the ships are not shared.
            assertEquals(300, other.nave.getX());
        } finally {
            other.GameOver = true;
            other.dispose();
        }
    }
}
