/*
 * Runs a Space Invaders game in a Swing window. The frame builds a black drawing panel, and that
 * panel's constructor starts five background threads that all share the frame's fields. Key
 * presses only set flags in controls: one thread polls them to move the ship and another to fire
 * player bullets into the shared bullets pool, while a third fires invader bullets from a random
 * column. Each fired bullet gets its own shot thread that moves it, a collision thread checks
 * bullets against the ship and the grid, and a grid thread marches the invaders. Every loop ends
 * once GameOver is set by a hit on the ship, the grid reaching the bottom, or the window closing.
 */
package game;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SpaceInvaders extends JFrame {

    /**
     * Panel size in pixels; the ship starts at x 300 and 30 px above the bottom edge.
     */
    int xLienzo = 720, yLienzo = 600;
    int xShooter = 300;
    /**
     * Sizes both bullets and shots, so slot n in one array pairs with slot n in the other; field
     * initializers run in textual order, so this value is set before those arrays are built.
     */
    int maxB = 60;
    int i;
    /**
     * Index 0 is left arrow, 1 right arrow, 2 space; the key listener writes them and
     * ControlGameMov and ControlGameShot poll them.
     */
    boolean controls[] = {false, false, false};
    /**
     * Every thread loop checks this flag; nothing in the game sets it back to false.
     */
    boolean GameOver = false;
    boolean sonidoGameOver = false;
    Bullet bullets[] = new Bullet[maxB];
    shot shots[] = new shot[maxB];
    JLabel info, infoBullet, infoGrl;

    /**
     * velG is the pause in ms after each grid step and velB the pause between player shots while
     * space is held; each cleared grid lowers them by 65 and 18, so after three grids they are 505
     * and 346.
     */
    int velG = 700;
    int velB = 400;
    /**
     * nLInv is the row count and nInv the column count; newGrid adds rows up to 9.
     */
    int nLInv = 5;
    int nInv = 10;
    /**
     * When true the frame shows three info labels that Acert and MoveGridInv update; main passes
     * true.
     */
    boolean demo = false;

    lienzo lienzoD;
    Score score = new Score(xLienzo, yLienzo);
    
    // Componente principal de la parte grafica -----------------------------------------//
    shooter nave = new shooter(xShooter, yLienzo - 30);
    /**
     * Field initializers run before the constructor body, so the grid and every thread object
     * below exist before the lienzo constructor starts the threads; the first grid starts at x 720
     * / 4 = 180, y 40.
     */
    Invader invaders = new Invader(xLienzo / 4, 40, nInv, nLInv);

    /**
     * These thread objects are only created here; they are started from the lienzo constructor.
     */
    ControlGameMov controlMov = new ControlGameMov();
    ControlGameShot controlShot = new ControlGameShot();
    shotInv shotInv = new shotInv();
    Acert acertInv = new Acert();
    MoveGridInv MoveGridInvaders = new MoveGridInv();
    // -----------------------------------------------------------------------------------------------//

    SpaceInvaders(boolean demo) {
        this.demo = demo;
        // The demo labels are created only in demo mode, and the threads write to them only under
        // the same demo check, since otherwise they stay null.
        getContentPane().setLayout(new BorderLayout());

        // ---------------------------------------------------------------//
        if (this.demo) {
            infoBullet = new JLabel("- B[xx]X[x][x]Inv - ");
            info = new JLabel("--------------------");
            infoGrl = new JLabel("gral");

            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.add(infoBullet);
            panel.add(info);
            panel.add(infoGrl);
            add(panel, BorderLayout.SOUTH);

        }

        // Building the panel starts all game threads and the music, so play begins as soon as the
        // frame is constructed.
        lienzoD = new lienzo();
        getContentPane().add(lienzoD, BorderLayout.CENTER);
        // Closing disposes the window, and the listener sets GameOver so every thread loop ends,
        // then stops the looping sounds.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                GameOver = true;
                Sound.Back6.stop();
                Sound.Acert.stop();
                Sound.Shot.stop();
                Sound.ShotInv.stop();
            }

        });

        setTitle("Space Invaders Game");
        // pack sizes the frame from the panel's 720 by 600 preferred size plus the demo label row.
        pack();
        setVisible(true);
        setResizable(false);
    }

    ////////////////////////   lienzo    ////////////////////////////
    class lienzo extends JPanel {

        public lienzo() {

            setBackground(Color.BLACK);
            setPreferredSize(new Dimension(xLienzo, yLienzo));

            // The key listener sits on the panel, which must be focusable to receive key events.
            addKeyListener(new ControlGame());
            setFocusable(true);

            MoveGridInvaders.start();
            controlMov.start();
            controlShot.start();
            // Disparos
            for (int i = 0; i < maxB; i++) {
                // Each slot gets a placeholder bullet at 0,0 with owner 0, which Acert skips
                // because it handles only negative or positive owners.
                bullets[i] = new Bullet(0, 0, 0);
            }
            shotInv.start();
            acertInv.start();

            // The background music loops until gameOver or the window listener stops it.
            Sound.Back6.loop();
        }

        @Override
        public void paint(Graphics g) {
            // Called through repaint from many threads; draws ship, grid, every bullet slot and
            // the score, then the end overlay once GameOver is set.
            super.paint(g);
            nave.dibuja(g);
            invaders.dibuja(g);
            for (i = 0; i < maxB; i++) {
                bullets[i].dibuja(g);
            }
            score.dibuja(g);

            if (GameOver) {
                gameOver(g);
            }

        }

        //---------------------------------------------------------------------------
        //					SHOOTER CONTROLS
        //---------------------------------------------------------------------------    
        class ControlGame implements KeyListener {

            @Override
            public void keyTyped(KeyEvent ke2) {

            }

            @Override
            public synchronized void keyPressed(KeyEvent ke) {
                // Pressing only raises a flag; movement and firing happen in the polling threads,
                // so a held key repeats at their pace rather than at keyboard auto-repeat.
                switch (ke.getKeyCode()) {
                    case KeyEvent.VK_LEFT:
                        controls[0] = true;
                        break;
                    case KeyEvent.VK_RIGHT:
                        controls[1] = true;
                        break;
                    case KeyEvent.VK_SPACE:
                        controls[2] = true;
                        break;
                }
            }

            @Override
            public synchronized void keyReleased(KeyEvent ke1) {
                // Clearing the flag ends the matching inner while loop in ControlGameMov or
                // ControlGameShot.
                switch (ke1.getKeyCode()) {
                    case KeyEvent.VK_LEFT:
                        controls[0] = false;
                        break;
                    case KeyEvent.VK_RIGHT:
                        controls[1] = false;
                        break;
                    case KeyEvent.VK_SPACE:
                        controls[2] = false;
                        break;
                }
            }

        }

    }

    //---------------------------------------------------------------------------
    //					INIT GAME
    //---------------------------------------------------------------------------  
    public static void main(String[] args) {
        new SpaceInvaders(true);
    }

    //---------------------------------------------------------------------------
    //					PRINT END GAME
    //---------------------------------------------------------------------------  
    public void gameOver(Graphics g) {
        // Runs on every repaint after the game ends, so stopping the music here repeats
        // harmlessly.
        Sound.Back6.stop();
        // The game-over sound plays once, not on every repaint after the game ends.
        if (!sonidoGameOver) {
            sonidoGameOver = true;
            Sound.GameOver.play();
        }
        g.setFont(new Font("Helvetica", Font.BOLD, 70));
        g.setColor(Color.RED);
        // With the 720 by 600 panel, both lines start at x 240, the title at y 200 and the score
        // at y 300.
        g.drawString("Game Over", xLienzo / 3, yLienzo / 3);
        g.drawString("Score :" + score.score, xLienzo / 3, 2 * yLienzo / 4);
    }

    /**
     * Called by Acert when the last invader dies: adds a row (5 becomes 6, capped at 9), places a
     * new grid at 50,50 and shortens both pauses.
     */
    public void newGrid() {
        if (nLInv < 9) {
            nLInv++;
        }
        // Every thread reads the grid through this field, so swapping the object moves them all
        // onto the new grid; MoveGridInv keeps its loops and follows the new limits.
        invaders = new Invader(50, 50, nInv, nLInv);
        velG -= 65;
        velB -= 18;
    }

    //---------------------------------------------------------------------------
    //					MOV SHOTER
    //---------------------------------------------------------------------------    
    public void movShoter(int dir) {
        // dir is -1 or +1, giving a 10 px step per call.
        int nuevoX = nave.getX() + dir * 10;
        // The whole ship stays inside. With xLienzo 720, a width of 50 and steps of 10 from 300,
        // x ranges from 10 to 660.
        if (0 < nuevoX && nuevoX < xLienzo - nave.ancho) {
            nave.setX(nuevoX);
            repaint();
        }
    }
    //---------------------------------------------------------------------------
    //					CONTROL MOVEMENT SHOOTER HOTKEYS
    //---------------------------------------------------------------------------  

    class ControlGameMov extends Thread {

        @Override
        public void run() {
            // The outer loop wakes every 10 ms to look for a held arrow key.
            while (!GameOver) {
                try {
                    sleep(10);
                } catch (InterruptedException e) {
                }
                // Movimiento da la nave
                while (controls[0] && !controls[1]) {
                    // Repeats while only left is held; with both arrows down neither loop runs.
                    // One 10 px step each 80 ms is 125 px per second.
                    movShoter(-1);
                    try {
                        sleep(80);
                    } catch (InterruptedException e) {
                    }
                }
                while (controls[1] && !controls[0]) {
                    movShoter(1);
                    try {
                        sleep(80);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    //---------------------------------------------------------------------------
    //					CONTROL SHOTER
    //---------------------------------------------------------------------------  
    class ControlGameShot extends Thread {

        int i = 0;

        @Override
        public void run() {
            while (!GameOver) {
                try {
                    // Polls the space flag every millisecond while no shot is being fired.
                    sleep(1);
                } catch (InterruptedException e) {
                }
                // Disparo de la nave del jugador
                while (controls[2]) {
                    // The first free slot is used. When all 60 are in flight, that press fires
                    // nothing. The lock keeps the invaders' shots from taking the same slot.
                    synchronized (bullets) {
                        for (i = 0; i < maxB; i++) {
                            if (bullets[i].disponible()) {
                                // Creamos la bala en la posicion de la nave para qye parezca que sale
                                bullets[i] = new Bullet(nave.getXB(), nave.getYB(), 1);
                                // The shot constructor reads bullets[i] and marks it taken, so it
                                // must run after the new bullet is stored and while the lock is
                                // still held. Direction 1 is passed on to mueve.
                                shots[i] = new shot(30, 30, i, 1);
                                shots[i].start();
                                Sound.Shot.play();
                                break;
                            }
                        }
                    }
                    try {
                        // Holding space fires one bullet per velB ms, 400 ms at the start.
                        sleep(velB);//modificar la velocidad de disparo
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    //---------------------------------------------------------------------------
    //					CONTROL ACERT
    //---------------------------------------------------------------------------  
    public class Acert extends Thread {

        /**
         * i and j are fields, so the demo text for a ship hit shows whatever row and column the
         * last grid scan left in them.
         */
        int i, j, iB;

        @Override
        public void run() {
            while (!GameOver) {
                try {
                    // The whole check runs about every 99 ms plus the time of the scan.
                    sleep(99);
                } catch (InterruptedException ex) {
                    Logger.getLogger(SpaceInvaders.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Owner below 0 marks an invader bullet, above 0 a player bullet, and 0 a
                // placeholder that neither branch handles.
                for (iB = 0; iB < maxB; iB++) {
                    //  Si el disparo es del invasor
                    if (bullets[iB].getWho() < 0) {
                        // Si el disparo choca con la nave del jugador
                        if (bullets[iB].getBalaPosition().intersects(nave.getRectangleBase())
                                || bullets[iB].getBalaPosition().intersects(nave.getRectangleCanon())) {
                            if (demo) {
                                if (iB < 10) {
                                    infoBullet.setText("- B[0" + iB + "]X[" + i + "][" + j + "]Inv -");
                                }
                                info.setText(" |LimIzq[" + invaders.getIzq() + "] |-| LimDer[" + invaders.getDer() + "] |-| LimInf[" + invaders.getInf() + "] |-| ");
                            }
                            // One invader bullet touching either the ship's base or its barrel
                            // ends the game; repaint then draws the overlay.
                            GameOver = true;
                            repaint();
                        }
                        // De lo contrario si el disparo es del jugador
                    } else if (bullets[iB].getWho() > 0) {
                        // i is the row and j the column, the same order EstadoInv, getRectangleInv
                        // and setDeadInv take.
                        for (j = 0; j < nInv; j++) {
                            for (i = 0; i < nLInv; i++) {
                                // Y el estado del invasor es válido (vivo)
                                if (invaders.EstadoInv(i, j)) {
                                    // Y si la bala choca con el invasor
                                    if (bullets[iB].getBalaPosition().intersects(invaders.getRectangleInv(i, j))) {
                                        if (demo) {
                                            if (iB < 10) {
                                                infoBullet.setText("- B[0" + iB + "]X[" + i + "][" + j + "]Inv -");
                                            } else {
                                                infoBullet.setText("- B[" + iB + "]X[" + i + "][" + j + "]Inv -");
                                            }
                                            info.setText(" |LimIzq[" + invaders.getIzq() + "] |-| LimDer[" + invaders.getDer() + "] |-| LimInf[" + invaders.getInf() + "] |-| ");
                                        }
                                        // The invader is marked dead before win() is asked, so the
                                        // kill that empties the grid triggers newGrid.
                                        invaders.setDeadInv(i, j);
                                        if (invaders.win()) {
                                            newGrid();
                                        }
                                        //Eliminamos el disparo y lo volvemos a crear
                                        synchronized (bullets) {
                                            // The shot thread holds this same bullet object, so
                                            // setEstado(true) makes its loop stop; the slot then
                                            // gets a fresh placeholder.
                                            bullets[iB].setEstado(true);
                                            bullets[iB] = new Bullet(0, 0, 0);
                                        }
                                        repaint();
                                        // Each invader hit is worth one point.
                                        score.setScore(score.getScore() + 1);

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    //---------------------------------------------------------------------------
    //					THREAD BALL
    //---------------------------------------------------------------------------  
    class shot extends Thread {

        int y0, x0;
        /**
         * numB is the bullet's slot index and n the direction handed to mueve: 1 for player
         * bullets, -1 for invader bullets.
         */
        int numB, n;
        Bullet bala;

        public shot(int x0, int y0, int numB, int n) {
            this.y0 = y0;
            this.x0 = x0;
            this.numB = numB;
            this.n = n;
            // The shot keeps the bullet it was made for and takes the slot at once, so a later
            // bullet in the same slot is never moved or released by this thread.
            bala = bullets[numB];
            bala.setEstado(false);
        }

        @Override
        public void run() {
            // Steps the bullet every 100 ms until its y leaves the open range 0 to 600, Acert
            // releases it, or the game ends.
            while (0 < bala.yb && bala.yb < yLienzo && !bala.disponible() && !GameOver) {
                bala.mueve(n);
                repaint();
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                }
            }
            // Marks the bullet free so either firing thread can reuse its slot.
            bala.setEstado(true);
        }
    }

    //---------------------------------------------------------------------------
    //					THREAD SHOT INVADER
    //---------------------------------------------------------------------------  
    class shotInv extends Thread {

        Random r = new Random();
        int i, j, b;
        int aux = 0;

        public void run() {
            while (!GameOver) {
                // Java's % can be negative, so both values are made positive. The pause is 0 to
                // 1800 ms in steps of 200, and j is a column from 0 to nInv - 1.
                aux = (r.nextInt() % 10) * 200;//modificar la frecuencia de disparos
                // For example nextInt giving -7 yields -7 % 10 = -7, times 200 is -1400, so the
                // pause is 1400 ms.
                if (aux < 0) {
                    aux *= -1;
                }
                j = r.nextInt() % nInv;
                if (j < 0) {
                    j *= -1;
                }
                // Prints the pause, the row left from the previous round and the new column on
                // every round.
                System.out.println(aux + "---" + i + "-" + j);
                try {
                    sleep(aux);
                } catch (InterruptedException e) {
                }
                // Scanning from the bottom row up finds the lowest living invader in column j,
                // which fires; a column with no living invader fires nothing this round.
                for (i = nLInv - 1; i >= 0; i--) {
                    if (invaders.EstadoInv(i, j)) {
                        synchronized (bullets) {
                            for (b = 0; b < maxB; b++) {
                                if (bullets[b].disponible()) {
                                    // The bullet starts at that invader's position with owner -1,
                                    // which Acert treats as a threat to the ship.
                                    bullets[b] = new Bullet(invaders.getXInv(j), invaders.getYInv(i), -1);
                                    shots[b] = new shot(30, 30, b, -1);
                                    shots[b].start();
                                    // Skips the sound if the game ended while this round was
                                    // running.
                                    if (!GameOver) {
                                        Sound.ShotInv.play();
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    //---------------------------------------------------------------------------
    //					THREAD MOVER INVADER
    //---------------------------------------------------------------------------  
    class MoveGridInv extends Thread {

        /**
         * Each grid step moves 44 px sideways or down.
         */
        int dx, dy, xgr = 44, ygr = 44;

        /**
         * Moves the grid one step down: the new top is getSup() + 44 and both vertical limits
         * shift by the same 44, then it repaints and pauses velG ms like a side step.
         */
        public void saltoLineaInv() {
            dy = invaders.getSup() + ygr;
            invaders.setY(dy);
            invaders.limInf += ygr;
            invaders.limSup += ygr;
            invaders.camina();
            repaint();
            try {
                sleep(velG);
            } catch (InterruptedException e) {
            }
        }

        public void mueveGrid(int dir) {

            if (dir > 0) {
                // The new x is computed from the grid's current x, one 44 px step in the given
                // direction.
                dx = invaders.getX() + xgr;
            } else {
                dx = invaders.getX() - xgr;
            }
            invaders.setX(dx);
            
            // dir is +1 or -1, so both horizontal limits shift by the same 44 px as dx.
            invaders.limDer += dir * xgr;
            invaders.limIzq += dir * xgr;
            invaders.camina();
            repaint();

            try {
                sleep(velG);
            } catch (InterruptedException e) {
            }
        }

        public void run() {
            // Sweeps right, drops a row, sweeps left, drops a row, and repeats while the bottom
            // limit stays under 600 - 110 = 490.
            while (!GameOver) {
                // Deberiamos comprobar si se ha terminado los invasores
                while (invaders.getInf() < yLienzo - 110 && !GameOver) {
                    // Movimiento a la derecha
                    while (invaders.getDer() <= xLienzo && !GameOver && (invaders.getDer() + xgr) < xLienzo) {
                        // Stops before the right limit would pass 720: a limit at 650 steps to
                        // 694, and 694 + 44 = 738 ends the sweep.
                        mueveGrid(1);
                        if (demo) {
                            infoGrl.setText(" -Mov[Izq-Der]- ");
                        }
                    }
                    if (!GameOver) {
                        saltoLineaInv();
                    }
                    // Movimiento a la izquierda
                    while (invaders.getIzq() > 0 && invaders.getIzq() < xLienzo && !GameOver && (invaders.getIzq() - xgr) >= 0) {
                        // Stops before the left limit would drop below 0: a limit at 100 steps to
                        // 56 and then 12, where 12 - 44 ends the sweep.
                        mueveGrid(-1);
                        if (demo) {
                            infoGrl.setText(" -Mov[Der-Izq]- ");
                        }
                    }
                    if (!GameOver) {
                        saltoLineaInv();
                    }
                }
                // Reached when the invaders get low enough or the game has ended. Every loop that
                // polls GameOver then stops.
                GameOver = true;
                if (demo) {
                    infoGrl.setText("game over");
                }

                // This final repaint draws the overlay; the outer loop then exits because GameOver
                // is true.
                repaint();
            }
        }
    }
}
