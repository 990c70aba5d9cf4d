package com.pelvovan.ZeusSensorTarot;

/**
 * coordinate for circle
 */
public class Circle{
    double centerX;
    double centerY;
    double radius;
    
    /**
     * The default radius used by the two-argument constructor.
     */
    static final double RADIUS = 100.0;

    // Constructor, using given data
    public Circle(double centerX, double centerY) {
      this.centerX = centerX;
      this.centerY = centerY;
      this.radius = RADIUS;
    }

    public Circle(double centerX, double centerY, double radius) {
      this.centerX = centerX;
      this.centerY = centerY;
      this.radius = radius;
    }
    
    // tests against the bounding square of the circle
    public boolean inside(double x, double y) {
    	double dx = Math.abs(x - centerX);
    	double dy = Math.abs(y - centerY);
    	if(dx > radius || dy > radius) return false;
    	return true;
    }
}
