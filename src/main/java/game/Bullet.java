/*
 * Models one projectile as a 4 by 10 pixel box: mueve shifts it vertically, getBalaPosition
 * supplies that box for hit tests, and dibuja paints it in a style chosen by the sign of who. The
 * disponible flag is only stored here, through setEstado, and read back through disponible.
 */
package game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Bullet {

    int xb,yb,bulletL,bulletH,who;
    boolean modeBInv;
    boolean disponible=true;


    public Bullet(int xb,int yb,int who){
        this.xb=xb;
        this.yb=yb;
        this.bulletL=4;
        this.bulletH=10;
        this.who=who;

    }
    
    /**
     * Moves 10 pixels per unit of v and subtracts, so positive v goes up the screen: v = 1 from yb
     * = 300 gives 290, and v = -1 gives 310.
     */
    public synchronized void mueve(int v){

        yb=yb-(v*10); 
        
        
    }
    
    public int getWho(){
    
        return who;
    
    }
    
    public int getX(){

        return xb;
    
    }
    public int getY(){

        return yb;
    
    }
    
    public boolean disponible(){

        return disponible;
    
    }
    
    public void setEstado(boolean estado){

        disponible=estado;
    
    }
    public Rectangle getBalaPosition(){
    
        
        return new Rectangle(xb,yb,bulletL,bulletH);
            
    }

    public void dibuja(Graphics g){

       // A positive who gets the filled bar and a negative who gets the zigzag; who = 0 paints
       // nothing.
       if(getWho()>0){

           Bullet_a(g);
       
       }
        
	if(getWho()<0){

          Bullet_b(g);
        
        }


    }
    
        public void Bullet_a(Graphics g){

	
            g.setColor(Color.WHITE);
            //primera bala
            g.fillRect(xb,yb,bulletL,bulletH);

	}
	
	public void Bullet_b(Graphics g){
	
	   g.setColor(Color.WHITE);
	
	   // The flag flips on every paint, so the zigzag is mirrored from one frame to the next.
	   if(modeBInv){

             g.drawLine(xb+bulletL,yb,xb,yb+bulletH/3);           
             g.drawLine(xb,yb+bulletH/3,xb+bulletL,yb+2*bulletH/3);
             g.drawLine(xb+bulletL,yb+2*bulletH/3,xb,yb+bulletH);
             
             modeBInv=!modeBInv; 
	   
	   }else{

	     g.drawLine(xb,yb,xb+bulletL,yb+bulletH/3);
             g.drawLine(xb+bulletL,yb+bulletH/3,xb,yb+2*bulletH/3);             
             g.drawLine(xb,yb+2*bulletH/3,xb+bulletL,yb+bulletH);
 
             modeBInv=!modeBInv; 
	
			}


	}

}
