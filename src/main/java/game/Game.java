/*
 * Builds the start menu window: three buttons on the left and a black panel that shows an animated
 * invader beside the button under the mouse. Hovering over a button plays a sound, highlights that
 * button and sets y0, which the panel reads when it paints. The invF thread flips camina and
 * repaints every 70 ms while runMenu holds. Clicking a button starts a SpaceInvaders, opens a help
 * window or exits the process.
 */
package game;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Game extends JFrame implements MouseListener{

     
    JButton game1, game2, game3;
    JPanel  butons;
    /**
     * runMenu keeps the animation loop alive; camina picks which of the two invader poses the
     * panel draws.
     */
    boolean runMenu=true,camina=true;
    /**
     * y0 is the sprite's top within the 170 pixel tall panel, set to one third of the panel per
     * button.
     */
    int y0,yLienzo=170;
    invF invF = new invF();

    
    public Game(){

    
	getContentPane().setLayout(new BorderLayout());
        butons = new JPanel();	
        // With three rows fixed and three buttons, GridLayout computes a single column, so the
        // buttons stack vertically.
        butons.setLayout(new GridLayout(3,3));
            
        game1 = new JButton("JUGAR");
        game2 = new JButton("AYUDA");
        game3 = new JButton("SALIR");

        // The buttons are not focusable, so clicking them does not move keyboard focus onto them.
        game3.setFocusable(false);
	game3.setBackground(Color.black);
	game3.setBorderPainted(false);

	game2.setFocusable(false);
        game2.setBackground(Color.black);
	game2.setBorderPainted(false);	

        game1.setFocusable(false);
        // JUGAR starts highlighted, which matches the initial y0 = 0 that puts the sprite beside
        // it.
        game1.setBackground(Color.LIGHT_GRAY);
        game1.setBorderPainted(false);
    	

        game3.addMouseListener(this);
	game2.addMouseListener(this);
        game1.addMouseListener(this);
        
                
	butons.add(game1);
        butons.add(game2);
        butons.add(game3);	

        add(new lienzo(),BorderLayout.CENTER);
        add(butons, BorderLayout.WEST);
        
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Menu Space Invaders");

        
	pack();
        setVisible(true);
        setResizable(false);
        // start() runs the repaint loop on its own thread while runMenu is true, so the
        // constructor returns.
        invF.start();

    }




 private void salir(){
           
    runMenu=false;
    System.exit(0);
 
 }
    
public void mouseClicked(MouseEvent e){

	if(e.getSource()==game1){

	   // Each click constructs a new SpaceInvaders with argument false, while the menu and its
	   // animation thread stay as they are.
	   new SpaceInvaders(false);	 	 	   
	
	}else if(e.getSource()==game2){
	   
	   new about();	

	}else if(e.getSource()==game3){

	    salir();

	}

} 
    
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}
        
    public void mouseEntered(MouseEvent e){

	// The sound plays on entering any component this listener is attached to, and here that means
	// only the three buttons.
	Sound.selec.play();

	if(e.getSource()==game1){
           
	   
           game1.setBackground(Color.LIGHT_GRAY);
	   game2.setBackground(Color.black);
	   game3.setBackground(Color.black);
           y0=0;
	
	} else if(e.getSource()==game2){
	
	   // Integer division gives 170/3 = 56 here, and 2*yLienzo/3 below gives 340/3 = 113, so the
	   // sprite steps down a third of the panel per button.
	   y0=yLienzo/3;
	   game1.setBackground(Color.black);
           game2.setBackground(Color.LIGHT_GRAY);
	   game3.setBackground(Color.black);
					
	}else if(e.getSource()==game3){
	
           y0=2*yLienzo/3;
	   game1.setBackground(Color.black);
           game2.setBackground(Color.black);
           game3.setBackground(Color.LIGHT_GRAY);


	}

    }

    public void mouseExited(MouseEvent e){}
   

	class lienzo extends JPanel{
	
	   public lienzo(){
		
		setBackground(Color.BLACK);
	        // A width of 60 fits the menu sprite drawn at x = 5: 11 units of 5 px.
	        setPreferredSize(new Dimension(60,yLienzo));	

	   }

	   
 	  public void paint(Graphics g){

		   super.paint(g);	
		   	   

                   if(camina){

                	// Units of 5 by 6 pixels make the 11 by 8 unit sprite 55 by 48 pixels, so at
                	// y0 = 113 it ends at 161, inside the 170 pixel panel.
                	Invader.dibujaInv_a0(5,y0,5,6,g);
                   
 	           }else{
 
                        Invader.dibujaInv_a1(5,y0,5,6,g);
               
	           } 	      	    	   
 		
                 
           }

	}

    //hilo del invasor 

    private class invF extends Thread{

	

       public void run(){

	     
	    // repaint here resolves to the enclosing frame's repaint, because Thread has no such
	    // method. A sleep cut short by an interrupt is ignored, and the loop goes on.
	    while(runMenu){
              
               camina=!camina;
               repaint();
               
	       try{
               
        		sleep(70);	    
	    
	       }catch(InterruptedException exc){}


	     }
               
	}
 
    
   }

	private class about extends JFrame{


	   public about(){

		getContentPane().setLayout(new BorderLayout());

		add(new lienzoA(),BorderLayout.CENTER);	

                // Closing the help window disposes only that window, whereas closing the menu
                // frame exits the program.
                setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

	        pack();
                setVisible(true);
                setResizable(false);

	
	     }


	     class lienzoA extends JPanel{

		
	        		
		

		public lienzoA(){
			
		   setBackground(Color.BLACK);
	           setPreferredSize(new Dimension(375,180));
			
						

		 }

		public void paint(Graphics g){

		   super.paint(g);	
		   
		   g.setFont(new Font("Serif",Font.ITALIC,18));

		   g.setColor(Color.WHITE);
		   g.drawString("1.- Utiliza las flechas para moverte",20,30);
		   g.drawString("2.- Utiliza la barra espaciadora para disparar.",20,65);
		   g.drawString("3.- Enjoy",20,100);
                   g.drawString("Pedro Ruiz Lopez",80,175);
		   g.setColor(Color.RED);
		   g.drawString("'Todos los derecho reservados'",60,140);

		   }


	    }

}

     /**
      * main only creates the menu; the Swing frame and the invF thread keep the program alive
      * after it returns.
      */
     public static void main(String args[]){
		
	 new Game();	

	 
     }
   

}
