/*
 * Paints the current score in 24 point bold white text at (20, 30). Before that it clears a 10
 * pixel black strip at the top, and a 30 pixel strip starting 10 pixels above y, both x wide.
 */
package game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class Score{

    int y,x,score,ys;

    public Score(int x,int y){ 

       this.x=x;
       this.y=y;
       ys=10;

   }
    public void armaScore(Graphics g){
		
		g.setFont(new Font("Helvetica",Font.BOLD,24));
                g.setColor(Color.WHITE);
    		g.drawString("Score: " + score,20,30);
				
	
	}
    
    public void dibuja(Graphics g){
     
          g.setColor(Color.BLACK);
          g.fillRect(0,0,x,ys);
          g.fillRect(0,y-ys, x,3*ys);

          armaScore(g);
    

    }
    
    public void setScore(int score){

        this.score=score;    
    
    }
    public int getScore(){

        return this.score;    
    }

}
