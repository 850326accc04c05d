/*
 * Tests an invader grid's edges and win rule, using 10 columns and 5 rows placed at (180, 40).
 * Cells are killed one by one with setDeadInv. The tests check that the edges shrink only when a
 * whole outer column or row is dead, and that win holds once the last live cell dies.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import org.junit.Test;

/**
 * The grid's bounds and win rule, on a grid as SpaceInvaders builds it.
 */
public class InvaderTest {

    /**
     * JUnit creates a new instance for each test, so every test starts with a full grid.
     */
    Invader grid = new Invader(180, 40, 10, 5);

    void clearColumn(int j) {
        for (int i = 0; i < 5; i++) {
            grid.setDeadInv(i, j);
        }
    }

    void clearRow(int i) {
        for (int j = 0; j < 10; j++) {
            grid.setDeadInv(i, j);
        }
    }

    @Test
    public void rightBoundIsTheRightMostLiveColumnsEdge() {
        Rectangle last = grid.getRectangleInv(0, 9);
        // The right bound is the right edge of the rightmost column that still has a live cell.
        assertEquals(last.x + last.width, grid.getDer());
        clearColumn(9);
        Rectangle next = grid.getRectangleInv(0, 8);
        assertEquals(next.x + next.width, grid.getDer());
    }

    @Test
    public void clearingOuterColumnsAndRowsTrimsTheBoundsAndTheLastDeathWins() {
        clearColumn(0);
        // With column 0 gone, the left bound is column 1's x, which is 41 pixels right of 180.
        assertEquals(180 + 41, grid.getIzq());
        clearRow(4);
        assertEquals(40 + 4 * 32, grid.getInf());
        clearRow(2);
        // Clearing the inner row 2 leaves the bound alone, because row 3 is still alive.
        assertEquals(40 + 4 * 32, grid.getInf());
        clearRow(3);
        // The expected bottoms equal 40 + (lowest live row + 1) * 32, so 168 with row 3 live and
        // 104 with only rows 0 and 1 left.
        assertEquals(40 + 2 * 32, grid.getInf());

        clearRow(0);
        for (int j = 1; j < 9; j++) {
            grid.setDeadInv(1, j);
        }
        // Only cell (1,9) is still alive here, so there is no win yet.
        assertFalse(grid.win());
        grid.setDeadInv(1, 9);
        assertTrue(grid.win());
    }
}
