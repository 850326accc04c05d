/*
 * Holds a grid of invaders as boolean cells laid out from the top left corner x, y, and keeps a
 * bounding box that shrinks as edge rows and columns empty out. setDeadInv clears a cell and then
 * updates the row flags, the bottom row count, the column flags and the left and right bounds, in
 * that order. win reads the row flags. dibuja paints the box and each live cell, alternating the
 * sprite family by row and the pose by the camina flag. The static sprite methods draw on a unit
 * lattice scaled by a and b, and callers can use them without an instance.
 */
package game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Invader{



   
    /**
     * Each invader is 33 by 24 pixels; numLineInv counts the rows still inside the live area and
     * drops as bottom rows empty out.
     */
    private int numInvader,numLineInv,LInv=33,HInv=24;
    /**
     * columIni counts the empty columns trimmed from the left, and columFin is one more than the
     * number trimmed from the right.
     */
    int limDer, limIzq, limSup, limInf,columIni=0,columFin=1;
    private int x,y,i,j;
    /**
     * Cell pitch adds a gap to each sprite: xr = 33 + 8 = 41 and yr = 24 + 8 = 32.
     */
    private int xr=LInv+(LInv/4);
    private int yr=HInv+(HInv/3);
    /**
     * x0, y0, i and j are fields reused as drawing cursors and loop counters, both by the
     * constructor and by construyeGrid.
     */
    private int y0,x0;
    /**
     * invaderL[i] stays true while row i has any live cell, and invaderC[j] does the same for
     * column j.
     */
    boolean invaderL[],invaderC[];
    boolean camina=true,invCh=true;
    boolean invaderGrid[][];
    
    
    
    public Invader(int xInv,int yInv,int cInv,int lInv){
    
        numLineInv=lInv;
        numInvader=cInv;
        x=xInv;
        y=yInv;       
        
        invaderL=new boolean[numLineInv];
        invaderC=new boolean[numInvader];
        invaderGrid=new boolean[numLineInv][numInvader];

        
        for(i=0;i<numLineInv;i++){
        
            invaderL[i]=true;
        
        }
        
        for(i=0;i<numInvader;i++){
        
            invaderC[i]=true;
        
        }
        
        for(i=0;i<numLineInv;i++){
            for(j=0;j<numInvader;j++){
	        
                invaderGrid[i][j]=true;

	
            }
        }
        
        getLim();
   }
   
            
   //metodo regresa el rectangulo de las invasores.
   public Rectangle getRectangleInv(int i, int j){
   
      
        // Cell (i, j) starts at x + 41j, y + 32i whether or not it is alive: with x = y = 0, cell
        // (1, 2) is at (82, 32).
        int xs=(xr*(j))+x;
        int ys=(yr*(i))+y;

        return new Rectangle(xs,ys,LInv,HInv);

   }
   
   public void getLim(){

          
       // limDer is the right edge of the last column, x + numInvader*xr less the gap LInv/4:
       // with 10 columns, x + 410 - 8 = x + 402. limInf = y + rows*32.
       limDer=(x+((numInvader*xr)-(LInv/4)));
       limIzq=x;
       limSup=y;
       limInf=(numLineInv*yr)+y;
  
   }
   
   public boolean EstadoInv(int i,int j){ 

        return  invaderGrid[i][j];
    
   }
   
   public int getXInv(int j){
   
        // Horizontal centre of column j is x + 41j + 16, so column 0 with x = 100 gives 116.
        return (x+(j*(xr)))+ LInv/2;
         
   }
   
   public int getYInv(int i){
   
        // Bottom of row i's pitch is y + 32(i + 1), gap included: row 0 gives y + 32.
        return (y+((i+1)*yr));
         
   }
   
        
   public int getIzq(){
       
        return limIzq;

   }
    
    public void setLimDer(){
       
    }
    
	   
    public int getSup(){
     
           // Returns the current y, not the limSup stored by getLim.
           return y;
     
     
    }
    
    public int getInf(){

        return limInf;
    
    }
       
    public int getDer(){
       
        return limDer;
       
    }
    
    public int getX(){
    
        return x;
    
    }
    /**
     * setX and setY move only the origin; the stored bounds keep their old values until getLim
     * runs again.
     */
    public void setX(int v){
    
        x=v;
    
    }
     
    public void setY(int v){
    
        y=v;
    
   }  
    
    /**
     * Order matters. The row flag is refreshed before the bottom-row check, and the column flag
     * before the side trimming. Dropping the empty rows at the bottom shortens every loop bounded
     * by numLineInv.
     */
    public void setDeadInv(int i,int j){
    
        invaderGrid[i][j]=false;
        Sound.Acert.play();
        // Example: with 5 rows, when the last live invader of row 4 dies, invaderL[4] turns false,
        // then the loop drops numLineInv to 4 and raises limInf by 32, and it keeps going while
        // row 3 is also empty.
        lineGrid(i);
        // If every row empties, numLineInv reaches 0, so win returns true and construyeGrid draws
        // no rows.
        while(numLineInv>0 && invaderL[numLineInv-1]==false){
        
            numLineInv--;
            limInf=limInf-yr;
        }
        // columGrid scans only the remaining numLineInv rows, which is enough because the dropped
        // rows hold no live cells.
        columGrid(j);
        chekColumGrid(j);
        
    }
    
    public boolean win(){
        
    
        // Only rows still counted are checked; once setDeadInv has trimmed all rows, the loop has
        // no passes and the result is true.
        for(int i=0;i<numLineInv;i++){
        
            if(invaderL[i]==true){
            
                return false;
            
            
            }
        
        }
        
        return true;
    
    }
    public void chekColumGrid(int j){
    
        // The left side walks right from the first untrimmed column while columns are empty,
        // moving limIzq right by 41 for each. A column emptied in the middle is not trimmed until
        // every column to its left is gone.
        for(int c=columIni; c<numInvader;c++){
		
            if(invaderC[c]==false){
        
                
                limIzq=limIzq+xr;
                columIni++;
                     
            
                }else{
                 
                    break;
                
                }    
            }      
        
        
        // On the right side, c = columFin reads index numInvader - c, so the first check is the
        // last untrimmed column. With 10 columns, emptying column 9 sets columFin to 2 and lowers
        // limDer by 41, and the next call resumes at index 8.
        for(int c=columFin;c<=numInvader;c++){

           
            if(invaderC[numInvader-c]==false){
        
                columFin++;
                limDer=limDer-xr;
                
                     
            }else{
                 
                break;
            
            }
        }            
    }
    
    public void lineGrid(int i){
    
        // The flag starts false and turns true at the first live cell, so a row counts as dead
        // only after a full scan finds none.
        invaderL[i]=false;
       
        for(int k=0; k<numInvader;k++){

        
            if(invaderGrid[i][k]==true){
             
                invaderL[i]=true;
                break;
            
            }
       
        }
       
    }
    
    public void columGrid(int j){
    
        invaderC[j]=false;
       
        // Only rows 0 to numLineInv - 1 are scanned.
        for(int k=0; k<numLineInv;k++){

        
            if(invaderGrid[k][j]==true){
             
                invaderC[j]=true;
                break;
            
            }
       
        }
       
   }
   
    private void construyeGrid(Graphics g){
	
        y0=y;
        x0=x;
  
	   
	   // The first row always uses the a sprites, and the flag then flips once per row.
	   invCh=true;
	 
	   for(i=0;i<numLineInv;i++){

	       if(invaderL[i]==true ){
	           
		    x0=x;  
	            
	          	for(j=0;j<numInvader;j++){
		       
		          if(invaderGrid[i][j]==true){
			  
			     if(invCh){
			                                  
			       if(camina){
			       
			           // LInv/11 = 3 and HInv/8 = 3, so each 11 by 8 unit sprite fills exactly 33
			           // by 24 pixels; camina true picks pose 1 here.
			           dibujaInv_a1(x0,y0,LInv/11,HInv/8,g);
			           
                               }else{ 
			
			           dibujaInv_a0(x0,y0,LInv/11,HInv/8,g);
			
			       }
                              
                            }else{ 
			    
			       if(camina){
			       
			           dibujaInv_b1(x0,y0,LInv/11,HInv/8,g);
			           
                               }else{ 
			
			           dibujaInv_b0(x0,y0,LInv/11,HInv/8,g);
			
			       
			       }
                            } 
	      
                        }
		    // x0 advances past dead cells too, so each live sprite is drawn where getRectangleInv
		    // places its box.
		    x0=x0+xr;
		       
		   }
             }

	  // y0 advances and invCh flips for dead rows as well, so row positions and sprite families
	  // stay fixed as rows die.
	  y0=y0+yr;
	     	   
          invCh=!invCh;
          
          }
	
	
     }   
     
     public void camina(){
     
	camina=!camina;
     }

     public void dibuja(Graphics g){

	   g.setColor(Color.WHITE);
           // Width and height come from the trimmed bounds, so the outline follows the live area
           // as it shrinks.
           g.drawRect(getIzq(),getSup(),getDer()-getIzq(),getInf()-getSup());
	   construyeGrid(g);
 
 			
      }
      /**
       * Pose 0 of the 11 by 8 unit sprite paints the white body and limbs, then repaints two cells
       * black as eyes, so the drawing order matters.
       */
      public static void dibujaInv_a0(int x,int y,int a,int b,Graphics g){
	
            g.setColor(Color.WHITE);
            g.fillRect(x+2*a,y+2*b,7*a,4*b);	
	   
	    g.fillRect(x+1*a,y+3*b,1*a,2*b);
	    g.fillRect(x+0*a,y+4*b,1*a,3*b);
	    g.fillRect(x+2*a,y+0*b,a,b);
	    g.fillRect(x+3*a,y+1*b,a,b);
	    g.fillRect(x+2*a,y+6*b,a,b);
	    g.fillRect(x+3*a,y+7*b,2*a,b);

	    g.fillRect(x+9*a,y+3*b,1*a,2*b);
	    g.fillRect(x+10*a,y+4*b,1*a,3*b);
	    g.fillRect(x+8*a,y+0*b,a,b);
	    g.fillRect(x+7*a,y+1*b,a,b);
	    g.fillRect(x+8*a,y+6*b,a,b);
	    g.fillRect(x+6*a,y+7*b,2*a,b);

	    g.setColor(Color.BLACK);
	    g.fillRect(x+3*a,y+3*b,a,b);
	    g.fillRect(x+7*a,y+3*b,a,b);
	    
              
       } 
       
       /**
        * Pose 1 keeps the body, antennae and eyes of pose 0 and moves only the outer limb cells.
        */
       public static void dibujaInv_a1(int x,int y,int a,int b,Graphics g){

	    g.setColor(Color.WHITE);
	    g.fillRect(x+2*a,y+2*b,7*a,4*b);	
	   
            g.fillRect(x+1*a,y+3*b,1*a,3*b);
	    g.fillRect(x+0*a,y+1*b,1*a,4*b);
	    g.fillRect(x+2*a,y+0*b,a,b);
	    g.fillRect(x+3*a,y+1*b,a,b);
	    g.fillRect(x+2*a,y+6*b,a,b);
	    g.fillRect(x+1*a,y+7*b,a,b);

	    g.fillRect(x+9*a,y+3*b,1*a,3*b);
	    g.fillRect(x+10*a,y+1*b,1*a,4*b);
	    g.fillRect(x+8*a,y+0*b,a,b);
	    g.fillRect(x+7*a,y+1*b,a,b);
	    g.fillRect(x+8*a,y+6*b,a,b);
	    g.fillRect(x+9*a,y+7*b,a,b);

	    g.setColor(Color.BLACK);
	    g.fillRect(x+3*a,y+3*b,a,b);
	    g.fillRect(x+7*a,y+3*b,a,b);


	  	   
       } 
 


	/**
	 * An 8 by 8 unit sprite whose black eye cells at columns 2 and 5 are painted last, over the
	 * white.
	 */
	public static void dibujaInv_b0(int x,int y,int a,int b,Graphics g){

	    g.setColor(Color.white);
	    g.fillRect(x+0*a,y+3*b,1*a,2*b);
	    g.fillRect(x+0*a,y+7*b,a,b);
	    g.fillRect(x+a*1,y+2*b,a,3*b);
	    g.fillRect(x+a*1,y+6*b,a,b);
	    g.fillRect(x+2*a,y+1*b,a,5*b);
	    g.fillRect(x+3*a,y+0*b,a,5*b);
	    g.fillRect(x+2*a,y+7*b,a,b);
	    g.fillRect(x+3*a,y+6*b,2*a,b);
	    g.fillRect(x+7*a,y+3*b,1*a,2*b);
	    g.fillRect(x+a*7,y+7*b,a,b);
	    g.fillRect(x+6*a,y+2*b,1*a,3*b);
	    g.fillRect(x+6*a,y+6*b,a,b);
	    g.fillRect(x+5*a,y+1*b,a,5*b);
	    g.fillRect(x+4*a,y+0*b,a,5*b);
 	    g.fillRect(x+5*a,y+7*b,a,b);
	    g.setColor(Color.black);
	    g.fillRect(x+2*a,y+3*b,a,b); 
	    g.fillRect(x+5*a,y+3*b,a,b); 
	
                 }
    /**
     * Alternate pose of the 8 by 8 sprite, with longer columns and the feet moved; the eyes are
     * again painted last.
     */
    public static void dibujaInv_b1(int x,int y,int a,int b,Graphics g){

	    g.setColor(Color.white);
	    g.fillRect(x+0*a,y+3*b,1*a,2*b);
	    g.fillRect(x+0*a,y+6*b,a,b);
	    g.fillRect(x+a*1,y+2*b,a,4*b);
	    g.fillRect(x+a*1,y+7*b,a,b);
	    g.fillRect(x+2*a,y+1*b,a,4*b);
	    g.fillRect(x+3*a,y+0*b,a,6*b);
	    g.fillRect(x+7*a,y+3*b,1*a,2*b);
	    g.fillRect(x+a*7,y+6*b,a,b);
	    g.fillRect(x+6*a,y+2*b,1*a,4*b);
	    g.fillRect(x+6*a,y+7*b,a,b);
	    g.fillRect(x+5*a,y+1*b,a,4*b);
	    g.fillRect(x+4*a,y+0*b,a,6*b);
	    g.setColor(Color.black);
	    g.fillRect(x+2*a,y+3*b,a,b); 
	    g.fillRect(x+5*a,y+3*b,a,b); 
	
                 }      
}
