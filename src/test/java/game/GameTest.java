/*
 * Tests for the start menu. Each test builds a fresh menu window, and each test is torn down by
 * clearing runMenu and disposing the window. The tests drive the menu with synthetic mouse events
 * sent on the Swing event thread, then check button colours, the sprite fields and any frames a
 * click opened. The timeout rule stops any test, including a constructor that never returns, after
 * ten seconds.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The start menu as main creates it, used through its buttons' mouse events.
 */
public class GameTest {

    /**
     * Replaced before every test by open, so no state carries over between tests.
     */
    Game menu;

    // new Game() must return for any test to run.
    @Rule
    public Timeout timeout = Timeout.seconds(10);

    @Before
    public void open() {
        menu = new Game();
    }

    @After
    public void close() {
        menu.runMenu = false;
        menu.dispose();
    }

    void mouse(JButton button, int id) throws Exception {
        // invokeAndWait runs the listeners on the event thread and blocks until they finish, so
        // the assertions that follow see their effects. The event is at (5,5) inside the button,
        // with no modifiers, one click and no popup trigger.
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(
                new MouseEvent(button, id, System.currentTimeMillis(), 0, 5, 5, 1, false)));
    }

    /** The visible frames that the click on button opened. */
    Frame[] clickOpens(JButton button) throws Exception {
        List<Frame> before = Arrays.asList(Frame.getFrames());
        mouse(button, MouseEvent.MOUSE_CLICKED);
        // A frame counts only if it was absent before the click and is now visible, so windows
        // left over from other tests are ignored.
        return Arrays.stream(Frame.getFrames()).filter(f -> !before.contains(f) && f.isVisible()).toArray(Frame[]::new);
    }

    @Test
    public void hoverHighlightsTheButtonAndMovesTheSprite() throws Exception {
        mouse(menu.game2, MouseEvent.MOUSE_ENTERED);
        assertEquals(Color.LIGHT_GRAY, menu.game2.getBackground());
        assertEquals(Color.black, menu.game1.getBackground());
        assertEquals(Color.black, menu.game3.getBackground());
        // The sprite's y0 is expected at 56 for the second button and at 113 for the third, 57
        // apart.
        assertEquals(56, menu.y0);
        mouse(menu.game3, MouseEvent.MOUSE_ENTERED);
        assertEquals(Color.LIGHT_GRAY, menu.game3.getBackground());
        assertEquals(Color.black, menu.game2.getBackground());
        assertEquals(113, menu.y0);
    }

    @Test
    public void spriteWalks() throws Exception {
        boolean camina = menu.camina;
        // Polls for up to 500 ms until camina flips from the value read at the start.
        assertTrue(SpaceInvadersTest.waitFor(() -> menu.camina != camina, 500));
    }

    @Test
    public void jugarOpensAGameWindow() throws Exception {
        Frame[] opened = clickOpens(menu.game1);
        assertEquals(1, opened.length);
        SpaceInvaders game = (SpaceInvaders) opened[0];
        // GameOver is set before dispose, so the game's threads stop along with the window.
        game.GameOver = true;
        game.dispose();
        assertEquals("Space Invaders Game", game.getTitle());
        assertTrue(menu.isVisible());
    }

    @Test
    public void ayudaOpensHelpThatClosesAlone() throws Exception {
        Frame[] opened = clickOpens(menu.game2);
        assertEquals(1, opened.length);
        // The help window has no title to check, so the test identifies it as a class nested in
        // Game.
        assertEquals(Game.class, opened[0].getClass().getEnclosingClass());
        opened[0].dispose();
        assertTrue(menu.isVisible());
    }
}
